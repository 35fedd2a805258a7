// Stand-in for the Bukkit API, which no registry here serves: see the README.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent {
	private final Player player;
	private final Action action;

	public PlayerInteractEvent(Player who, Action action) {
		this.player = who;
		this.action = action;
	}

	public final Player getPlayer() {
		return player;
	}

	public Action getAction() {
		return action;
	}
}
