/*
 * Deletes an online player's active report from Main.playerReports without teleporting anyone,
 * then records who deleted it in the server log and the persistent punishment log. A report filed
 * by a player who is now offline cannot be reached, because the name is resolved against online
 * players first.
 */
package net.calviren.Punishment.commands;

import java.text.SimpleDateFormat;

import net.calviren.Punishment.Main;
import net.calviren.Punishment.util.ListStore;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReportDelete implements CommandExecutor {

	private Main plugin;
	
	public ListStore punishmentLog;
	
	public ReportDelete(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("reportdelete")) {
			
			if(args.length == 1) {
				
				// The name is matched to an online player, and the map is keyed with that player's
				// exact name rather than the typed argument.
				Player p = Bukkit.getPlayer(args[0]);
				if(p != null) {
					
					if(Main.playerReports.containsKey(p.getName())) {
						
						// Removing the entry frees the reporter to file a new report, since Report
						// refuses anyone who still has one.
						Main.playerReports.remove(p.getName());
						cs.sendMessage("§eDeleted§a " + p.getName() + "'s §eactive report.");
						plugin.log.info(p.getName() + "'s report was deleted by " + cs.getName() + ".");
						SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
						Main.punishmentLog.add("[" + format.format(System.currentTimeMillis()) + "] " + p.getName() + "'s report was deleted by " + cs.getName() + ".");
						Main.punishmentLog.save();
						
					} else {
						cs.sendMessage("§cThis player has no active report to delete.");
					}
					
				} else {
					// Offline and unknown names give the same reply as having no report.
					cs.sendMessage("§cThis player has no active report to delete.");
				}
				
			} else {
				cs.sendMessage("§cIncorrect syntax. Usage: /reportdelete <player>");
			}
			
		}
		return true;
	}
}
