package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

// Bukkit API stand-in: the world and the items lying in it.
public class World {
	List<Item> items = new ArrayList<>();

	public Item dropItemNaturally(Location location, ItemStack itemStack) {
		// The location is ignored here; Bukkit drops the item at it with a small random offset.
		Item item = new Item(itemStack);
		this.items.add(item);
		return item;
	}
}
