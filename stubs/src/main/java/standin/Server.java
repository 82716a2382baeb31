// Stand-in for a Bukkit server: loads the plug-in named in plugin.yml and runs the lines it is given.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.util.Arrays;
import java.util.Map;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	public static void main(String[] args) throws Exception
	{
		run(new InputStreamReader(System.in), System.out);
	}

	@SuppressWarnings("unchecked")
	public static void run(Reader input, PrintStream out) throws Exception
	{
		class Console implements CommandSender
		{
			String prefix = "";
			boolean op = true;

			public void sendMessage(String message)
			{
				out.println(prefix + message);
			}

			/**
			 * Ignores the permission name and returns op alone, unlike Bukkit, where a player's
			 * permission depends on the node asked for.
			 */
			public boolean hasPermission(String name)
			{
				return op;
			}
		}
		class Steve extends Console implements Player
		{
			ItemStack hand = new ItemStack(Material.AIR);

			public ItemStack getItemInHand()
			{
				return hand;
			}
		}
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
		Console console = new Console();
		Steve steve = new Steve();
		steve.prefix = "Steve: ";
		BufferedReader reader = new BufferedReader(input);
		for (String line; (line = reader.readLine()) != null;)
		{
			Console sender = line.startsWith("/") ? steve : console;
			String[] words = line.substring(sender == steve ? 1 : 0).trim().split(" +");
			if (sender == console && words[0].equals("give"))
			{
				try
				{
					ItemStack stack = new ItemStack(Material.valueOf(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1, words.length > 3 ? Short.parseShort(words[3]) : 0);
					if (words.length > 4)
					{
						String name = String.join(" ", Arrays.copyOfRange(words, 4, words.length));
						stack.setItemMeta(() -> name);
					}
					steve.hand = stack;
				}
				catch (RuntimeException e)
				{
					console.sendMessage("Usage: give <MATERIAL> [amount] [durability] [display name...]");
				}
			}
			else if (sender == console && line.equals("meta"))
			{
				steve.hand.setItemMeta(() -> null);
			}
			else if (sender == console && line.matches("(de)?op"))
			{
				steve.op = line.equals("op");
			}
			else
			{
				String label = words[0];
				String name = label.toLowerCase();
				// Only the lowercased label is looked up, so aliases declared in plugin.yml are
				// not honoured as they are in Bukkit.
				if (!commands.containsKey(name))
				{
					sender.sendMessage("Unknown command. Type \"/help\" for help.");
					continue;
				}
				try
				{
					if (!plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 1, words.length)))
					{
						sender.sendMessage(commands.get(name).get("usage").replace("<command>", label));
					}
				}
				catch (RuntimeException e)
				{
					sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
				}
			}
		}
		plugin.onDisable();
	}
}
