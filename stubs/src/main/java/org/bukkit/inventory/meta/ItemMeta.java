// Stand-in for the Bukkit API, which no registry here serves: see the README.
package org.bukkit.inventory.meta;

public interface ItemMeta {
	String getDisplayName();

	void setDisplayName(String name);
}
