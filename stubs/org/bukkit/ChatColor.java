package org.bukkit;

// Bukkit API stand-in: chat colours, printed as the section sign and their code.
public enum ChatColor {
	DARK_AQUA('3'), DARK_RED('4'), GREEN('a');

	char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + this.code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// The code letter keeps its case here; Bukkit lowercases it.
		return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
