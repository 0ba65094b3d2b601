package org.bukkit.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

// Bukkit API stand-in: an item lying in the world, with metadata by key.
public class Item {
	ItemStack itemStack;
	Map<String, FixedMetadataValue> metadata = new HashMap<>();

	public Item(ItemStack itemStack) {
		this.itemStack = itemStack;
	}

	public ItemStack getItemStack() {
		return this.itemStack;
	}

	public void setMetadata(String key, FixedMetadataValue value) {
		this.metadata.put(key, value);
	}

	public boolean hasMetadata(String key) {
		return this.metadata.containsKey(key);
	}

	/**
	 * A key that was never set throws here, whereas Bukkit returns an empty list.
	 */
	public List<FixedMetadataValue> getMetadata(String key) {
		return List.of(this.metadata.get(key));
	}
}
