package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;

// FactionsUUID stand-in: the factions by id.
public class Factions {
	static Factions instance = new Factions();
	Map<String, Faction> factions = new HashMap<>();

	public static Factions getInstance() {
		return instance;
	}

	/**
	 * An unknown id creates a faction here, whereas FactionsUUID returns null.
	 */
	public Faction getFactionById(String id) {
		return this.factions.computeIfAbsent(id, Faction::new);
	}
}
