// Stand-in for the Bukkit API: chat colours and their codes.
package org.bukkit;

public enum ChatColor
{
	GREEN('a'), RED('c'), GOLD('6'), DARK_GREEN('2'), DARK_RED('4'), GRAY('7');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00A7" + code;
	}
}
