// Stand-in for the Bukkit API, which no registry here serves: see the README.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends Entity, CommandSender {
	double getHealth();

	void setHealth(double health);

	double getMaxHealth();

	int getFoodLevel();

	void setFoodLevel(int value);

	void setFireTicks(int ticks);

	PlayerInventory getInventory();

	ItemStack getItemInHand();
}
