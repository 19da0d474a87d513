/*
 * Checks what the event listener does to players. A frozen player's moves, blocks, commands, boat
 * and ender pearls are stopped, and a muted player's chat reaches nobody. Mutes and freezes resume
 * after a rejoin, banned names are refused at login, and a reporter who leaves or is kicked loses
 * the report.
 */
package net.calviren.Punishment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ListenerTest extends ServerTest {

	@Test
	void aFrozenPlayerIsHeldUntilUnfrozen() {
		// Steve holds the warn node, so the refusal below comes from the freeze, not from
		// permissions.
		Player steve = join("Steve", "punishment.warn");
		Player alex = join("Alex");
		server.ride(alex);
		// Both players sit in boats, which shows that only the frozen player is taken out.
		server.ride(steve);
		run(console, "/freeze Steve");

		assertFalse(server.move(steve, new Location(5, 5, 5)));
		// The refused move leaves Steve at the spot where he joined.
		assertEquals("0.0 64.0 0.0", steve.getLocation().toString());
		assertFalse(steve.isInsideVehicle());
		assertTrue(alex.isInsideVehicle());
		assertFalse(server.place(steve));
		assertEquals("§cYou are frozen and cannot place blocks.", last(steve));
		assertFalse(server.breakBlock(steve));
		assertEquals("§cYou are frozen and cannot destroy blocks.", last(steve));
		assertEquals("§cYou are frozen and cannot run commands.", run(steve, "/warn Alex"));
		assertTrue(alex.messages.isEmpty());
		assertFalse(server.use(steve, Material.ENDER_PEARL));
		assertEquals("§cYou are frozen and cannot use enderpearls.", last(steve));
		// Using an empty hand is still allowed; only ender pearls are blocked.
		assertTrue(server.use(steve, Material.AIR));

		run(console, "/unfreeze Steve");
		assertTrue(server.move(steve, new Location(5, 5, 5)));
		assertEquals("5.0 5.0 5.0", steve.getLocation().toString());
	}

	@Test
	void aMutedPlayersChatReachesNobody() {
		Player steve = join("Steve");
		Player alex = join("Alex");
		run(console, "/mute Steve");
		assertFalse(server.chat(steve, "hi"));
		assertEquals("§cYou are muted.", last(steve));
		assertTrue(alex.messages.isEmpty());
		run(console, "/unmute Steve");
		assertTrue(server.chat(steve, "hi"));
		assertEquals("<Steve> hi", last(alex));
	}

	@Test
	void mutesAndFreezesOutlastAQuit() {
		// Steve has joined once but is now offline, so the mute is refused.
		server.quit(join("Steve"));
		run(console, "/mute Steve");
		assertEquals("§cYou cannot mute an offline player.", last(console));
		Player steve = join("Steve");
		run(console, "/mute Steve");
		run(console, "/freeze Steve");
		server.quit(steve);
		steve = join("Steve");
		// On rejoining, the mute notice comes before the freeze notice.
		assertEquals(List.of("§cYou were muted before disconnecting. Resuming mute.",
				"§cYou were frozen before disconnecting. Resuming freeze."), steve.messages);
	}

	@Test
	void aBannedNameIsRefusedWhateverTheCasing() {
		run(console, "/ban StEvE");
		assertNull(join("Steve"));
		// The name was stored lower-cased, so every casing of it is refused at login.
		assertNull(join("STEVE"));
	}

	@Test
	void aReporterWhoLeavesLosesTheReport() {
		Player staff = join("Staff", "punishment.report.list");
		Player bob = join("Bob", "punishment.report");
		Player amy = join("Amy", "punishment.report");
		run(bob, "/report help");
		run(amy, "/report help");
		server.quit(bob);
		assertEquals("§aBob §ehas left the game. Auto deleting report.", last(staff));
		// A kick ends the report just as a quit does.
		run(console, "/kick Amy");
		assertEquals("§aAmy §ehas left the game. Auto deleting report.", last(staff));
		assertTrue(Main.playerReports.isEmpty());
	}
}
