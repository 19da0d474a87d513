/*
 * Runs each command through the server's dispatch as the console or as a joined player. Each test
 * then checks the replies, the shared static maps and lists, the ban store and the last line of
 * the log file on disk. The base class gives every test a fresh server and cleared static state,
 * so no test depends on another's bans, mutes or reports. Most checks compare the sender's last
 * message, which run returns.
 */
package net.calviren.Punishment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import net.calviren.Punishment.commands.PunBan;
import net.calviren.Punishment.commands.PunFreeze;
import net.calviren.Punishment.commands.PunUnfreeze;

class CommandsTest extends ServerTest {

	@Test
	void helpListsALineForEachNodeHeld() {
		// Steve holds only the help node and the ban-list node, so the help shows just its header
		// and the two matching command lines.
		Player steve = join("Steve", "punishment.punishment", "punishment.ban.list");
		run(steve, "/punishment");
		assertEquals(List.of("§eAvailable Punishment Commands:", "§a/punishment: §eDisplays available Punishment commands.",
				"§a/banlist: §eList all players currently banned from the server."), steve.messages);
		run(console, "/punishment");
		// 16 is the header plus fifteen command lines.
		assertEquals(16, messages(console).size());
	}

	@Test
	void warnTellsThePlayerTheReasonAndLogsIt() throws Exception {
		Player steve = join("Steve");
		assertEquals("§aSteve §ehas been warned.", run(console, "/warn Steve spam chat"));
		// Each reason word is followed by a space, so the reason ends in a trailing space, both
		// here and in the log line.
		assertEquals("§cYou have been warned by a staff member. Reason: §espam chat ", last(steve));
		// The log is read from the file on disk, so the warning is already written there while the
		// plugin is still running.
		assertTrue(lastLogLine().endsWith("] Steve was warned by CONSOLE for reason: spam chat "));
	}

	@Test
	void muteAndUnmute() throws Exception {
		Player steve = join("Steve");
		assertEquals("§aSteve §ehas been muted.", run(console, "/mute Steve"));
		assertEquals("§cYou have been muted by a staff member.", last(steve));
		assertTrue(Main.mutedPlayers.contains("Steve"));
		// The lower-cased name still unmutes him, and the reply and the log use the online
		// player's own casing.
		assertEquals("§aSteve §ehas been unmuted.", run(console, "/unmute steve"));
		assertEquals("§cYou have been unmuted by a staff member.", last(steve));
		assertTrue(lastLogLine().endsWith("] Steve was unmuted by CONSOLE."));
	}

	@Test
	void freezeAndUnfreeze() {
		Player steve = join("Steve");
		// The words after the name become the freeze reason, as they do for /warn.
		assertEquals("§aSteve §ehas been frozen.", run(console, "/freeze Steve x ray"));
		assertEquals("§cYou have been frozen by a staff member. Reason: §ex ray ", last(steve));
		assertTrue(Main.frozenPlayers.containsKey("Steve"));
		assertEquals("§aSteve §ehas been unfrozen.", run(console, "/unfreeze Steve"));
		assertFalse(Main.frozenPlayers.containsKey("Steve"));
	}

	@Test
	void kickDisconnectsThePlayer() throws Exception {
		join("Steve");
		assertEquals("§aSteve §ewas kicked from the server.", run(console, "/kick Steve"));
		assertNull(server.getPlayer("Steve"));
		assertTrue(lastLogLine().endsWith("] Steve was kicked from the server by CONSOLE."));
	}

	@Test
	void banKicksAnOnlinePlayerByTheFullNameAndBansAnOfflineOneByName() {
		join("Steve");
		// "Ste" matches the online Steve by prefix, so the ban uses his full name and removes him
		// from the server.
		assertEquals("§aSteve §ewas banned from the server.", run(console, "/ban Ste"));
		assertNull(server.getPlayer("Steve"));
		assertEquals("§aZed §ewas banned from the server.", run(console, "/ban Zed"));
		// Both names are stored lower-cased, in the order they were banned. Zed was never online
		// and is banned by the name as typed.
		assertEquals(List.of("steve", "zed"), Main.bannedPlayers.getValues());
	}

