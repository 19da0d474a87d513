package net.calviren.Punishment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import net.calviren.Punishment.commands.PunBan;
import net.calviren.Punishment.commands.PunFreeze;
import net.calviren.Punishment.commands.PunKick;
import net.calviren.Punishment.commands.PunMute;
import net.calviren.Punishment.commands.PunPardon;
import net.calviren.Punishment.commands.PunWarn;
import net.calviren.Punishment.util.ListStore;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. It owns the ban list, the punishment log and the static freeze and mute
 * state that the commands and listener share.
 */
public class PunMain extends JavaPlugin
{
	public PunLogger log;
	public ListStore bannedPlayers;
	public ListStore punishmentLog;
	public final PunListener pl = new PunListener(this);
	/**
	 * Static and in memory only. onDisable saves neither map nor list, so freezes and mutes end
	 * when the plugin stops.
	 */
	public static final HashMap<Player, ArrayList<Block>> frozenPlayers = new HashMap<Player, ArrayList<Block>>();
	public static ArrayList<String> mutedPlayers = new ArrayList<String>();

	public void onEnable() {
		log = new PunLogger(this);

		String pluginFolder = this.getDataFolder().getAbsolutePath();
		// The data folder is created first so that both files below have a parent directory.
		new File(pluginFolder).mkdirs();

		bannedPlayers = new ListStore(new File(pluginFolder + File.separator + "bannedplayers.txt"));
		punishmentLog = new ListStore(new File(pluginFolder + File.separator + "punishment.log"));
		
		// Only the ban list is read back at start. punishmentLog is not loaded here.
		bannedPlayers.load();
		
		// getCommand returns null for a name not declared in plugin.yml, so each of these commands
		// must be declared there.
		getCommand("warn").setExecutor(new PunWarn(this));
		getCommand("mute").setExecutor(new PunMute(this));
		getCommand("freeze").setExecutor(new PunFreeze(this));
		getCommand("kick").setExecutor(new PunKick(this));
		getCommand("ban").setExecutor(new PunBan(this));
		getCommand("pardon").setExecutor(new PunPardon(this));
		
		getServer().getPluginManager().registerEvents(new PunListener(this), this);
		getServer().getPluginManager().registerEvents(pl, this);
		// Every log line starts with this stamp: day-month-year, then 24-hour time.
		SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		punishmentLog.add("[" +date.format(System.currentTimeMillis()) + "] " + "Starting Punishment v: " + getDescription().getVersion());
	}
	
	public void onDisable()
	{
		SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		punishmentLog.add("[" +date.format(System.currentTimeMillis()) + "] " + "Stopping Punishment v: " + getDescription().getVersion());
		// Both stores are written to disk here, when the plugin stops.
		bannedPlayers.save();
		punishmentLog.save();
	}
}
