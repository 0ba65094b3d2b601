package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

// Bukkit API stand-in: a metadata value that a plugin sets.
public class FixedMetadataValue {
	Object value;

	public FixedMetadataValue(Plugin owningPlugin, Object value) {
		// The owning plugin is dropped here; Bukkit keeps it.
		this.value = value;
	}

	public String asString() {
		return String.valueOf(this.value);
	}
}
