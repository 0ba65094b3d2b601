package lt.BRALENO.LootProtect;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * This is the same shared instance that Core uses.
	 */
	ConfigManager configManager = ConfigManager.getSettingsManager();

	@Override
	public void onEnable() {
		//setting up event listener
		getServer().getPluginManager().registerEvents(new Core(this), this);

		//loading config and setting up defaults
		this.configManager.reloadConfig(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		//checking if user has admin permissions
		if (!sender.hasPermission("lootprotect.reload")) {
			sender.sendMessage(ConfigManager.noPermission);
			return true;
		}

		//user is allowed to do stuff
		if (args.length >= 1 && args[0].equalsIgnoreCase("reload")) {

			//reloading config
			this.configManager.reloadConfig(this);

			//sending message to the sender
			sender.sendMessage(ChatColor.GREEN + "LootProtect reloaded!");
			return true;
		}

		//user didn't do the command right
		sender.sendMessage("Usage: /" + label + " reload");
		return true;
	}
}
