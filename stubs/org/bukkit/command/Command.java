package org.bukkit.command;

// Bukkit API stand-in: a command that plugin.yml declares.
public class Command {
}