	@Test
	void olderBanAndFreezeClassesKeepTheMatchedPlayersFullName() {
		join("Steve");
		// The older command classes are called directly, so no permission check applies. PunBan
		// stores the matched name without lower-casing it.
		new PunBan(main).onCommand(console, new Command("ban"), "ban", new String[] { "Ste" });
		assertEquals(List.of("Steve"), Main.bannedPlayers.getValues());
		join("Amy");
		new PunFreeze(main).onCommand(console, new Command("freeze"), "freeze", new String[] { "Amy" });
		new PunUnfreeze(main).onCommand(console, new Command("unfreeze"), "unfreeze", new String[] { "Amy" });
		assertEquals("§aAmy §ehas been unfrozen.", last(console));
		assertTrue(Main.frozenPlayers.isEmpty());
	}

	@Test
	void unbanAndPardonLiftABanWhateverTheCasing() {
		run(console, "/ban Steve");
		// The store keeps each value once, so the second ban adds nothing and a single unban
		// clears it.
		run(console, "/ban Steve");
		assertEquals("§aSteve §ewas unbanned from the server.", run(console, "/unban Steve"));
		assertEquals("§aSteve §eis not currently banned from the server.", run(console, "/bancheck Steve"));
		run(console, "/ban Zed");
		// The reply echoes the name as typed, although the ban was stored as zed.
		assertEquals("§aZED §ewas unbanned from the server.", run(console, "/pardon ZED"));
		assertEquals("§cThat player is not banned from the server.", run(console, "/pardon Zed"));
	}

	@Test
	void banListAndBanCheck() {
		run(console, "/ban Zed");
		run(console, "/ban Amy");
		// The messages sent before the listing are counted, so the subList picks out just the
		// three lines that the listing adds.
		int before = messages(console).size();
		run(console, "/banlist");
		assertEquals(List.of("§eThere are §a2 §ebanned players.", "§azed", "§aamy"), messages(console).subList(before, before + 3));
		// The check matches whatever the casing and echoes the name as typed.
		assertEquals("§aAMY §eis currently banned from the server.", run(console, "/bancheck AMY"));
	}

	@Test
	void reportTellsOnlineStaffAndIsListed() {
		// Only Staff holds the report-list node. Other holds no nodes and gets no message about
		// the report.
		Player staff = join("Staff", "punishment.report.list");
		Player other = join("Other");
		Player bob = join("Bob", "punishment.report");
		assertEquals("§eReport submitted. Please wait for a staff members response.", run(bob, "/report grief at spawn"));
		assertEquals("§aBob§e has submitted a report: grief at spawn", last(staff));
		assertNull(last(other));
		// A player can have only one open report, so a second one is refused.
		assertEquals("§cYou have already submitted a report. Please wait.", run(bob, "/report again"));
		assertEquals("§aBob: §egrief at spawn", run(staff, "/reportlist"));
		// The count line comes just before the single entry line.
		assertEquals("§eThere are §a1 §eactive reports.", messages(staff).get(messages(staff).size() - 2));
	}

	@Test
	void reportClaimMovesTheStaffToTheReporter() {
		Player staff = join("Staff", "punishment.report.claim");
		Player bob = join("Bob", "punishment.report");
		run(bob, "/report help");
		// Bob moves after reporting, and the claim sends Staff to Bob's new spot, then drops the
		// report.
		server.move(bob, new Location(5, 6, 7));
		assertEquals("§eClaimed§a Bob's §eactive report.", run(staff, "/reportclaim Bob"));
		assertEquals("5.0 6.0 7.0", staff.getLocation().toString());
		assertTrue(Main.playerReports.isEmpty());
	}

