/*
 * Bans one named player: the name is resolved against online players, a self-ban is refused, and
 * the name is added to the shared ban list kept on Main. An online target is then kicked, and the
 * ban is reported to the server log and to the sender. Last, a timestamped entry goes into the
 * shared punishment log, and both lists are saved.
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

public class PunBan implements CommandExecutor {
	
	private Main plugin;
	
	public ListStore bannedPlayers;
	public ListStore punishmentLog;
	
	public PunBan(Main plugin) 
	{
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) 
	{
		if (args.length != 1)
		{
			cs.sendMessage(ChatColor.RED + "Incorrect syntax. Use: /ban <player>");
			return true;
		}
		
		// Null when no online player matches, in which case the typed argument itself is banned.
		Player ban = plugin.getServer().getPlayer(args[0]);
				
		// Reference comparison, so it is true only when the sender is the player that was found; a
		// console sender never matches.
		if (ban == cs)
		{
			cs.sendMessage(ChatColor.RED + "You cannot ban yourself.");
			return true;
		}
		
		// The online player's full name is stored before the kick, so the login check already
		// refuses an immediate reconnect.
		Main.bannedPlayers.add((ban != null) ? ban.getName() : args[0]);
		
		if (ban != null)
		{
			ban.kickPlayer("You have been banned from the server.");
		}
		
		// Offline players are reported by the name given in the command
		String bannedName = (ban != null) ? ban.getName() : args[0];
		
		plugin.log.info(bannedName + " was banned from the server by " + cs.getName() + ".");
		cs.sendMessage(ChatColor.GREEN + bannedName + " " + ChatColor.YELLOW + "was banned from the server.");

	      // The pattern gives day-month-year followed by 24-hour time, inside the square brackets
	      // of the log line.
	      SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		  
	      Main.punishmentLog.add("[" + format.format(System.currentTimeMillis()) + "] " + bannedName + " was banned from the server by " + cs.getName() + ".");
		  Main.punishmentLog.save();
		  Main.bannedPlayers.save();
		  
		// Returning true, even after a syntax error, stops Bukkit from also printing the command's
		// usage text.
		return true;
	}
}
