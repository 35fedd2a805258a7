// Stand-in for the Bukkit API, which no registry here serves: see the README.
package org.bukkit.inventory.meta;

import org.bukkit.FireworkEffect;

public interface FireworkMeta extends ItemMeta {
	void addEffect(FireworkEffect effect);

	void setPower(int power);
}
