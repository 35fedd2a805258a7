// Stand-in for the Bukkit API, which no registry here serves: see the README.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	void remove(ItemStack item);

	ItemStack getItemInHand();
}
