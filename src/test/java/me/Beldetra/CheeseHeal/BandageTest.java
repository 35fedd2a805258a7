package me.Beldetra.CheeseHeal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandinPlayer;
import standin.StandinServer;

class BandageTest {
	private final StandinServer server = new StandinServer();
	private StandinPlayer steve;
	private StandinPlayer alex;

	@BeforeEach
	void load() throws Exception {
		server.load(getClass().getClassLoader());
		// Steve gets the three permissions the commands check; Alex gets none.
		steve = server.join("Steve", "cheese.heal", "cheese.healothers", "cheese.bandage");
		alex = server.join("Alex");
	}

	/**
	 * Sets the three values directly; players otherwise join at 20 health, 20 food and 0 fire
	 * ticks.
	 */
	private static void hurt(StandinPlayer player, double health, int food, int fireTicks) {
		player.setHealth(health);
		player.setFoodLevel(food);
		player.setFireTicks(fireTicks);
	}

	/**
	 * Health is compared as a double, so an int expectation such as 20 widens to 20.0.
	 */
	private static void assertState(StandinPlayer player, double health, int food, int fireTicks) {
		assertEquals(health, player.getHealth());
		assertEquals(food, player.getFoodLevel());
		assertEquals(fireTicks, player.getFireTicks());
	}

	private static String last(StandinPlayer player) {
		// Needs at least one message; with none, get(-1) throws IndexOutOfBoundsException.
		return player.messages.get(player.messages.size() - 1);
	}

	private void click(StandinPlayer player, Action action) throws Exception {
		// Calls the @EventHandler methods synchronously, so state can be asserted right after.
		server.callEvent(new PlayerInteractEvent(player, action));
	}

	@Test
	void healHealsTheSenderOnlyWithPermission() {
		hurt(steve, 4, 5, 100);
		server.command(steve, "heal");
		// Full heal: 4 health, 5 food and 100 fire ticks become 20, 20 and 0.
		assertState(steve, 20, 20, 0);
		assertEquals("\u00A7aHealed!", last(steve));

		hurt(alex, 4, 5, 100);
		server.command(alex, "heal");
		assertState(alex, 4, 5, 100);
		assertEquals("\u00A74You don't have permission!", last(alex));

		// The console passes any permission check, so this refusal comes from it not being a
		// player; comparing the whole list checks that it got exactly one message.
		server.command(server.console, "heal");
		assertEquals("[\u00A74Only players can use this command!]", server.console.messages.toString());
	}

	@Test
	void healNameHealsAnotherPlayerAndTellsBoth() {
		hurt(alex, 4, 5, 100);
		server.command(steve, "heal Alex");
		assertState(alex, 20, 20, 0);
		assertEquals("\u00A7aYou healed \u00A7bAlex\u00A7a!", last(steve));
		assertEquals("\u00A7aYou were healed by \u00A7bSteve\u00A7a!", last(alex));
	}

	@Test
	void healNameHeartsAddsHeartsCappedAtMax() {
		hurt(alex, 6, 4, 100);
		server.command(steve, "heal Alex 3");
		// Three hearts are 6 points: health 6 becomes 12, food 4 becomes 10 and the fire is put
		// out.
		assertState(alex, 12, 10, 0);
		assertEquals("\u00A7aYou healed \u00A7bAlex\u00A7a by \u00A7b3\u00A7a hearts!", last(steve));
		assertEquals("\u00A7aYou were healed \u00A7b3\u00A7a hearts by \u00A7bSteve\u00A7a!", last(alex));

		// From 12, nine hearts would reach 30, so health stops at 20 and both replies report the 4
		// hearts actually given, (20 - 12) / 2.
		server.command(steve, "heal Alex 9");
		assertState(alex, 20, 20, 0);
		assertEquals("\u00A7aYou healed \u00A7bAlex\u00A7a by \u00A7b4\u00A7a hearts!", last(steve));
		assertEquals("\u00A7aYou were healed \u00A7b4\u00A7a hearts by \u00A7bSteve\u00A7a!", last(alex));
	}