	@Test
	void reportDelete() {
		Player bob = join("Bob", "punishment.report");
		run(bob, "/report help");
		assertEquals("§eDeleted§a Bob's §eactive report.", run(console, "/reportdelete Bob"));
		// The deletion leaves no open reports, as the count shows.
		assertEquals("§eThere are §a0 §eactive reports.", run(console, "/reportlist"));
	}

	@Test
	void punCheckShowsAKnownPlayersState() {
		// Steve needs the report node so that his own /report goes through.
		Player steve = join("Steve", "punishment.report");
		run(steve, "/report help");
		run(console, "/mute Steve");
		run(console, "/puncheck Steve");
		List<String> messages = messages(console);
		// The check sends five lines: the name, then the report, mute, freeze and ban states.
		assertEquals(List.of("§ePunishment Player Check: §aSteve", "§eActive Report: §aTrue", "§eMuted: §aTrue", "§eFrozen: §cFalse", "§eBanned: §cFalse"),
				messages.subList(messages.size() - 5, messages.size()));
		run(console, "/ban Steve");
		// The ban line is the last of the five, so the last message shows it.
		assertEquals("§eBanned: §aTrue", run(console, "/puncheck Steve"));
		// A name that never joined is reported as not found.
		assertEquals("§cPunishment check failed. Player not found.", run(console, "/puncheck Nobody"));
	}

	@Test
	void errorPaths() {
		// Staff joins as an operator who holds no nodes.
		Player staff = server.join("Staff", true, List.of());
		Player immune = join("Immune", "punishment.immune.warn", "punishment.immune.mute", "punishment.immune.freeze",
				"punishment.immune.kick", "punishment.immune.ban");
		// Immune lacks the warn node, so the permission check refuses the command before it runs.
		assertEquals("§cYou do not have permission to use /warn.", run(immune, "/warn Staff"));
		for (String line : List.of("/punishment x", "/warn", "/mute", "/unmute", "/freeze", "/unfreeze", "/kick", "/ban", "/unban",
				"/pardon", "/banlist x", "/bancheck", "/report", "/reportlist x", "/reportclaim", "/reportdelete", "/puncheck")) {
			// Each command with the wrong number of arguments replies with its own usage line, so
			// only the shared start of the message is compared.
			assertTrue(run(console, line).startsWith("§cIncorrect syntax. Us"), line);
		}
		Map<String, String> done = Map.of("warn", "warned", "mute", "muted", "freeze", "frozen", "kick", "kicked from the server",
				"ban", "banned from the server");
		// Staff may not target themselves, and a target who holds the matching immune node is
		// refused.
		done.forEach((command, what) -> {
			assertEquals("§cYou cannot " + command + " yourself.", run(staff, "/" + command + " Staff"));
			assertEquals("§cThis player cannot be " + what + ".", run(staff, "/" + command + " Immune"));
		});
		// Ban is left out here because, as the ban test shows, an offline name can be banned.
		for (String command : List.of("warn", "mute", "freeze", "kick")) {
			assertEquals("§cYou cannot " + command + " an offline player.", run(staff, "/" + command + " Nobody"));
		}
		// The one message Immune got is the permission refusal, so none of the refused commands
		// reached them.
		assertEquals(1, immune.messages.size());
		join("Steve");
		// Repeating a mute or a freeze is refused, and so is undoing a mute, freeze or ban that is
		// not in place.
		run(staff, "/mute Steve");
		assertEquals("§cThis player is already muted.", run(staff, "/mute Steve"));
		run(staff, "/freeze Steve");
		assertEquals("§cThis player is already frozen.", run(staff, "/freeze Steve"));
		assertEquals("§cThat player is not muted.", run(staff, "/unmute Staff"));
		assertEquals("§cThat player is not frozen.", run(staff, "/unfreeze Nobody"));
		assertEquals("§cThat player is not banned from the server.", run(staff, "/unban Steve"));
		assertEquals("§cThis player has no active report to claim.", run(staff, "/reportclaim Steve"));
		assertEquals("§cThis player has no active report to delete.", run(staff, "/reportdelete Steve"));
	}
}
