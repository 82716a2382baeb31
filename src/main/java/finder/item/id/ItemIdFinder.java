/*
 * Adds two item lookup commands to a Bukkit plugin and logs its enable and disable. The id command
 * reports what a player holds: name, numeric id, durability suffix, amount and max stack size. The
 * getname command parses a numeric id, builds a fresh stack of that Material, and prints the same
 * report. Both branches are reached from onCommand, and each depends on the label typed and on its
 * own permission node.
 */
package finder.item.id;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit creates this class as the plugin's main class and calls the lifecycle hooks and onCommand
 * on it; it keeps no fields, so each command call stands alone.
 */
public class ItemIdFinder extends JavaPlugin
{
	
	@Override
	public void onEnable() 
	{
		getLogger().info( (ChatColor.GREEN + "ItemIdFinder was enabled!"));
	}
	
	@Override
	public void onDisable() 
	{
		getLogger().info(ChatColor.RED + "ItemIdFinder was disabled!");
	}
	
	 public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) 
	 {
		 // commandLabel is the alias the sender typed, so matching happens on the text entered; a
		 // sender without the permission gets no message at all.
		 if (commandLabel.equalsIgnoreCase("id") && (sender.hasPermission("itemidfinder.id")))
			 {
				 
				 if ((sender instanceof Player))
				 {
				 
			           Player player = (Player)sender;
			               // Only a bare /id is handled; any argument count above zero falls to
			               // the usage message.
			               if (args.length == 0)
			               { 
			            	   
			            	   // The stack is read once here, and amount and max size are captured
			            	   // before any messages are sent.
			            	   ItemStack ih = player.getItemInHand();
			            	   int id = ih.getTypeId();
			            	   int amount = ih.getAmount();
			            	   int maxsize = ih.getMaxStackSize();
			            	   // An id of 0 is treated as an empty hand, so the report is skipped
			            	   // entirely.
			            	   if (id == 0)
			            	   {
			            		   player.sendMessage(ChatColor.RED + "You aren't holding anything!");
			            	   } 
			            	   else 
			            	   {
			            		   player.sendMessage(ChatColor.GOLD + "-----------------------");
			            		   /** SHOWS THE ITEM NAME OF THE ITEM YOU'RE HOLDING. */
			            		   String name = "";
			            		   // With a display name set, it is shown; otherwise the Material
			            		   // enum name, such as its uppercase constant, is used.
			            		   if (ih.hasItemMeta() && ih.getItemMeta().hasDisplayName())
			            		   {
			        				   name = ih.getItemMeta().getDisplayName();
			        				   player.sendMessage(ChatColor.GREEN + "Item name: " + name);
			        			   } 
			            		   else 
			            		   {
			            			   name = ih.getType().toString();
			            			   player.sendMessage(ChatColor.GREEN + "Item name: " + name);
			            		   }
			            		   String itemInHand = Integer.toString(player.getItemInHand().getTypeId());
			            		   String durability = Short.toString(player.getItemInHand().getDurability());
			            		   // The short durability is turned into text and parsed back, so
			            		   // dur equals the durability; for example id 5 with durability 2
			            		   // prints "ID: 5:2", while durability 0 prints "ID: 5".
			            		   int dur = Integer.parseInt(durability);
			            		   /** SHOWS THE ID OF THE ITEM YOU'RE HOLDING. */
			            		   if (dur >= 1)
			            		   {
			            			   player.sendMessage(ChatColor.GREEN + "ID: " + itemInHand + ":" + durability);
			            		   } 
			            		   else 
			            		   {
			            			   player.sendMessage(ChatColor.DARK_GREEN + "ID: " + itemInHand);
			            		   }
			            		   /** SHOWS THE ITEM AMOUNT IN THE STACK */
			            		   player.sendMessage(ChatColor.DARK_GREEN + "Amount: " + amount);
			            		   player.sendMessage(ChatColor.GRAY + "Max stack amount: "+ maxsize);
			            		   player.sendMessage(ChatColor.GOLD + "-----------------------");
			            	   }
			               }	
			               
			               else
			               {
			            	   player.sendMessage(ChatColor.DARK_RED + "Too many arguments! Correct usaget: /id");
			               }
			           } else {
			               sender.sendMessage(ChatColor.DARK_RED + "This command can only be run by a player!");
		           }
			 }
			 
		 // This check runs even after the id branch, but the two labels differ, so at most one
		 // branch acts per call.
		 if (commandLabel.equalsIgnoreCase("getname") && (sender.hasPermission("itemidfinder.getname")))
		 {
			 { 
				   // Zero arguments gets the too-few message, one is looked up, and more gets the
				   // too-many message.
				   if (args.length == 0)
				   {
					   sender.sendMessage(ChatColor.DARK_RED + "Too few arguments! Correct usaget: /getname <ID>");
				   }
				   else if (args.length == 1)
				   {
					   // An argument that is not a decimal integer gets the usage text.
					   int itemid;
					   try
					   {
						   itemid = Integer.parseInt(args[0]);
					   }
					   catch (NumberFormatException e)
					   {
						   return false;
					   }
					   // Material.getMaterial(int) returns null for an id with no matching
					   // Material, and that case is reported before any stack is built.
					   Material mm = Material.getMaterial(itemid);
					   if (mm == null)
					   {
						   sender.sendMessage(ChatColor.DARK_RED + "This item dosn't exist!");
					   }
					   else
					   {
						// A stack made from a Material alone has amount 1 and no meta, so the
						// report shows "Amount: 1" and the enum name.
						ItemStack is = new ItemStack(Material.getMaterial(itemid));
	            	   int Iid = is.getTypeId();
	            	   int Iamount = is.getAmount();
	            	   int Imaxsize = is.getMaxStackSize();
	            	   sender.sendMessage(ChatColor.GOLD + "-----------------------");
	            		   /** SHOWS THE ITEM NAME OF THE ITEM YOU'RE GETTING. */
	            		   String name = "";
	            		   if (is.hasItemMeta())
	            		   {
	        				   name = is.getItemMeta().getDisplayName();
	        				   sender.sendMessage(ChatColor.GREEN + "Item name: " + name);
	        			   } 
	            		   else 
	            		   {
	            			   name = is.getType().toString();
	            			   sender.sendMessage(ChatColor.GREEN + "Item name: " + name);
	            		   }
	            		   String Idurability = Short.toString(is.getDurability());
	            		   int idur = Integer.parseInt(Idurability);
	            		   /** SHOWS THE ID OF THE ITEM YOU'RE GETTING. */
	            		   if (idur >= 1)
	            		   {
	            			   sender.sendMessage(ChatColor.GREEN + "ID: " + Iid + ":" + Idurability);
	            		   } 
	            		   else 
	            		   {
	            			   sender.sendMessage(ChatColor.DARK_GREEN + "ID: " + Iid);
	            		   }
	            		   /** SHOWS THE ITEM AMOUNT IN THE STACK */
	            		   sender.sendMessage(ChatColor.DARK_GREEN + "Amount: " + Iamount);
	            		   sender.sendMessage(ChatColor.GRAY + "Max stack amount: "+ Imaxsize);
	            		   sender.sendMessage(ChatColor.GOLD + "-----------------------");
					   }
				   }
	            	   else
	            	   {
	            		   sender.sendMessage(ChatColor.DARK_RED + "Too many arguments! Correct usaget: /getname <ID>");
	            	   }
		 }
		 }
			 
		 // Bukkit shows the command's usage text only when the result is false.
		 return true;
	 }
}
