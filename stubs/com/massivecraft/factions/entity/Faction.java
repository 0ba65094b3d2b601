package com.massivecraft.factions.entity;

// Factions stand-in: a faction, kept as the FactionsUUID stand-in keeps one.
public class Faction extends com.massivecraft.factions.Faction {

	Faction(String id) {
		super(id);
	}
}
