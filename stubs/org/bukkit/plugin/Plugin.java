package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;

// Bukkit API stand-in: a plugin on the server.
public class Plugin {
	Server server;
	File dataFolder;
	PluginDescriptionFile description;

	// the server puts the plugin on it, with its data folder plugins/<name>
	public void init(Server server, String name, String version) {
		this.server = server;
		this.dataFolder = new File("plugins", name);
		this.description = new PluginDescriptionFile(version);
		server.getPluginManager().plugins.put(name, this);
	}

	public Server getServer() {
		return this.server;
	}

	public File getDataFolder() {
		return this.dataFolder;
	}

	public PluginDescriptionFile getDescription() {
		return this.description;
	}
}
