// Stand-in for the Bukkit API, which no registry here serves: see the README.
package org.bukkit.plugin;

public interface Plugin {
}
