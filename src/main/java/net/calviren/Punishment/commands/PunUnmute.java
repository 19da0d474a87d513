/*
 * Lifts a mute from an online player. The name is resolved to a player, and that player's full
 * name is looked up in the shared muted-players collection on Main. If it is found, it is removed,
 * and the player, the server log and the sender are told. A timestamped entry is then added to the
 * punishment log, which is saved at once. Unknown or offline names get the "not muted" reply.
 */
package net.calviren.Punishment.commands;

import java.text.SimpleDateFormat;

import net.calviren.Punishment.Main;
import net.calviren.Punishment.util.ListStore;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PunUnmute implements CommandExecutor {
	
	private Main plugin;
	
	public ListStore punishmentLog;
	
	public PunUnmute(Main plugin) 
	{
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) 
	{
		if (args.length != 1)
		{
			cs.sendMessage(ChatColor.RED + "Incorrect syntax. Use: /unmute <player>");
			return true;
		}
		
		// Only online players resolve; for anyone else this is null.
		Player mute = plugin.getServer().getPlayer(args[0]);
		
		if (mute == null)
		{
			cs.sendMessage(ChatColor.RED + "That player is not muted.");
			return true;
		}
		
		// The membership test uses the resolved full name, so the entry must have been added under
		// getName() to match.
		if (!Main.mutedPlayers.contains(mute.getName()))
		{
			cs.sendMessage(ChatColor.RED + "That player is not muted.");
			return true;
		}
		
		Main.mutedPlayers.remove(mute.getName());
				
		mute.sendMessage(ChatColor.RED + "You have been unmuted by a staff member.");
		plugin.log.info(mute.getName() + " was unmuted by " + cs.getName() + ".");
		cs.sendMessage(ChatColor.GREEN + mute.getName() + " " + ChatColor.YELLOW + "has been unmuted.");
		    
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			  
		// Same day-month-year and 24-hour timestamp format as the other punishment commands, so
		// the log lines line up.
		Main.punishmentLog.add("[" + format.format(System.currentTimeMillis()) + "] " + mute.getName() + " was unmuted by " + cs.getName() + ".");
		Main.punishmentLog.save();

		return true;
	}
}
