package com.massivecraft.factions;

// FactionsUUID stand-in: a player's faction membership.
public class FPlayer {
	String factionId = "0";

	public String getFactionId() {
		return this.factionId;
	}

	public Faction getFaction() {
		return Factions.getInstance().getFactionById(this.factionId);
	}

	public void setFaction(Faction faction) {
		this.factionId = faction.getId();
	}
}
