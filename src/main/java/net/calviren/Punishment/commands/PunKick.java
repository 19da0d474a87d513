/*
 * Kicks an online player, with an optional reason, then reports it to the sender, the server log
 * and the plugin's punishment log as a timestamped line. It keeps no state of its own; the reason
 * is rebuilt on each call from the words after the name.
 */
package net.calviren.Punishment.commands;

import java.text.SimpleDateFormat;

import net.calviren.Punishment.Main;
import net.calviren.Punishment.util.ListStore;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PunKick implements CommandExecutor
{
	private Main plugin;
	public ListStore punishmentLog;
	
	public PunKick(Main plugin)
	{
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (args.length == 0)
		{
			cs.sendMessage("§cIncorrect syntax. Use: /kick <player> [reason]");
			return true;
		}
		Player kick = plugin.getServer().getPlayer(args[0]);
		if (kick == null)
		{
			cs.sendMessage("§cYou cannot kick an offline player.");
			return true;
		}
		// This is a reference check against the sender, so a console sender never matches and only
		// players are stopped from kicking themselves.
		if (kick == cs)
		{
			cs.sendMessage("§cYou cannot kick yourself.");
			return true;
		}
		String message = "";
		if (args.length > 1) 
		{
			// Joins every word after the name and puts a space after each one: "/kick Steve spam
			// flood" gives "spam flood " with a trailing space.
			for (int i = 1; i < args.length; i++) {
				message = message + args[i] + " ";
			}
			kick.kickPlayer("You have been kicked from the server. Reason: " + message);
			plugin.log.info(kick.getName() + " was kicked from the server by " + cs.getName() + " for reason: " + message);
			cs.sendMessage("§a" + kick.getName() + " §ewas kicked from the server.");
			// The pattern gives day-month-year with 24-hour time, and a new formatter is built on
			// each call.
			SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			plugin.punishmentLog.add("[" +date.format(System.currentTimeMillis()) + "] " + kick.getName() + " was kicked from the server by " +cs.getName() + " for reason: " + message);
			return true;
		}
		else
		{
			kick.kickPlayer("You have been kicked from the server.");
			plugin.log.info(kick.getName() + " was kicked from the server by " + cs.getName() + ".");
			cs.sendMessage("§a" + kick.getName() + " §ewas kicked from the server.");
			SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			plugin.punishmentLog.add("[" +date.format(System.currentTimeMillis()) + "] " + kick.getName() + " was kicked from the server by " +cs.getName() + ".");
			return true;
		}
	}
}
