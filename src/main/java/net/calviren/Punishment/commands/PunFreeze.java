/*
 * Toggles a freeze on an online player: the first call adds the player's name to
 * Main.frozenPlayers, and the next call removes it. PunListener checks that map on each move and
 * holds the player in place. Each toggle tells both the target and the sender, writes to the
 * server log and adds a timestamped line to the plugin's punishment log.
 */
package net.calviren.Punishment.commands;

import java.text.SimpleDateFormat;

import net.calviren.Punishment.Main;
import net.calviren.Punishment.util.ListStore;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PunFreeze implements CommandExecutor
{
	private Main plugin;
	public ListStore punishmentLog;
	
	public PunFreeze(Main plugin)
	{
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// Exactly one argument is accepted. Returning true after the usage text stops Bukkit from
		// also printing the command's usage.
		if (args.length != 1)
		{
			cs.sendMessage("§cIncorrect syntax. Use: /freeze <player>");
			return true;
		}
		Player freeze = plugin.getServer().getPlayer(args[0]);
		if (freeze == null)
		{
			cs.sendMessage("§cYou cannot freeze an offline player.");
			return true;
		}
		// This is a reference check against the sender, so a console sender never matches.
		if (freeze == cs)
		{
			cs.sendMessage("§cYou cannot freeze yourself.");
			return true;
		}
		if (!Main.frozenPlayers.containsKey(freeze.getName()))
			{
				// Only the key matters; the null value is never read.
				Main.frozenPlayers.put(freeze.getName(), null);
				freeze.sendMessage("§cYou have been frozen by a staff member.");
				plugin.log.info(freeze.getName() + " was frozen by " +cs.getName() + ".");
				cs.sendMessage("§a" +freeze.getName() + " §ehas been frozen.");
				SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				plugin.punishmentLog.add("[" +date.format(System.currentTimeMillis()) + "] " + freeze.getName() + " was frozen by " +cs.getName() + ".");
				return true;
			}
			else if (Main.frozenPlayers.containsKey(freeze.getName()))
			{
				Main.frozenPlayers.remove(freeze.getName());
				freeze.sendMessage("§cYou have been unfrozen by a staff member.");
				plugin.log.info(freeze.getName() + " was unfrozen by " +cs.getName() + ".");
				cs.sendMessage("§a" +freeze.getName() + " §ehas been unfrozen.");
				SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				plugin.punishmentLog.add("[" +date.format(System.currentTimeMillis()) + "] " + freeze.getName() + " was unfrozen by " +cs.getName() + ".");
				return true;
			}
		return true;
	}
}