	@Test
	void bandageGivesOneOrNBandages() {
		server.command(steve, "bandage");
		// The second grant stacks onto slot 0 because type and display name match, giving 1 + 3 =
		// 4.
		assertEquals(1, steve.getItemInHand().getAmount());
		server.command(steve, "bandage 3");
		assertEquals(Material.PAPER, steve.getItemInHand().getType());
		assertEquals("\u00A7aBandage", steve.getItemInHand().getItemMeta().getDisplayName());
		assertEquals(4, steve.getItemInHand().getAmount());
	}

	@Test
	void rightClickWithBandageHealsAndUsesOne() throws Exception {
		server.command(steve, "bandage 2");
		hurt(steve, 8, 5, 100);
		click(steve, Action.RIGHT_CLICK_AIR);
		// A bandage adds 10 health (8 to 18) and puts out the fire but leaves food at 5.
		assertState(steve, 18, 5, 0);
		assertEquals(1, steve.getItemInHand().getAmount());
		assertEquals("\u00A7aBandaged!", last(steve));
		steve.setHealth(12);
		// Both right-click kinds bandage; 12 + 10 is capped at 20, and using the last bandage
		// empties the hand.
		click(steve, Action.RIGHT_CLICK_BLOCK);
		assertEquals(20, steve.getHealth());
		assertEquals(Material.AIR, steve.getItemInHand().getType());

		server.command(steve, "bandage 2");
		steve.setHealth(15);
		// A heal of only 5 points, from 15 to 20, still uses a whole bandage.
		click(steve, Action.RIGHT_CLICK_AIR);
		assertEquals(20, steve.getHealth());
		assertEquals(1, steve.getItemInHand().getAmount());
		steve.setHealth(5);
		click(steve, Action.RIGHT_CLICK_AIR);
		assertEquals(15, steve.getHealth());
		assertEquals(Material.AIR, steve.getItemInHand().getType());
	}

	@Test
	void badArgumentsAreRefusedWithTheirOwnMessages() {
		hurt(alex, 6, 4, 100);
		server.command(steve, "heal Alex 3a");
		assertEquals("\u00A74You can't use letters in this command!", last(steve));
		server.command(steve, "heal Alex 3!");
		assertEquals("\u00A74You can't use symbols in this command!", last(steve));
		server.command(steve, "heal Bob 3");
		assertEquals("\u00A74Bob is not online!", last(steve));
		server.command(steve, "heal Alex 3 4");
		assertEquals("\u00A74Too many arguents!", last(steve));
		// Checked once after all four refusals: none of them changed Alex.
		assertState(alex, 6, 4, 100);

		server.command(steve, "bandage x");
		assertEquals("\u00A74You can't use letters in this command!", last(steve));
		// The minus sign counts as a symbol, so a negative count gets the symbols message.
		server.command(steve, "bandage -1");
		assertEquals("\u00A74You can't use symbols in this command!", last(steve));
		server.command(steve, "bandage 1 2");
		assertEquals("\u00A74Too many arguments!", last(steve));
		assertEquals(Material.AIR, steve.getItemInHand().getType());
	}

	@Test
	void healingOthersAndBandagesNeedTheirPermissions() {
		hurt(steve, 4, 5, 100);
		server.command(alex, "heal Steve");
		server.command(alex, "heal Steve 3");
		assertEquals("\u00A74You don't have permission!", last(alex));
		// One message per command, so both forms of heal are refused the same way and nothing else
		// is sent.
		assertEquals(2, alex.messages.size());
		assertState(steve, 4, 5, 100);

		server.command(alex, "bandage");
		assertEquals(Material.AIR, alex.getItemInHand().getType());
	}

	@Test
	void clicksThatDoNotBandage() throws Exception {
		server.command(steve, "bandage");
		click(steve, Action.RIGHT_CLICK_AIR);
		// At full health a right click is refused and the bandage is kept.
		assertEquals("\u00A74You aren't hurt... What are you doing?", last(steve));
		assertEquals(1, steve.getItemInHand().getAmount());

		steve.setHealth(8);
		// A left click does nothing: health stays 8, the bandage stays and no second message
		// arrives.
		click(steve, Action.LEFT_CLICK_AIR);
		assertEquals(8, steve.getHealth());
		assertEquals(1, steve.getItemInHand().getAmount());
		assertEquals(1, steve.messages.size());
	}
}
