/*
 * Checks the plugin's files across a start and a stop in a temporary folder. The existing ban and
 * log files are read at start and kept. Stopping adds nothing to the ban file, while the log gains
 * the start and stop lines.
 */
package net.calviren.Punishment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	@TempDir
	File folder;

	@Test
	void startReadsBackTheFormerRunsFilesAndStopWritesBoth() throws Exception {
		File data = new File(folder, "plugins/Punishment");
		data.mkdirs();
		Files.write(new File(data, "bannedplayers.txt").toPath(), List.of("steve"));
		Files.write(new File(data, "punishment.log").toPath(), List.of("[01-01-2020 10:00:00] Steve was banned from the server by CONSOLE."));

		Server server = new Server(folder);
		server.load(ServerTest.CLASSES);
		// The ban read from the file refuses Steve at login.
		assertNull(server.join("Steve", false, List.of()));
		server.stop();

		assertEquals(List.of("steve"), Files.readAllLines(new File(data, "bannedplayers.txt").toPath()));
		List<String> log = Files.readAllLines(new File(data, "punishment.log").toPath());
		// The three lines are the earlier run's line, then the start line and the stop line, each
		// carrying the version from plugin.yml.
		assertEquals(3, log.size());
		assertEquals("[01-01-2020 10:00:00] Steve was banned from the server by CONSOLE.", log.get(0));
		assertTrue(log.get(1).matches("\\[\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d] Starting Punishment v: 1.0"), log.get(1));
		assertTrue(log.get(2).endsWith("] Stopping Punishment v: 1.0"), log.get(2));
	}

	@Test
	void startMakesTheDataFolderAndBothFiles() throws Exception {
		Server server = new Server(folder);
		server.load(ServerTest.CLASSES);
		// Both files exist right after the start, before any stop saves them.
		assertTrue(new File(folder, "plugins/Punishment/bannedplayers.txt").isFile());
		assertTrue(new File(folder, "plugins/Punishment/punishment.log").isFile());
	}
}
