package com.massivecraft.factions;

// FactionsUUID stand-in: a faction; id "0" is the wilderness.
public class Faction {
	String id;

	protected Faction(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

	public boolean isNormal() {
		// Only "0" counts as not normal here; FactionsUUID also excludes safe and war zones.
		return !this.id.equals("0");
	}
}
