package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

// FactionsUUID stand-in: the players' memberships.
public class FPlayers {
	static FPlayers instance = new FPlayers();
	Map<UUID, FPlayer> players = new HashMap<>();

	public static FPlayers getInstance() {
		return instance;
	}

	public FPlayer getByPlayer(Player player) {
		return this.players.computeIfAbsent(player.getUniqueId(), uuid -> new FPlayer());
	}
}
