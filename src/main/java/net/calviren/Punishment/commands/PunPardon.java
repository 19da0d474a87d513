package net.calviren.Punishment.commands;

import java.text.SimpleDateFormat;

import net.calviren.Punishment.PunMain;
import net.calviren.Punishment.util.ListStore;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PunPardon implements CommandExecutor
{
	private PunMain plugin;
	public ListStore bannedPlayers;
	public ListStore punishmentLog;
	
	public PunPardon(PunMain plugin)
	{
		this.plugin = plugin;
	}
	
	/**
	 * Works on the raw argument, not an online player, so an offline banned name can be pardoned.
	 * The name must match the stored entry.
	 */
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(args.length != 1)
		{
			cs.sendMessage("§cIncorrect syntax. Use: /pardon <player>");
			return true;
		}
		if(!plugin.bannedPlayers.contains(args[0]))
		{
			cs.sendMessage("§cThat player is not banned from the server.");
			return true;
		}
		if (plugin.bannedPlayers.contains(args[0]))
		{
			// Removal is in memory only. The ban list reaches disk in PunMain.onDisable.
			plugin.bannedPlayers.remove(args[0]);
			plugin.log.info(args[0] + " was unbanned from the server by " + cs.getName() + ".");
			cs.sendMessage("§a" + args[0] + " §ewas unbanned from the server.");
			SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			plugin.punishmentLog.add("[" +date.format(System.currentTimeMillis()) + "] " + args[0] + " was unbanned from the server by " +cs.getName() + ".");
		}
		return true;
	}
}
