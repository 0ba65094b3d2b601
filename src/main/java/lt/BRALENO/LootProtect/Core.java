package lt.BRALENO.LootProtect;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.Factions;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayer;

import java.util.List;
import java.util.UUID;

import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Protected drops carry "LootProtect" metadata in the form endMillis:killerUUID, with ":factionId"
 * appended when a faction flag applies.
 */
public class Core implements Listener {

	private Main		main;
	public Core(Main instance) {
		this.main = instance;
	}

	ConfigManager configManager = ConfigManager.getSettingsManager();
	FileConfiguration config = this.configManager.config;

	@EventHandler
	public void onDeath(PlayerDeathEvent event) {
		Player victim = event.getEntity();
		// Only kills by a player get protection. Other deaths keep the normal drops.
		if (!(victim.getKiller() instanceof Player)) {
			return;
		}

		// killer data
		Player killer = victim.getKiller();
		UUID killerUUID = killer.getUniqueId();

		List<ItemStack> drops = event.getDrops();

		World world = victim.getWorld();

		// time:UUID
		long time = System.currentTimeMillis() + 1000 * ConfigManager.protectionTime;
		FixedMetadataValue fixedMetadataValue = new FixedMetadataValue(this.main, time + ":" + killerUUID);

		Item item;

		// adding factions support
		{
			// reloadConfig leaves at most one of these flags true, so the value is set by at most
			// one block. The faction id is added only for a normal faction.
			if (ConfigManager.allowSameFactionUUIDPickup && FPlayers.getInstance().getByPlayer(killer).getFactionId() != null) {
				// FactionsUUID: store the killer's faction id as well
				Faction faction = FPlayers.getInstance().getByPlayer(killer).getFaction();
				if (faction.isNormal()) {
					fixedMetadataValue = new FixedMetadataValue(this.main, time + ":" + killerUUID + ":" + faction.getId());
				}
			}
			if (ConfigManager.allowSameFactionPickup && MPlayer.get(killer).getFaction().getId() != null) {
				// Factions: store the killer's faction id as well
				com.massivecraft.factions.entity.Faction faction = MPlayer.get(killer).getFaction();
				if (faction.isNormal()) {
					fixedMetadataValue = new FixedMetadataValue(this.main, time + ":" + killerUUID + ":" + faction.getId());
				}
			}
		}

		// metadata assignment, creating drop items
		for (int i = 0; i < drops.size(); i++) {
			ItemStack itemStack = drops.get(i);
			item = world.dropItemNaturally(victim.getLocation(), itemStack);
			item.setMetadata("LootProtect", fixedMetadataValue);
		}

		// customizable death message
		if (ConfigManager.useCustomDeathMessage) {
			event.setDeathMessage(ConfigManager.customDeathMessage.replaceAll("%killer%", killer.getName()).replaceAll("%victim%", victim.getName()));
		}

		// there are no items to protect, so there's no point of using messages
		if (ConfigManager.sendMessagesOnlyIfHadItems && drops.isEmpty()) {
			// This return happens only when drops is empty, so skipping the clear loses nothing.
			return;
		}

		// send protection start message to player
		if (ConfigManager.sendProtectionStartMessage) {
			killer.sendMessage(ConfigManager.protectionStartMessage);
		}

		// send protection end message to player
		if (ConfigManager.sendProtectionEndMessage) {
			// The delay is 20 ticks per second. For example, 10 seconds gives 200 ticks.
			new BukkitRunnable() {
				@Override
				public void run() {
					killer.sendMessage(ConfigManager.protectionEndMessage);
				}
			}.runTaskLater(this.main, 20 * ConfigManager.protectionTime);
		}

		drops.clear();
	}

	// event for pickups
	@EventHandler
	public void onPickup(PlayerPickupItemEvent event) {
		final Player player = event.getPlayer();
		final Item item = event.getItem();

		// if the item doesn't have LootProtect metadata then we don't care
		if (!item.hasMetadata("LootProtect")) {
			return;
		}

		// allow player to pick protected iems if he has permission (though not
		// recommended)
		if (player.hasPermission("LootProtect.bypass")) {
			return;
		}

		// splits the protection time and killer's UUID into string array
		String[] data = (item.getMetadata("LootProtect").get(0).asString()).split(":");
		long time = Long.parseLong(data[0]); // killer's protection time
		UUID killerUUID = UUID.fromString(data[1]); // killer's UUID

		// factions support
		{
			
			// FactionsUUID support
			if (ConfigManager.allowSameFactionUUIDPickup && data.length > 2) {
				Faction faction = Factions.getInstance().getFactionById(data[2]);
				FPlayer fPlayer = FPlayers.getInstance().getByPlayer(player);
				// members of the killer's faction may pick up
				if (fPlayer.getFaction().equals(faction)) {
					return;
				}
			}

			// Factions support
			if (ConfigManager.allowSameFactionPickup && data.length > 2) {
				com.massivecraft.factions.entity.Faction faction = FactionColl.get().get(data[2]);
				MPlayer mPlayer = MPlayer.get(player);
				// members of the killer's faction may pick up
				if (mPlayer.getFaction().equals(faction)) {
					return;
				}
			}
		}

		// allowing killer to pick items
		if (player.getUniqueId().equals(killerUUID)) {
			return;
		}

		// current time has reached end time so we allow everyone to pick the
		// items
		if (System.currentTimeMillis() > time) {
			return;
		}

		// cancel the event if it hasn't been handled earlier cause it isn't allowed
		event.setCancelled(true);
	}
}
