package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

// Bukkit API stand-in: a task that the server runs later.
public abstract class BukkitRunnable implements Runnable {

	public void runTaskLater(Plugin plugin, long delay) {
		plugin.getServer().runTaskLater(this, delay);
	}
}
