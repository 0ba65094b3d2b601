package org.bukkit.event;

// Bukkit API stand-in: a class with @EventHandler methods.
public interface Listener {
}
