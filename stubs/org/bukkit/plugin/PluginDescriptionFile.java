package org.bukkit.plugin;

// Bukkit API stand-in: what plugin.yml says of a plugin.
public class PluginDescriptionFile {
	String version;

	public PluginDescriptionFile(String version) {
		this.version = version;
	}

	public String getVersion() {
		return this.version;
	}
}
