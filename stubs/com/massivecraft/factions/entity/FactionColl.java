package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;

// Factions stand-in: the factions by id.
public class FactionColl {
	static FactionColl instance = new FactionColl();
	Map<String, Faction> factions = new HashMap<>();

	public static FactionColl get() {
		return instance;
	}

	/**
	 * An unknown id creates a faction here, whereas Factions returns null.
	 */
	public Faction get(String id) {
		return this.factions.computeIfAbsent(id, Faction::new);
	}
}
