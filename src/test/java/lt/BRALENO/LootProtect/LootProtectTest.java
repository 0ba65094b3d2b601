/*
 * Runs the stub server end to end from scripts of console lines and checks what it prints or what
 * it leaves in config.yml. run writes the config before Server.main, so onEnable reads it. It then
 * feeds the script through standard input and captures standard output with each section sign
 * turned into '#'. Each test replaces the previous test's config file.
 */
package lt.BRALENO.LootProtect;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Test;

public class LootProtectTest {
	Path configFile = Path.of("plugins/LootProtect/config.yml");

	// runs the server on config.yml and console lines, returning what it printed
	String run(String config, String lines, String... args) throws Exception {
		Files.createDirectories(this.configFile.getParent());
		Files.writeString(this.configFile, config);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(printed, true, UTF_8));
		Server.main(args);
		System.setOut(out);
		return printed.toString(UTF_8).replace('\u00a7', '#');
	}

	@Test
	public void enableFillsDefaultsAndKeepsValues() throws Exception {
		assertTrue(run("protectionTime: 3\nallowSameFactionPickup: true\n", "").contains("Factions plugin not found!"));
		String config = Files.readString(this.configFile);
		// protectionTime 3 is kept. allowSameFactionPickup comes back false after the Factions
		// check failed, and sendProtectionStartMessage is added as true.
		assertTrue(config.contains("protectionTime: 3\nallowSameFactionPickup: false\nsendProtectionStartMessage: true\n"));
	}

	@Test
	public void killProtectsDropsAndTellsTheKiller() throws Exception {
		String printed = run("protectionTime: 1\nuseCustomDeathMessage: true\nprotectionStartMessage: '&6%protectionTime%s'\nprotectionEndMessage: over\n", "join A\njoin B\nkill X B bow\npickup B\nkill A B sword\nwait 2\nkill A B\n");
		// X never joined, so the first kill has no killer and keeps its message. With time 1,
		// '&6%protectionTime%s' reaches A as #61s. 'wait 2' lets the end message fire, and the
		// last kill, which drops nothing, sends no start message.
		assertTrue(printed.endsWith("B was slain by X\nB picked up bow\n[A] #61s\n#cA #ekilled #cB!\n[A] over\n#cA #ekilled #cB!\n"));
	}

	@Test
	public void onlyTheKillerOrBypassMayPickUpUntilTheTimeIsOver() throws Exception {
		// Each pickup tries every item still lying in the world, so the sword B was refused is
		// offered next to C, who holds lootprotect.bypass.
		String printed = run("protectionTime: 1\n", "join A\njoin B\njoin C lootprotect.bypass\nkill A B sword\npickup B\npickup C\nkill A B bow\npickup A\nkill A B axe\nwait 2\npickup B\n");
		assertTrue(printed.contains("B may not pick up sword\nC picked up sword\n"));
		assertTrue(printed.contains("A picked up bow\n"));
		assertTrue(printed.endsWith("B picked up axe\n"));
	}

	@Test
	public void membersOfTheKillersFactionMayPickUp() throws Exception {
		for (String[] factions : new String[][] { { "1.6.9.5-U0.6.21", "FactionsUUID plugin found!" }, { "2.14.0", "] Factions plugin found!" } }) {
			String printed = run("allowSameFactionUUIDPickup: true\nallowSameFactionPickup: true\n", "join A\njoin B\njoin C\njoin D\nfaction A red\nfaction C red\nfaction D blue\nkill A B sword\npickup B\npickup D\npickup C\n", factions[0]);
			assertTrue(printed.contains(factions[1]));
			// B, the victim without a faction, and D of blue are refused, while C shares red with
			// killer A.
			assertTrue(printed.endsWith("B may not pick up sword\nD may not pick up sword\nC picked up sword\n"));
		}
	}

	@Test
	public void reloadNeedsPermission() throws Exception {
		String printed = run("noPermission: '&4No!'\n", "join A lootprotect.reload\njoin B\nas B lootprotect reload\nas A lootprotect reload\nlootprotect\nfoo\n");
		assertTrue(printed.contains("[B] #4No!\n"));
		assertTrue(printed.endsWith("[A] #aLootProtect reloaded!\nUsage: /lootprotect reload\nUnknown command.\n"));
	}
}
