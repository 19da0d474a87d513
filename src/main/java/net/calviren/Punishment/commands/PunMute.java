/*
 * Toggles a mute on an online player through the shared Main.mutedPlayers collection, which
 * PunListener checks so it can cancel that player's chat. A name that is not yet present is added
 * and reported as muted. A name that is already present is removed and reported as unmuted. Both
 * paths write to the server log and add a timestamped line to the punishment log.
 */
package net.calviren.Punishment.commands;

import java.text.SimpleDateFormat;

import net.calviren.Punishment.Main;
import net.calviren.Punishment.util.ListStore;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PunMute implements CommandExecutor
{
	private Main plugin;
	public ListStore punishmentLog;
	
	public PunMute(Main plugin)
	{
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) 
	{
		if (args.length != 1)
		{
			cs.sendMessage("§cIncorrect syntax. Use: /mute <player>");
			return true;
		}
		// Null means no online player matched the argument, so offline players cannot be muted or
		// unmuted here.
		Player mute = plugin.getServer().getPlayer(args[0]);
		if (mute == null)
		{
			cs.sendMessage("§cYou cannot mute an offline player.");
			return true;
		}
		if (mute == cs)
		{
			cs.sendMessage("§cYou cannot mute yourself.");
			return true;
		}
		
			if (!Main.mutedPlayers.contains(mute.getName()))
			{
				// The name is stored as getName() returns it, the same form PunListener tests on
				// chat.
				Main.mutedPlayers.add(mute.getName());
				mute.sendMessage("§cYou have been muted by a staff member.");
				plugin.log.info(mute.getName() + " was muted by " + cs.getName() + ".");
				cs.sendMessage("§a" +mute.getName() + " §ehas been muted.");
				SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				plugin.punishmentLog.add("[" +date.format(System.currentTimeMillis()) + "] " + mute.getName() + " was muted by " +cs.getName() + ".");
				return true;
			}
			else if (Main.mutedPlayers.contains(mute.getName()))
			{
				Main.mutedPlayers.remove(mute.getName());
				mute.sendMessage("§cYou have been unmuted by a staff member.");
				plugin.log.info(mute.getName() + " was unmuted by " + cs.getName() + ".");
				cs.sendMessage("§a" +mute.getName() + " §ehas been unmuted.");
				SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				plugin.punishmentLog.add("[" +date.format(System.currentTimeMillis()) + "] " + mute.getName() + " was unmuted by " +cs.getName() + ".");
				return true;
			}		
		return true;
	}
}
