package org.bukkit.inventory;

// Bukkit API stand-in: an item of a material, printed as its name.
public class ItemStack {
	String type;

	public ItemStack(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Prints the bare type; Bukkit's shows type and amount.
		return this.type;
	}
}
