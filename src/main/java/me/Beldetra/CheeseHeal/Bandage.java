/*
 * A Bukkit plugin that restores players' health, hunger and burning state through two commands and
 * a right-click listener. onEnable registers the plugin object as its own listener. onCommand
 * picks the heal or bandage branch by command name, and within each branch by argument count. The
 * bandage command hands out paper renamed to a green "Bandage". onPlayerInteract heals a player
 * who right-clicks while holding paper, consuming one item. No state is kept between calls; every
 * call builds its own item and reads live player values.
 */
package me.Beldetra.CheeseHeal;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves as both the plugin entry point and the event listener, so one instance handles commands
 * and interact events.
 */
public class Bandage extends JavaPlugin implements Listener {
	@Override
	public void onEnable() {
		// Without this registration the @EventHandler method below never receives events.
		getServer().getPluginManager().registerEvents(this, this);
	}
	/**
	 * Always returns true, even for errors, so Bukkit never prints the command's usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		// Both commands act on the sender's own inventory or name, so non-player senders are
		// rejected before the cast.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.DARK_RED + "Only players can use this command!");
			return true;
		}
		Player player = (Player) sender;
		// Zero arguments heals the sender, one fully heals a named player, two heals a named
		// player by a number of hearts, and more than two is refused.
		if (cmd.getName().equalsIgnoreCase("heal")) {
			if (args.length == 0){
				if (player.hasPermission("cheese.heal")){
		        // A full heal sets health to the maximum, food to 20 and fire ticks to 0, which
		        // puts out any fire.
		        player.setHealth(player.getMaxHealth());
		        player.setFoodLevel(20);
		        player.setFireTicks(0);
		        player.sendMessage(ChatColor.GREEN + "Healed!");
				}
				else
					player.sendMessage(ChatColor.DARK_RED + "You don't have permission!");
				
			}
			else if (args.length == 1){
				if (player.hasPermission("cheese.healothers")){
					// A null result means no online player matched the name, so the not-online
					// message is sent instead.
					if (player.getServer().getPlayer(args[0]) != null){
					Player targetplayer = player.getServer().getPlayer(args[0]);
			        targetplayer.setHealth(targetplayer.getMaxHealth());
			        targetplayer.setFoodLevel(20);
			        targetplayer.setFireTicks(0);
			        player.sendMessage(ChatColor.GREEN + "You healed " + ChatColor.AQUA + targetplayer.getName() + ChatColor.GREEN + "!");
			        targetplayer.sendMessage(ChatColor.GREEN + "You were healed by " + ChatColor.AQUA + player.getName() + ChatColor.GREEN + "!");
					}
					else
						player.sendMessage(ChatColor.DARK_RED + args[0] + " is not online!");
				}
				else
					player.sendMessage(ChatColor.DARK_RED + "You don't have permission!");
			}	
			else if (args.length == 2){
				// The partial heal needs the same permission as healing another player in full.
				if (player.hasPermission("cheese.healothers")){
					if (player.getServer().getPlayer(args[0]) != null){
						String num = args[1];
						// Rejects the listed punctuation, including '-' and '.', so negative and
						// decimal amounts are refused before parsing.
						if(!num.contains("!") && !num.contains("@") && !num.contains("#") && !num.contains("$") && !num.contains("%") && !num.contains("^") && !num.contains("&") && !num.contains("*") && !num.contains("(") && !num.contains(")") && !num.contains("-") && !num.contains("_") && !num.contains("=") && !num.contains("+") && !num.contains("[") && !num.contains("{") && !num.contains("]") && !num.contains("}") && !num.contains(";") && !num.contains(":") && !num.contains("'") && !num.contains(",") && !num.contains("<") && !num.contains(".") && !num.contains(">") && !num.contains("/") && !num.contains("?") && !num.contains("`") && !num.contains("~") && !num.contains("|")){
							// Rejects ASCII letters, so inputs such as "1e3", "NaN" or "Infinity"
							// never reach parseDouble. Characters in neither list still pass
							// through to the parse below.
							if(!num.contains("q") && !num.contains("Q") && !num.contains("w") && !num.contains("W") && !num.contains("e") && !num.contains("E") && !num.contains("r") && !num.contains("R") && !num.contains("t") && !num.contains("T") && !num.contains("y") && !num.contains("Y") && !num.contains("u") && !num.contains("U") && !num.contains("i") && !num.contains("I") && !num.contains("o") && !num.contains("O") && !num.contains("p") && !num.contains("P") && !num.contains("a") && !num.contains("A") && !num.contains("s") && !num.contains("S") && !num.contains("d") && !num.contains("D") && !num.contains("f") && !num.contains("F") && !num.contains("g") && !num.contains("G") && !num.contains("h") && !num.contains("H") && !num.contains("i") && !num.contains("I") && !num.contains("j") && !num.contains("J") && !num.contains("k") && !num.contains("K") && !num.contains("l") && !num.contains("L") && !num.contains("z") && !num.contains("Z") && !num.contains("x") && !num.contains("X") && !num.contains("c") && !num.contains("C") && !num.contains("v") && !num.contains("V") && !num.contains("b") && !num.contains("B") && !num.contains("n") && !num.contains("N") && !num.contains("m") && !num.contains("M")){
								Player targetplayer = player.getServer().getPlayer(args[0]);
								Double arg;
								try {
									// Any text that passed both filters but is still not a number
									// ends here with the symbols message and no change to the
									// target.
									arg = Double.parseDouble(num);
								} catch (NumberFormatException e) {
									player.sendMessage(ChatColor.DARK_RED + "You can't use symbols in this command!");
									return true;
								}
								// The argument counts hearts and one heart is two health points,
								// so "3" adds 6 health and 6 food.
								Double addhealth = arg * 2;
								Integer addfood = arg.intValue() * 2;
								// Turns the amount into display text: 3 becomes "3.0", which
								// becomes "3".
								String hearts = arg.toString().replace(".0", "");
								// If the heal would pass the maximum, the target is set to full
								// and the message reports only the hearts actually restored.
								if (targetplayer.getHealth()+ addhealth > targetplayer.getMaxHealth()){
									// For example, with a maximum of 20 and current health 15,
									// capped is (20-15)/2 = 2.5, shown as "2.5". At health 14 it
									// is 3.0, shown as "3".
									Double capped = (targetplayer.getMaxHealth() - targetplayer.getHealth())/2;
									String cappedhearts = capped.toString().replace(".0", "");
							        targetplayer.setHealth(targetplayer.getMaxHealth());
							        // This branch already fills food to 20, so the food check
							        // below finds a full bar and keeps it at 20.
							        targetplayer.setFoodLevel(20);
							        targetplayer.setFireTicks(0);
							        player.sendMessage(ChatColor.GREEN + "You healed " + ChatColor.AQUA + targetplayer.getName() + ChatColor.GREEN + " by " + ChatColor.AQUA + cappedhearts + ChatColor.GREEN + " hearts!");
							        targetplayer.sendMessage(ChatColor.GREEN + "You were healed " + ChatColor.AQUA + cappedhearts + ChatColor.GREEN + " hearts by " + ChatColor.AQUA + player.getName() + ChatColor.GREEN + "!");
								}
								else{
									// For example, health 10 with argument 3 becomes 16.
									targetplayer.setHealth(targetplayer.getHealth() + addhealth);
									player.sendMessage(ChatColor.GREEN + "You healed " + ChatColor.AQUA + targetplayer.getName() + ChatColor.GREEN + " by " + ChatColor.AQUA + hearts + ChatColor.GREEN + " hearts!");
									targetplayer.sendMessage(ChatColor.GREEN + "You were healed " + ChatColor.AQUA + hearts + ChatColor.GREEN + " hearts by " + ChatColor.AQUA + player.getName() + ChatColor.GREEN + "!");
								}
								// Clamps food to 20: current 17 plus 6 gives 23, which is stored
								// as 20. Current 10 plus 6 is stored as 16.
								if (targetplayer.getFoodLevel() + addfood > 20){
									targetplayer.setFoodLevel(20);
								}
								else
									targetplayer.setFoodLevel(addfood + targetplayer.getFoodLevel());
			
								// Fire is put out in both the capped and the uncapped case.
								targetplayer.setFireTicks(0);
							}
							else
								player.sendMessage(ChatColor.DARK_RED + "You can't use letters in this command!");
						}
							else
							player.sendMessage(ChatColor.DARK_RED + "You can't use symbols in this command!");
					}
					else
						player.sendMessage(ChatColor.DARK_RED + args[0] + " is not online!");
					}
			else
				player.sendMessage(ChatColor.DARK_RED + "You don't have permission!");
			}
			else if (args.length > 2){
				// No player state changes when too many arguments are given.
				player.sendMessage(ChatColor.DARK_RED + "Too many arguents!");
				}
			
			
		}
		// The two command names differ, so at most one of the two blocks runs per call. Without
		// cheese.bandage the sender gets no reply.
		if (cmd.getName().equalsIgnoreCase("bandage")){
			if (player.hasPermission("cheese.bandage")) {
				if (args.length == 0){
					// With no argument the sender receives a single bandage.
					ItemStack b = new ItemStack(Material.PAPER);
					ItemMeta bmeta = b.getItemMeta();
					bmeta.setDisplayName(ChatColor.GREEN + "Bandage");
					b.setItemMeta(bmeta);
					b.setAmount(1);
					// addItem places the stack into free or matching slots of the sender's
					// inventory.
					player.getInventory().addItem(b);
				}
				else if (args.length == 1){
					String num = args[0];
					// The same punctuation and letter filters as the heal command run here, so a
					// leading '-' is refused before parsing.
					if(!num.contains("!") && !num.contains("@") && !num.contains("#") && !num.contains("$") && !num.contains("%") && !num.contains("^") && !num.contains("&") && !num.contains("*") && !num.contains("(") && !num.contains(")") && !num.contains("-") && !num.contains("_") && !num.contains("=") && !num.contains("+") && !num.contains("[") && !num.contains("{") && !num.contains("]") && !num.contains("}") && !num.contains(";") && !num.contains(":") && !num.contains("'") && !num.contains(",") && !num.contains("<") && !num.contains(".") && !num.contains(">") && !num.contains("/") && !num.contains("?") && !num.contains("`") && !num.contains("~") && !num.contains("|")){
						if(!num.contains("q") && !num.contains("Q") && !num.contains("w") && !num.contains("W") && !num.contains("e") && !num.contains("E") && !num.contains("r") && !num.contains("R") && !num.contains("t") && !num.contains("T") && !num.contains("y") && !num.contains("Y") && !num.contains("u") && !num.contains("U") && !num.contains("i") && !num.contains("I") && !num.contains("o") && !num.contains("O") && !num.contains("p") && !num.contains("P") && !num.contains("a") && !num.contains("A") && !num.contains("s") && !num.contains("S") && !num.contains("d") && !num.contains("D") && !num.contains("f") && !num.contains("F") && !num.contains("g") && !num.contains("G") && !num.contains("h") && !num.contains("H") && !num.contains("i") && !num.contains("I") && !num.contains("j") && !num.contains("J") && !num.contains("k") && !num.contains("K") && !num.contains("l") && !num.contains("L") && !num.contains("z") && !num.contains("Z") && !num.contains("x") && !num.contains("X") && !num.contains("c") && !num.contains("C") && !num.contains("v") && !num.contains("V") && !num.contains("b") && !num.contains("B") && !num.contains("n") && !num.contains("N") && !num.contains("m") && !num.contains("M")){
							Integer amount;
							try {
								// Digit strings outside int range, such as "99999999999", fail
								// here and get the number message.
								amount = Integer.parseInt(num);
							} catch (NumberFormatException e) {
								player.sendMessage(ChatColor.DARK_RED + "You can't use that number in this command!");
								return true;
							}
							ItemStack b = new ItemStack(Material.PAPER);
							ItemMeta bmeta = b.getItemMeta();
							bmeta.setDisplayName(ChatColor.GREEN + "Bandage");
							b.setItemMeta(bmeta);
							// The stack size is taken directly from the parsed count.
							b.setAmount(amount);
							player.getInventory().addItem(b);
						}
						else
							player.sendMessage(ChatColor.DARK_RED + "You can't use letters in this command!");
					}
						else
						player.sendMessage(ChatColor.DARK_RED + "You can't use symbols in this command!");
				}
				else if (args.length > 1){
					// Two or more arguments give no item.
					player.sendMessage(ChatColor.DARK_RED + "Too many arguments!");
				}
			}
			
		}
	    
		// Reached by every path that does not return early, including senders that lack
		// permission.
		return true;
		
	}
	/**
	 * Fires on every interaction, and only right-clicks with a paper item in hand go on to heal.
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
	    Player player = e.getPlayer();
		// Template bandage item; only its material is compared against the held item
		ItemStack b = new ItemStack(Material.PAPER);
		ItemMeta bmeta = b.getItemMeta();
		bmeta.setDisplayName(ChatColor.GREEN + "Bandage");
		b.setItemMeta(bmeta);
	    	// Always Material.PAPER, because it is read from the template built just above.
	    	Material bandage = b.getType();
		// Right-clicks on a block and into the air are treated the same.
		if (((e.getAction() == Action.RIGHT_CLICK_BLOCK) || (e.getAction() == Action.RIGHT_CLICK_AIR)) && (player.getItemInHand().getType() == bandage)){
			Double health = player.getHealth();
			// Uses exact equality with the maximum. A player at full health only gets a message
			// and keeps the item.
			if (health == player.getMaxHealth()){
				player.sendMessage(ChatColor.DARK_RED + "You aren't hurt... What are you doing?");   
			}
			
			else if(player.getInventory().getItemInHand().getAmount() == 1){
				// Above 10 health the player is topped up to a fixed 20, for example 14 gets 6.
				// The target is the literal 20, not getMaxHealth.
				if(player.getHealth() > 10){
					player.getInventory().remove(player.getInventory().getItemInHand());
					Double addhealth = 20 - player.getHealth();
					player.setHealth(player.getHealth() + addhealth);
    		        player.setFireTicks(0);
    		        player.sendMessage(ChatColor.GREEN + "Bandaged!");
				}
				else{
					// At or below 10 health a flat 10 is added, so 7 becomes 17 and 10 becomes 20.
					player.getInventory().remove(player.getInventory().getItemInHand());
					Double addhealth = 10.0;
					player.setHealth(player.getHealth() + addhealth);
    		        player.setFireTicks(0);
    		        player.sendMessage(ChatColor.GREEN + "Bandaged!");
				}
				}
			else if(player.getInventory().getItemInHand().getAmount() > 1){
				if(player.getHealth() > 10){
					// Lowers the held stack by one before healing when health is above 10.
					player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount()-1);
					Double addhealth = 20 - player.getHealth();
					player.setHealth(player.getHealth() + addhealth);
    		        player.setFireTicks(0);
    		        player.sendMessage(ChatColor.GREEN + "Bandaged!");
				}
				else{
					// Lowers the held stack by one before the flat 10-point heal.
					player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount()-1);
					Double addhealth = 10.0;
					player.setHealth(player.getHealth() + addhealth);
    		        // Every bandage heal puts out fire, matching the heal command.
    		        player.setFireTicks(0);
    		        player.sendMessage(ChatColor.GREEN + "Bandaged!");
				}
			}

		}
	
}
}
