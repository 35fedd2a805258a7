// Stand-in for a Bukkit server's console as a command sender, which no registry here serves: see the README.
// It is not a player, holds every permission and keeps the messages sent to it.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class StandinConsole implements CommandSender {
	private final StandinServer server;
	public final List<String> messages = new ArrayList<String>();

	StandinConsole(StandinServer server) {
		this.server = server;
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
		return "CONSOLE";
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}
}
