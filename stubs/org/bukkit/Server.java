/*
 * Unlike Bukkit's Server, which is an interface, this class is the server itself: main enables the
 * plugin that plugin.yml names, then turns each console line into a join, faction change, death,
 * pickup, wait or command.
 */
package org.bukkit;

import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Factions;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Bukkit stand-in: the Minecraft server, run from console lines on standard input.
public class Server implements CommandSender {
	PluginManager pluginManager = new PluginManager();
	World world = new World();
	Map<String, Player> players = new HashMap<>();
	Map<Runnable, Long> tasks = new LinkedHashMap<>();

	// the console: prints messages, has every permission
	public CommandSender getConsoleSender() {
		return this;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return true;
	}

	public PluginManager getPluginManager() {
		return this.pluginManager;
	}

	// a tick is 50 ms
	public void runTaskLater(Runnable task, long delay) {
		// Tasks here run only after a console line is handled, once the clock passes the delay,
		// whereas Bukkit's scheduler runs them on server ticks.
		this.tasks.put(task, System.currentTimeMillis() + 50 * delay);
	}

	void runDueTasks() {
		for (Runnable task : new ArrayList<>(this.tasks.keySet())) {
			if (this.tasks.get(task) <= System.currentTimeMillis()) {
				this.tasks.remove(task);
				task.run();
			}
		}
	}

	// args: the version of a Factions plugin to put on the server, if any
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		if (args.length > 0) {
			new Plugin().init(server, "Factions", args[0]);
		}
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.init(server, (String) yml.get("name"), String.valueOf(yml.get("version")));
		plugin.onEnable();
		Map<?, ?> commands = (Map<?, ?>) yml.get("commands");

		Scanner scanner = new Scanner(System.in);
		while (scanner.hasNextLine()) {
			String[] words = scanner.nextLine().trim().split(" +");
			switch (words[0]) {
				case "join" -> server.players.put(words[1], new Player(words[1], server.world, Arrays.asList(words).subList(2, words.length)));
				case "faction" -> {
					Player player = server.players.get(words[1]);
					FPlayers.getInstance().getByPlayer(player).setFaction(Factions.getInstance().getFactionById(words[2]));
					MPlayer.get(player).setFaction(FactionColl.get().get(words[2]));
				}
				case "kill" -> {
					Player victim = server.players.get(words[2]);
					victim.setKiller(server.players.get(words[1]));
					List<ItemStack> drops = new ArrayList<>();
					for (int i = 3; i < words.length; i++) {
						drops.add(new ItemStack(words[i]));
					}
					PlayerDeathEvent event = new PlayerDeathEvent(victim, drops, words[2] + " was slain by " + words[1]);
					server.pluginManager.callEvent(event);
					for (ItemStack drop : drops) {
						server.world.dropItemNaturally(victim.getLocation(), drop);
					}
					System.out.println(event.getDeathMessage());
				}
				case "pickup" -> {
					for (Item item : new ArrayList<>(server.world.items)) {
						PlayerPickupItemEvent event = new PlayerPickupItemEvent(server.players.get(words[1]), item);
						server.pluginManager.callEvent(event);
						if (!event.isCancelled()) {
							server.world.items.remove(item);
						}
						System.out.println(words[1] + (event.isCancelled() ? " may not pick up " : " picked up ") + item.getItemStack());
					}
				}
				case "wait" -> Thread.sleep(Long.parseLong(words[1]) * 1000);
				default -> {
					CommandSender sender = server;
					if (words[0].equals("as")) {
						sender = server.players.get(words[1]);
						words = Arrays.copyOfRange(words, 2, words.length);
					}
					if (commands.containsKey(words[0])) {
						plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
					} else {
						sender.sendMessage("Unknown command.");
					}
				}
			}
			server.runDueTasks();
		}
	}
}
