/*
 * Lifts a ban by removing the lower-cased name from the ban list held on Main, then records who
 * lifted it in the server log and the punishment log. Both stores are saved on success, and
 * nothing is written when the name is not found.
 */
package net.calviren.Punishment.commands;

import java.text.SimpleDateFormat;

import net.calviren.Punishment.Main;
import net.calviren.Punishment.util.ListStore;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Unban implements CommandExecutor {
	
	private Main plugin;
	
	public ListStore bannedPlayers;
	public ListStore punishmentLog;
	
	public Unban(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("unban")) {
			
			if(args.length == 1) {
				
				// Works on the raw name with no online or played-before check, so offline players
				// can be unbanned. The name is lower-cased to match how bans are stored.
				if(Main.bannedPlayers.contains(args[0].toLowerCase())) {
					
					// Removal uses the same lower-cased key as the lookup above; removing the raw
					// argument would miss "Steve" when it is stored as "steve".
					Main.bannedPlayers.remove(args[0].toLowerCase());
					// Replies echo the name as typed, so the casing shown can differ from the
					// stored entry.
					cs.sendMessage("§a" + args[0] + " §ewas unbanned from the server.");
					plugin.log.info(args[0] + " was unbanned from the server by " + cs.getName() + ".");
					SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
					Main.punishmentLog.add("[" + format.format(System.currentTimeMillis()) + "] " + args[0] + " was unbanned from the server by " + cs.getName() + ".");
					Main.punishmentLog.save();
					// Writes the updated ban list out after the log entry is saved.
					Main.bannedPlayers.save();
					
				} else {
					cs.sendMessage("§cThat player is not banned from the server.");
				}
				
			} else {
				cs.sendMessage("§cIncorrect syntax. Usage: /unban <player>");
			}
			
		}
		return true;
	}
}
