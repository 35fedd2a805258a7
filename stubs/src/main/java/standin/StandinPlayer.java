// Stand-in for a Bukkit server's player, which no registry here serves: see the README.
// Health out of a max of 20, food level, fire ticks, the permissions given and the messages sent.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandinPlayer implements Player {
	private final StandinServer server;
	private final String name;
	private final List<String> permissions;
	private final Location location;
	private final StandinInventory inventory = new StandinInventory();
	private double health = 20;
	private int foodLevel = 20;
	private int fireTicks;
	public final List<String> messages = new ArrayList<String>();

	StandinPlayer(StandinServer server, String name, List<String> permissions) {
		this.server = server;
		this.name = name;
		this.permissions = permissions;
		location = new Location(server.world, 0, 64, 0);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	@Override
	public Server getServer() {
		return server;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public World getWorld() {
		return server.world;
	}

	@Override
	public double getHealth() {
		return health;
	}

	@Override
	public void setHealth(double health) {
		// Takes any value, unlike Bukkit, which throws when health is below 0 or above the max.
		this.health = health;
	}

	@Override
	public double getMaxHealth() {
		// Fixed at 20 in this stub, where Bukkit gives the player's max-health attribute.
		return 20;
	}

	@Override
	public int getFoodLevel() {
		return foodLevel;
	}

	@Override
	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	@Override
	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	@Override
	public String toString() {
		return name + ": health " + health + ", food " + foodLevel + ", fire ticks " + fireTicks + ", inventory " + inventory;
	}
}
