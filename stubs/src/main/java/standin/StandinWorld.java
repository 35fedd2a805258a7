// Stand-in for a Minecraft server's world, which no registry here serves: see the README.
// It spawns the firework entities that Main.java asks for.
package standin;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

public class StandinWorld implements World {
	@Override
	public Entity spawnEntity(final Location location, EntityType type) {
		final World world = this;
		return new Firework() {
			private FireworkMeta meta = new StandinMeta();

			@Override
			public Location getLocation() {
				return location;
			}

			@Override
			public World getWorld() {
				return world;
			}

			@Override
			public FireworkMeta getFireworkMeta() {
				return meta;
			}

			@Override
			public void setFireworkMeta(FireworkMeta meta) {
				this.meta = meta;
			}
		};
	}
}
