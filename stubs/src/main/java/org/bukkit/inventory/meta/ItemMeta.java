// Stand-in for the Bukkit API: the meta data of a stack.
package org.bukkit.inventory.meta;

public interface ItemMeta
{
	String getDisplayName();

	default boolean hasDisplayName()
	{
		return getDisplayName() != null;
	}
}
