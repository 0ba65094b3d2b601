package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

// Bukkit API stand-in: a player is about to pick up an item.
public class PlayerPickupItemEvent {
	Player player;
	Item item;
	boolean cancelled;

	public PlayerPickupItemEvent(Player player, Item item) {
		this.player = player;
		this.item = item;
	}

	public Player getPlayer() {
		return this.player;
	}

	public Item getItem() {
		return this.item;
	}

	public boolean isCancelled() {
		return this.cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
