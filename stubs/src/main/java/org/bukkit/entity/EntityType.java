// Stand-in for the Bukkit API, which no registry here serves: see the README.
package org.bukkit.entity;

public enum EntityType {
	FIREWORK
}
