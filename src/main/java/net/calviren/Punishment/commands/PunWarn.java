/*
 * Sends a warning to an online player, with an optional reason made from the words after the name.
 * It records the warning in the server log and as a timestamped line in the plugin's punishment
 * log. Unlike freeze or mute, it changes no shared state, so each repeated warning just adds more
 * log lines.
 */
package net.calviren.Punishment.commands;

import java.text.SimpleDateFormat;

import net.calviren.Punishment.Main;
import net.calviren.Punishment.util.ListStore;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PunWarn implements CommandExecutor
{
	private Main plugin;
	public ListStore punishmentLog;
	
	public PunWarn(Main plugin)
	{
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) 
	{
		// Any count of one or more arguments passes; only a command with no arguments gets the
		// usage text.
		if (args.length == 0)
		{
			cs.sendMessage("§cIncorrect syntax. Use: /warn <player> [reason]");
			return true;
		}
		Player warn = plugin.getServer().getPlayer(args[0]);
		if (warn == null)
		{
			cs.sendMessage("§cYou cannot warn an offline player.");
			return true;
		}
		if (warn == cs)
		{
			cs.sendMessage("§cYou cannot warn yourself.");
			return true;
		}
		String message = "";
		if (args.length > 1) {
			// Puts a space after each word, so "/warn Steve no spam" gives the reason "no spam ".
			for (int i = 1; i < args.length; i++) {
				message = message + args[i] + " ";
			}
			// The reason comes after its own color code, so it shows in a different color from the
			// lead-in text.
			warn.sendMessage("§cYou have been warned by a staff member. Reason: §e" + message);
			plugin.log.info(warn.getName() + " was warned by " + cs.getName() + " for reason: " +message);
			cs.sendMessage("§a" + warn.getName() + " §ehas been warned.");
			SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			plugin.punishmentLog.add("[" + date.format(System.currentTimeMillis()) + "] " + warn.getName() + " was warned by " +cs.getName() + " for reason: " + message);
			return true;
		}
		else
		{
			warn.sendMessage("§cYou have been warned by a staff member.");
			plugin.log.info(warn.getName() + " was warned by " + cs.getName() + ".");
			cs.sendMessage("§a" + warn.getName() + " §ehas been warned.");
			SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			plugin.punishmentLog.add("[" +date.format(System.currentTimeMillis()) + "] " + warn.getName() + " was warned by " +cs.getName() + ".");
			return true;
		}
	}
}
