// Stand-in for the Bukkit API, which no registry here serves: see the README.
package org.bukkit;

public final class Color {
	public static final Color YELLOW = new Color(0xFFFF00);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}
}
