/*
 * Loads config.yml from the plugin's data folder, writes a default for every key that is missing
 * or has the wrong type, turns off the faction pickup options that the installed Factions plugin
 * cannot support, saves the file, and copies each value into static fields that Core and Main read
 * directly. One shared instance is reached through getSettingsManager. reloadConfig must run
 * before anything reads the statics or calls saveConfig, since it is what sets plugin, cFile and
 * config.
 */
package lt.BRALENO.LootProtect;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigManager {
	/**
	 * Created when the class loads, so Main and Core both get this same instance.
	 */
	static ConfigManager configManager = new ConfigManager();
	Plugin					plugin;

	FileConfiguration config;
	File					cFile;

	/**
	 * These cached values are filled only by reloadConfig; before that they hold zero, false or
	 * null.
	 */
	static int protectionTime;

	static boolean sendProtectionStartMessage;
	static boolean sendProtectionEndMessage;
	static boolean sendMessagesOnlyIfHadItems;
	static boolean useCustomDeathMessage;
	static boolean allowSameFactionUUIDPickup;
	static boolean allowSameFactionPickup;

	static String protectionStartMessage;
	static String protectionEndMessage;
	static String customDeathMessage;
	static String noPermission;

	public static ConfigManager getSettingsManager() {
		return configManager;
	}

	public FileConfiguration getConfig() {
		return this.config;
	}

	public void saveConfig() {
		try {
			this.config.save(this.cFile);
		} catch (IOException e) {
			// A failed save is only reported to the console and not rethrown, so the values in
			// memory stay as they were set.
			this.plugin.getServer().getConsoleSender().sendMessage(ChatColor.DARK_RED + "[LootProtect] An error occurred trying to save config.yml");
		}
	}

	// loads config.yml, fills in missing defaults and caches the values
	public void reloadConfig(Plugin plugin) {
		this.plugin = plugin;
		this.cFile = new File(plugin.getDataFolder(), "config.yml");
		// If the file does not exist, this gives an empty configuration, so every default below is
		// written.
		this.config = YamlConfiguration.loadConfiguration(this.cFile);

		// config options
		if (!this.config.isInt("protectionTime")) {
			// A key that is present but has the wrong type, such as a text value here, is also
			// overwritten with the default.
			this.config.set("protectionTime", 10);
		}
		if (!this.config.isBoolean("sendProtectionStartMessage")) {
			this.config.set("sendProtectionStartMessage", true);
		}
		if (!this.config.isBoolean("sendProtectionEndMessage")) {
			this.config.set("sendProtectionEndMessage", true);
		}
		if (!this.config.isBoolean("useCustomDeathMessage")) {
			this.config.set("useCustomDeathMessage", false);
		}
		if (!this.config.isBoolean("sendMessagesOnlyIfHadItems")) {
			this.config.set("sendMessagesOnlyIfHadItems", true);
		}
		if (!this.config.isBoolean("allowSameFactionUUIDPickup")) {
			this.config.set("allowSameFactionUUIDPickup", false);
		}
		if (!this.config.isBoolean("allowSameFactionPickup")) {
			this.config.set("allowSameFactionPickup", false);
		}
		if (!this.config.isString("protectionStartMessage")) {
			this.config.set("protectionStartMessage", "&6[LootProtect] Your loot will be protected for the next %protectionTime% seconds!");
		}
		if (!this.config.isString("protectionEndMessage")) {
			this.config.set("protectionEndMessage", "&6[LootProtect] Your loot can now be collected by anyone!");
		}
		if (!this.config.isString("customDeathMessage")) {
			this.config.set("customDeathMessage", "&c%killer% &ekilled &c%victim%!");
		}
		if (!this.config.isString("noPermission")) {
			this.config.set("noPermission", "&4You don't have permission for this!");
		}

		// console logger to check if support for factions is enabled
		if (plugin.getServer().getPluginManager().getPlugin("Factions") == null) {
			// With no Factions plugin, both faction options are forced off, so Core never calls
			// into a faction API.
			plugin.getServer().getConsoleSender().sendMessage(ChatColor.DARK_AQUA + "[LootProtect] Factions plugin not found! Disabling factions based features...");
			this.config.set("allowSameFactionUUIDPickup", false);
			this.config.set("allowSameFactionPickup", false);
		} else {
			// support for FactionsUUID
			if (plugin.getServer().getPluginManager().getPlugin("Factions").getDescription().getVersion().startsWith("1.6.9.5")) {
				plugin.getServer().getConsoleSender().sendMessage(ChatColor.DARK_AQUA + "[LootProtect] FactionsUUID plugin found!");
				this.config.set("allowSameFactionPickup", false);
			} else {
				// support for Factions
				plugin.getServer().getConsoleSender().sendMessage(ChatColor.DARK_AQUA + "[LootProtect] Factions plugin found!");
				// In the other case the UUID option is forced off, so at most one of the two
				// faction options is ever true.
				this.config.set("allowSameFactionUUIDPickup", false);
			}
		}

		// This save keeps the defaults and forced values on disk before they are cached.
		saveConfig();

		protectionTime = this.config.getInt("protectionTime");
		sendProtectionStartMessage = this.config.getBoolean("sendProtectionStartMessage");
		sendProtectionEndMessage = this.config.getBoolean("sendProtectionEndMessage");
		sendMessagesOnlyIfHadItems = this.config.getBoolean("sendMessagesOnlyIfHadItems");
		useCustomDeathMessage = this.config.getBoolean("useCustomDeathMessage");
		allowSameFactionUUIDPickup = this.config.getBoolean("allowSameFactionUUIDPickup");
		allowSameFactionPickup = this.config.getBoolean("allowSameFactionPickup");

		// %protectionTime% is substituted once, here. For example, 10 gives "...for the next 10
		// seconds!", so the message only changes after another reload. The & colour codes are
		// translated at the same time.
		protectionStartMessage = ChatColor.translateAlternateColorCodes('&', this.config.getString("protectionStartMessage").replaceAll("%protectionTime%", String.valueOf(protectionTime)));
		protectionEndMessage = ChatColor.translateAlternateColorCodes('&', this.config.getString("protectionEndMessage"));
		customDeathMessage = ChatColor.translateAlternateColorCodes('&', this.config.getString("customDeathMessage"));
		noPermission = ChatColor.translateAlternateColorCodes('&', this.config.getString("noPermission"));

		saveConfig();

		// This replaces the in-memory configuration with a fresh read of the file that was just
		// saved.
		this.config = YamlConfiguration.loadConfiguration(this.cFile);
	}

}
