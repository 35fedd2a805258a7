// Stand-in for a Bukkit server's item meta, which no registry here serves: see the README.
// It holds an item's display name and, on a firework, its effects and power.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * Every item's meta is also a FireworkMeta here.
 */
public class StandinMeta implements FireworkMeta {
	private String displayName;
	private final List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
	private int power;

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public void addEffect(FireworkEffect effect) {
		effects.add(effect);
	}

	@Override
	public void setPower(int power) {
		this.power = power;
	}
}
