package net.calviren.Punishment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/** Loads the built plug-in into a new stand-in server in a fresh folder, as the console does. */
abstract class ServerTest {
	static final File CLASSES = new File("target/classes");

	@TempDir
	File folder;
	Server server;
	Main main;
	final Console console = new Console();

	@BeforeEach
	void start() throws Exception {
		// The plug-in's in-memory state is static, and each test has a server of its own.
		Main.mutedPlayers.clear();
		Main.frozenPlayers.clear();
		Main.playerReports.clear();
		server = new Server(folder);
		main = (Main) server.load(CLASSES);
	}

	Player join(String name, String... nodes) {
		return server.join(name, false, List.of(nodes));
	}

	/** Runs the command line for the sender and returns the last message the sender got. */
	String run(CommandSender sender, String line) {
		server.dispatch(sender, line);
		return last(sender);
	}

	static List<String> messages(CommandSender sender) {
		return sender instanceof Player ? ((Player) sender).messages : ((Console) sender).messages;
	}

	static String last(CommandSender sender) {
		List<String> messages = messages(sender);
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	String lastLogLine() throws IOException {
		List<String> log = Files.readAllLines(new File(folder, "plugins/Punishment/punishment.log").toPath());
		return log.get(log.size() - 1);
	}
}
