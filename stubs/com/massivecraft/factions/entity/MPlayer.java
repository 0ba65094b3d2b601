package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

// Factions stand-in: a player's faction membership.
public class MPlayer {
	static Map<UUID, MPlayer> players = new HashMap<>();
	Faction faction = FactionColl.get().get("0");

	public static MPlayer get(Player player) {
		return players.computeIfAbsent(player.getUniqueId(), uuid -> new MPlayer());
	}

	public Faction getFaction() {
		return this.faction;
	}

	public void setFaction(Faction faction) {
		this.faction = faction;
	}
}
