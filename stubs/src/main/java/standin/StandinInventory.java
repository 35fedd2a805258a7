// Stand-in for a Bukkit server's player inventory, which no registry here serves: see the README.
// Slot 0 is the hand; an empty hand holds AIR.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandinInventory implements PlayerInventory {
	private static final int MAX_STACK = 64;

	private final ItemStack[] slots = new ItemStack[36];

	/** Tops up stacks of the same item first, then fills empty slots; gives back what does not fit. */
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			for (int pass = 0; pass < 2; pass++) {
				for (int s = 0; s < slots.length && amount > 0; s++) {
					if (pass == 0 ? slots[s] != null && same(slots[s], items[i]) : slots[s] == null) {
						if (slots[s] == null) {
							slots[s] = copy(items[i], 0);
						}
						// Caps every item at 64, where Bukkit uses each material's own stack size.
						int added = Math.min(amount, MAX_STACK - slots[s].getAmount());
						slots[s].setAmount(slots[s].getAmount() + added);
						amount -= added;
					}
				}
			}
			if (amount > 0) {
				left.put(i, copy(items[i], amount));
			}
		}
		return left;
	}

	@Override
	public void remove(ItemStack item) {
		for (int s = 0; s < slots.length; s++) {
			if (slots[s] != null && same(slots[s], item) && slots[s].getAmount() == item.getAmount()) {
				slots[s] = null;
			}
		}
	}

	@Override
	public ItemStack getItemInHand() {
		// Always reads slot 0, where Bukkit reads the held slot; an empty hand gives a new AIR
		// stack that is held in no slot.
		return slots[0] != null ? slots[0] : new ItemStack(Material.AIR);
	}

	private static boolean same(ItemStack a, ItemStack b) {
		return a.getType() == b.getType() && Objects.equals(a.getItemMeta().getDisplayName(), b.getItemMeta().getDisplayName());
	}

	private static ItemStack copy(ItemStack item, int amount) {
		ItemStack copy = new ItemStack(item.getType());
		copy.setItemMeta(item.getItemMeta());
		copy.setAmount(amount);
		return copy;
	}

	@Override
	public String toString() {
		List<String> held = new ArrayList<String>();
		for (ItemStack item : slots) {
			if (item != null) {
				held.add(item.getType() + " x" + item.getAmount() + (item.getItemMeta().getDisplayName() != null ? " " + item.getItemMeta().getDisplayName() : ""));
			}
		}
		return held.toString();
	}
}
