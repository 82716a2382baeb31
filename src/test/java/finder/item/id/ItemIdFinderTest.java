package finder.item.id;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.ChatColor;
import org.junit.Test;
import standin.Server;

public class ItemIdFinderTest
{
	/**
	 * Logger.getLogger returns one instance per name, and the stub JavaPlugin names its logger
	 * after the runtime class, so a handler added here sees what an ItemIdFinder plug-in logs
	 * through getLogger().
	 */
	private static final Logger LOGGER = Logger.getLogger(ItemIdFinder.class.getName());

	private static String run(String input) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server.run(new StringReader(input), new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8");
	}

	/**
	 * Builds the expected output for messages sent to Steve, which the server prints with the
	 * prefix "Steve: ".
	 */
	private static String steve(Object... lines)
	{
		StringBuilder text = new StringBuilder();
		for (Object line : lines)
		{
			text.append("Steve: ").append(line).append('\n');
		}
		return text.toString();
	}

	/**
	 * The id is passed already coloured because its colour varies: the tests expect green for a
	 * stack with non-zero durability ("5:2" for WOOD with durability 2) and dark green for a plain
	 * id such as 276.
	 */
	private static String report(String name, String id, int amount, int max)
	{
		String dashes = ChatColor.GOLD + "-----------------------";
		return steve(dashes, ChatColor.GREEN + "Item name: " + name, id, ChatColor.DARK_GREEN + "Amount: " + amount, ChatColor.GRAY + "Max stack amount: " + max, dashes);
	}

	@Test
	public void lifecycleLogsEnableThenDisable() throws Exception
	{
		List<String> messages = new ArrayList<>();
		Handler handler = new Handler()
		{
			public void publish(LogRecord record)
			{
				messages.add(record.getMessage());
			}

			public void flush()
			{
			}

			public void close()
			{
			}
		};
		LOGGER.addHandler(handler);
		// Empty input runs no commands, so only onEnable and onDisable log; the handler is removed
		// afterwards so later tests don't keep adding to the list.
		run("");
		LOGGER.removeHandler(handler);
		assertEquals(ChatColor.GREEN + "ItemIdFinder was enabled!," + ChatColor.RED + "ItemIdFinder was disabled!", String.join(",", messages));
	}

	@Test
	public void idReportsStackInHand() throws Exception
	{
		assertEquals(report("WOOD", ChatColor.GREEN + "ID: 5:2", 5, 64), run("give WOOD 5 2\n/id\n"));
	}

	@Test
	public void getnameReportsItemOfId() throws Exception
	{
		assertEquals(report("DIAMOND_SWORD", ChatColor.DARK_GREEN + "ID: 276", 1, 1), run("/getname 276\n"));
	}

	@Test
	public void idBranches() throws Exception
	{
		assertEquals(report("Golden Egg", ChatColor.DARK_GREEN + "ID: 344", 3, 16), run("give EGG 3 0 Golden Egg\n/id\n"));
		// A meta whose display name is null falls back to the material name, and "give EGG" with
		// no count yields amount 1.
		assertEquals(report("EGG", ChatColor.DARK_GREEN + "ID: 344", 1, 16), run("give EGG\nmeta\n/id\n"));
		assertEquals(steve(ChatColor.RED + "You aren't holding anything!"), run("/id\n"));
		assertEquals(steve(ChatColor.DARK_RED + "Too many arguments! Correct usaget: /id"), run("give DIRT\n/id x\n"));
		// Without the slash the console sends the command, and the console is not a Player.
		assertEquals(ChatColor.DARK_RED + "This command can only be run by a player!\n", run("id\n"));
	}

	@Test
	public void noReportWithoutPermission() throws Exception
	{
		// After deop Steve lacks permission, and the expected output is empty: no message at all,
		// not even the usage line.
		assertEquals("", run("give DIRT\ndeop\n/id\n/getname 1\n"));
	}

	@Test
	public void getnameBranches() throws Exception
	{
		String usage = "Correct usaget: /getname <ID>";
		assertEquals(steve(ChatColor.DARK_RED + "Too few arguments! " + usage), run("/getname\n"));
		assertEquals(steve(ChatColor.DARK_RED + "Too many arguments! " + usage), run("/getname 1 2\n"));
		assertEquals(steve(ChatColor.DARK_RED + "This item dosn't exist!"), run("/getname 9999\n"));
		// A non-numeric id makes onCommand return false, so the server prints the usage from
		// plugin.yml with <command> replaced by the label.
		assertEquals(steve("/getname <ID>"), run("/getname abc\n"));
		// The console may run getname, so the report is the same but has no "Steve: " prefix.
		assertEquals(report("DIAMOND_SWORD", ChatColor.DARK_GREEN + "ID: 276", 1, 1).replace("Steve: ", ""), run("getname 276\n"));
	}
}
