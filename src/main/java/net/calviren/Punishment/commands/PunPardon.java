package net.calviren.Punishment.commands;

import java.text.SimpleDateFormat;

import net.calviren.Punishment.Main;
import net.calviren.Punishment.util.ListStore;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PunPardon implements CommandExecutor
{
	private Main plugin;
	public ListStore bannedPlayers;
	public ListStore punishmentLog;
	
	public PunPardon(Main plugin)
	{
		this.plugin = plugin;
	}
	
	/**
	 * Works on the raw argument, not an online player, so an offline banned name can be pardoned.
	 * The name is lower-cased to match how bans are stored.
	 */
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(args.length != 1)
		{
			cs.sendMessage("§cIncorrect syntax. Use: /pardon <player>");
			return true;
		}
		if(!plugin.bannedPlayers.contains(args[0].toLowerCase()))
		{
			cs.sendMessage("§cThat player is not banned from the server.");
			return true;
		}
		if (plugin.bannedPlayers.contains(args[0].toLowerCase()))
		{
			// Removal is in memory only. The ban list reaches disk in Main.onDisable.
			plugin.bannedPlayers.remove(args[0].toLowerCase());
			plugin.log.info(args[0] + " was unbanned from the server by " + cs.getName() + ".");
			cs.sendMessage("§a" + args[0] + " §ewas unbanned from the server.");
			SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			plugin.punishmentLog.add("[" +date.format(System.currentTimeMillis()) + "] " + args[0] + " was unbanned from the server by " +cs.getName() + ".");
		}
		return true;
	}
}
