/*
 * Implements a Bukkit plugin whose single command handler, for the command named heal, restores
 * health, extinguishes fire and fills the hunger bar of the player who runs it or of another
 * online player. The number of arguments picks the mode: none heals the sender, one name heals
 * that player, and a name plus a number sets that player's health in hearts. The sender must be a
 * player and must hold cheese.heal for self-healing or cheese.heal.others for the other two modes.
 * Each success messages the people involved and launches a yellow firework at the healed player's
 * location.
 */
package me.Beldetra.CheeseHeal;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.FireworkEffect.Type;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Implements Listener only so that it can pass itself to registerEvents; the class declares no
 * event handler methods, and all behaviour comes through onCommand.
 */
public class Main extends JavaPlugin implements Listener{ 
	public final Logger logger = Logger.getLogger("Minecraft");

	/**
	 * Bukkit calls this once when the plugin loads; it registers this instance with the plugin
	 * manager as an event listener.
	 */
	public void onEnable() { 
		getServer().getPluginManager().registerEvents(this, this);
	}
	public void onDisable() {
		getServer().getPluginManager().registerEvents(this, this);
	} 
	/**
	 * Always returns true, so Bukkit never falls back to printing the command's usage text, even
	 * for an unknown command name or a rejected request.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) { 
		// Must run before the cast below: console or command-block senders are not Players, and
		// casting them would throw ClassCastException.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.DARK_RED + "Only players can use that command.");
			return true;
		}
		Player player = (Player) sender;
		// The command name is compared case-insensitively, so HEAL and Heal take the same path;
		// any other command name falls straight through to the final return true.
		if (cmd.getName().equalsIgnoreCase("heal")) { 
			// The four argument-count checks are separate ifs, but the counts 0, 1, 2 and more
			// than 2 exclude each other, so exactly one branch runs per call.
			if (args.length == 0) { 
		        if (player.hasPermission("cheese.heal")) {
		        	// A fixed 20.0 is written rather than the player's maximum health. 20 is also
		        	// a full hunger bar, and clearing fire ticks stops any burning in progress.
		        	player.setHealth(20.0d);
		        	player.setFireTicks(0);
		        	player.setFoodLevel(20);
					player.sendMessage(ChatColor.GREEN + "Healed!");
					// The firework is spawned at the player's feet and its metadata is then
					// edited. The edited meta only takes effect once it is written back with
					// setFireworkMeta.
					Firework fireworks = (Firework) player.getWorld().spawnEntity(player.getLocation(), EntityType.FIREWORK);
	                FireworkMeta fireworkmeta = fireworks.getFireworkMeta();
	                // The effect is one large yellow ball with a yellow fade, without flicker or
	                // trail; the same effect is built in all three success paths.
	                FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(Color.YELLOW).withFade(Color.YELLOW).with(Type.BALL_LARGE).trail(false).build();
	                fireworkmeta.addEffect(effect);
	                // Power 0 gives the shortest flight, so the burst happens just above the
	                // healed player.
	                fireworkmeta.setPower(0);
	                fireworks.setFireworkMeta(fireworkmeta);
				} else { 
					player.sendMessage(ChatColor.DARK_RED + "You do not have access to that command.");
				}
			} 
			if (args.length == 1) {
				// Healing another player needs cheese.heal.others; holding only cheese.heal is not
				// enough here.
				if (player.hasPermission("cheese.heal.others")) { 
					// Server.getPlayer(String) looks only at online players and returns null when
					// none matches, so offline or misspelled names end in the error message. The
					// lookup is then repeated to get the target.
					if (player.getServer().getPlayer(args[0]) != null) { 
						Player targetPlayer = player.getServer().getPlayer(args[0]);
						targetPlayer.setHealth(20.0d);
						targetPlayer.setFireTicks(0);
						targetPlayer.setFoodLevel(20);
						// Both players are told: the target sees who healed them, and the sender
						// sees whom they healed, each name highlighted in aqua.
						targetPlayer.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GREEN + " healed you!");
						player.sendMessage(ChatColor.GREEN + "You healed " + ChatColor.AQUA + targetPlayer.getName() + ChatColor.GREEN + "!");
						// The firework goes to the target's world and location, not the sender's,
						// so it appears wherever the healed player stands.
						Firework fireworks = (Firework) targetPlayer.getWorld().spawnEntity(targetPlayer.getLocation(), EntityType.FIREWORK);
		                FireworkMeta fireworkmeta = fireworks.getFireworkMeta();
		                FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(Color.YELLOW).withFade(Color.YELLOW).with(Type.BALL_LARGE).trail(false).build();
		                fireworkmeta.addEffect(effect);
		                fireworkmeta.setPower(0);
		                fireworks.setFireworkMeta(fireworkmeta);
					} else { 
					    player.sendMessage(ChatColor.RED + "Error:" + ChatColor.DARK_RED + " Player not found.");
					}
				} else { 
					player.sendMessage(ChatColor.DARK_RED + "You do not have access to that command.");
				}
			}
			if (args.length == 2) {
				if (player.hasPermission("cheese.heal.others")) { 
					if (player.getServer().getPlayer(args[0]) != null) { 
						// Reject negative values, letters and symbols before parsing the heart count
						if (args[1].contains("-")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone to negative health.");
						} else if (args[1].contains("a")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("b")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("c")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("d")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("e")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("f")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("g")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("h")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("i")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("j")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("k")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("l")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("m")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("n")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("o")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("p")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("q")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("r")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("s")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("t")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("u")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("v")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("w")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("x")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("y")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("z")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("A")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("B")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("C")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("D")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("E")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("F")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("G")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("H")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("I")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("J")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("K")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("L")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("M")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("N")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("O")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("P")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("Q")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("R")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("S")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("T")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("U")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("V")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("W")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("X")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("Y")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("Z")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a letter.");
						} else if (args[1].contains("~")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("`")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("!")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("@")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("#")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("$")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("%")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("^")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("&")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("*")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("(")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains(")")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("_")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("+")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("=")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("[")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("{")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("]")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("}")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains(";")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains(":")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("'")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains(",")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("<")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains(">")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("/")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("?")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else if (args[1].contains("|")) {
							player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
						} else {
							// The target lookup is repeated here. The null check above only
							// confirmed that a match existed when the branch was entered.
							Player targetPlayer = player.getServer().getPlayer(args[0]);
							Double health;
							try {
								// parseDouble accepts plain decimals such as "3" or "0.5". Words
								// like "NaN" or "Infinity" never get here because they contain
								// letters rejected above.
								health = Double.parseDouble(args[1]);
							} catch (NumberFormatException e) {
								// A parse failure reuses the symbol message and returns at once,
								// so the target's health, fire and food are left unchanged and no
								// firework is spawned.
								player.sendMessage(ChatColor.DARK_RED + "You can't set someone's health to a symbol.");
								return true;
							}
							// The argument counts hearts, and one heart is two health points, so
							// the value is doubled and then capped at the target's maximum. For
							// example, with a maximum of 20.0, "5" gives 10.0 and "15" gives 30.0,
							// which is capped to 20.0. "0" gives 0.0.
							targetPlayer.setHealth(Math.min(health*2, targetPlayer.getMaxHealth()));
							targetPlayer.setFireTicks(0);
							targetPlayer.setFoodLevel(20);
							// The messages show the argument exactly as typed, not the doubled or
							// capped value, so "15" is reported as 15 hearts even when the stored
							// health is 20.0.
							targetPlayer.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GREEN + " set your health to " + ChatColor.AQUA + args[1] + ChatColor.GREEN + " hearts!");
							player.sendMessage(ChatColor.GREEN + "You set " + ChatColor.AQUA + targetPlayer.getName() + ChatColor.GREEN + "'s health to " + ChatColor.AQUA + args[1] + ChatColor.GREEN + " hearts!");
							// The firework uses the same effect as the other success paths and is
							// placed at the target after their health is set.
							Firework fireworks = (Firework) targetPlayer.getWorld().spawnEntity(targetPlayer.getLocation(), EntityType.FIREWORK);
							FireworkMeta fireworkmeta = fireworks.getFireworkMeta();
							FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(Color.YELLOW).withFade(Color.YELLOW).with(Type.BALL_LARGE).trail(false).build();
							fireworkmeta.addEffect(effect);
							fireworkmeta.setPower(0);
							fireworks.setFireworkMeta(fireworkmeta);
						}
					} else { 
					    // Reached when no online player matches the first argument. The number
					    // argument is then never checked.
					    player.sendMessage(ChatColor.RED + "Error:" + ChatColor.DARK_RED + " Player not found.");
					}
				} else { 
					player.sendMessage(ChatColor.DARK_RED + "You do not have access to that command.");
				}
			} 
		    // Extra arguments are refused without any change. Holding either permission gives "Too
		    // many arguments", and holding neither gives the access message instead.
		    if (args.length > 2) { 
		        if (player.hasPermission("cheese.heal")) { 
		        	player.sendMessage(ChatColor.DARK_RED + "Too many arguments.");
		        }   else if (player.hasPermission("cheese.heal.others")) { 
		        	player.sendMessage(ChatColor.DARK_RED + "Too many arguments.");
		        } else { 
		        	player.sendMessage(ChatColor.DARK_RED + "You do not have access to that command.");
		        }
		    } 
		}
		// Reached after every branch, including commands other than heal and every error message,
		// so the handler always reports the command as handled.
		return true;
	}
}
