package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

// Bukkit API stand-in: a player, with the permissions given at join.
public class Player implements CommandSender {
	String name;
	UUID uuid = UUID.randomUUID();
	World world;
	List<String> permissions;
	Player killer;

	public Player(String name, World world, List<String> permissions) {
		this.name = name;
		this.world = world;
		this.permissions = permissions;
	}

	public String getName() {
		return this.name;
	}

	public UUID getUniqueId() {
		return this.uuid;
	}

	public World getWorld() {
		return this.world;
	}

	public Location getLocation() {
		return new Location();
	}

	public Player getKiller() {
		return this.killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + this.name + "] " + message);
	}

	/**
	 * Only names listed at join count here, whereas Bukkit also grants permissions by default,
	 * such as to operators.
	 */
	@Override
	public boolean hasPermission(String permission) {
		return this.permissions.stream().anyMatch(permission::equalsIgnoreCase);
	}
}
