package org.bukkit;

// Bukkit API stand-in: a place in the world.
public class Location {
}
