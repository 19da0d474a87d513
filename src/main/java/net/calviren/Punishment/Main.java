/*
 * Starts the plug-in when the server enables it and writes its state back when the server disables
 * it. onEnable makes the data folder, loads the ban list and punishment log through ListStore,
 * binds each command name to its executor, registers the listener and logs a start line. onDisable
 * logs a stop line and then saves both files. Mutes, freezes and reports sit only in static
 * collections that every command and the listener share, and nothing here writes them to disk.
 */
package net.calviren.Punishment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import net.calviren.Punishment.commands.Ban;
import net.calviren.Punishment.commands.BanCheck;
import net.calviren.Punishment.commands.BanList;
import net.calviren.Punishment.commands.Freeze;
import net.calviren.Punishment.commands.Kick;
import net.calviren.Punishment.commands.Mute;
import net.calviren.Punishment.commands.PunCheck;
import net.calviren.Punishment.commands.PunPardon;
import net.calviren.Punishment.commands.Punishment;
import net.calviren.Punishment.commands.Report;
import net.calviren.Punishment.commands.ReportClaim;
import net.calviren.Punishment.commands.ReportDelete;
import net.calviren.Punishment.commands.ReportList;
import net.calviren.Punishment.commands.Unban;
import net.calviren.Punishment.commands.Unfreeze;
import net.calviren.Punishment.commands.Unmute;
import net.calviren.Punishment.commands.Warn;
import net.calviren.Punishment.util.ListStore;

import org.bukkit.block.Block;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	public PunLogger log;
	/**
	 * Null until onEnable assigns it, so no command or listener may touch either store before the
	 * plug-in is enabled.
	 */
	public static ListStore bannedPlayers;
	public static ListStore punishmentLog;
	public final EventListener listener = new EventListener(this);
	public static final HashMap<String, ArrayList<Block>> frozenPlayers = new HashMap<String, ArrayList<Block>>();
	public static ArrayList<String> mutedPlayers = new ArrayList<String>();
	// Open help reports, from the reporter's name to their message.
	public static final HashMap<String, String> playerReports = new HashMap<String, String>();

	public void onEnable() {
		log = new PunLogger(this);

		String pluginFolder = this.getDataFolder().getAbsolutePath();
		// Does nothing when the folder exists, but it must run before load, because createNewFile
		// throws an IOException when the parent folder is missing.
		new File(pluginFolder).mkdirs();

		bannedPlayers = new ListStore(new File(pluginFolder + File.separator + "bannedplayers.txt"));
		punishmentLog = new ListStore(new File(pluginFolder + File.separator + "punishment.log"));
		
		// Both files are read back at start, so the first save keeps the former runs' log lines.
		bannedPlayers.load();
		punishmentLog.load();
		
		// getCommand gives null for a name absent from plugin.yml, so a missing entry throws a
		// NullPointerException here and the rest of enabling is skipped.
		getCommand("punishment").setExecutor(new Punishment(this));
		getCommand("warn").setExecutor(new Warn(this));
		getCommand("mute").setExecutor(new Mute(this));
		getCommand("unmute").setExecutor(new Unmute(this));
		getCommand("freeze").setExecutor(new Freeze(this));
		getCommand("unfreeze").setExecutor(new Unfreeze(this));
		getCommand("kick").setExecutor(new Kick(this));
		getCommand("ban").setExecutor(new Ban(this));
		getCommand("unban").setExecutor(new Unban(this));
		getCommand("pardon").setExecutor(new PunPardon(this));
		getCommand("banlist").setExecutor(new BanList(this));
		getCommand("bancheck").setExecutor(new BanCheck(this));
		getCommand("report").setExecutor(new Report(this));
		getCommand("reportlist").setExecutor(new ReportList(this));
		getCommand("reportclaim").setExecutor(new ReportClaim(this));
		getCommand("reportdelete").setExecutor(new ReportDelete(this));
		getCommand("puncheck").setExecutor(new PunCheck(this));
		
		getServer().getPluginManager().registerEvents(listener, this);
		// SimpleDateFormat also formats a Long as epoch milliseconds, giving day, month and year
		// followed by 24-hour time.
		SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		// ListStore drops exact duplicates, so a second start within the same second and version
		// writes no new line.
		punishmentLog.add("[" +date.format(System.currentTimeMillis()) + "] " + "Starting Punishment v: " + getDescription().getVersion());
	}
	
	public void onDisable()
	{
		SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		punishmentLog.add("[" +date.format(System.currentTimeMillis()) + "] " + "Stopping Punishment v: " + getDescription().getVersion());
		// Each save overwrites its whole file with the in-memory list.
		bannedPlayers.save();
		punishmentLog.save();
	}
}
