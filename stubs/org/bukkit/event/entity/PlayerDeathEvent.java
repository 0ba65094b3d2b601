package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

// Bukkit API stand-in: a player dies, leaving drops.
public class PlayerDeathEvent {
	Player player;
	List<ItemStack> drops;
	String deathMessage;

	/**
	 * Bukkit's constructor also takes dropped experience, which this one has none of.
	 */
	public PlayerDeathEvent(Player player, List<ItemStack> drops, String deathMessage) {
		this.player = player;
		this.drops = drops;
		this.deathMessage = deathMessage;
	}

	public Player getEntity() {
		return this.player;
	}

	public List<ItemStack> getDrops() {
		return this.drops;
	}

	public String getDeathMessage() {
		return this.deathMessage;
	}

	public void setDeathMessage(String deathMessage) {
		this.deathMessage = deathMessage;
	}
}
