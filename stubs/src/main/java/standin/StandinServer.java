// Stand-in for a Bukkit server, the host that loads this plugin, which no registry here serves: see the README.
// It loads the plugin from its plugin.yml, hands it what players type and do, and runs a console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandinServer implements Server, PluginManager {
	final World world = new StandinWorld();
	private final Map<String, StandinPlayer> players = new LinkedHashMap<String, StandinPlayer>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	public final StandinConsole console = new StandinConsole(this);
	private Map<String, Object> commands;
	private JavaPlugin plugin;

	/** Reads plugin.yml through the loader, creates its main class, hands it this server and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this);
		plugin.onEnable();
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Player getPlayer(String name) {
		return players.get(name);
	}

	/** A player joins at full health and food, with no fire. */
	public StandinPlayer join(String name, String... permissions) {
		StandinPlayer player = new StandinPlayer(this, name, Arrays.asList(permissions));
		players.put(name, player);
		return player;
	}

	/** The player or the console types /LINE; plugin.yml must name its command. */
	public void command(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		if (!commands.containsKey(words[0])) {
			throw new IllegalArgumentException("Unknown command /" + words[0]);
		}
		// The return value and plugin.yml's permission and usage are ignored; Bukkit checks the
		// permission first and shows the usage when this returns false.
		plugin.onCommand(sender, new Command(words[0]) {
		}, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/** Hands the event to each @EventHandler method whose parameter takes it. */
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers run in no set order and their exceptions propagate; Bukkit orders them
				// by priority and logs a handler's exception.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	private void act(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if (words[0].startsWith("/")) {
			command(console, line.substring(line.indexOf('/') + 1));
			return;
		}
		if (words[0].equals("join")) {
			join(words[1], Arrays.copyOfRange(words, 2, words.length));
			return;
		}
		StandinPlayer player = players.get(words[0]);
		if (player == null) {
			throw new IllegalArgumentException("No player named " + words[0]);
		}
		if (words[1].startsWith("/")) {
			command(player, line.substring(line.indexOf('/') + 1));
		} else if (words[1].equals("hurt")) {
			player.setHealth(Double.parseDouble(words[2]));
			player.setFoodLevel(Integer.parseInt(words[3]));
			player.setFireTicks(Integer.parseInt(words[4]));
		} else {
			callEvent(new PlayerInteractEvent(player, Action.valueOf(words[1])));
		}
	}

	private static void print(String name, List<String> messages) {
		for (String message : messages) {
			System.out.println("[" + name + "] " + message);
		}
		messages.clear();
	}

	/** The console: loads the plugin jar named first, then takes one action a line from standard input. */
	public static void main(String[] args) throws Exception {
		StandinServer server = new StandinServer();
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, StandinServer.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (line.trim().isEmpty()) {
				continue;
			}
			try {
				server.act(line);
			} catch (Exception e) {
				System.out.println("Cannot do \"" + line + "\": " + e);
			}
			print(server.console.getName(), server.console.messages);
			for (StandinPlayer player : server.players.values()) {
				print(player.getName(), player.messages);
			}
			for (StandinPlayer player : server.players.values()) {
				System.out.println(player);
			}
		}
		server.plugin.onDisable();
	}
}
