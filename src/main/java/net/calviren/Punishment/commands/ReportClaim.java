/*
 * Claims an online player's active report. It removes the player's entry from Main.playerReports,
 * teleports a player sender to the reporter, and records the claim in the server log and the
 * punishment log. Reports from offline players cannot be claimed here, because the lookup finds
 * online players only.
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

public class ReportClaim implements CommandExecutor {

private Main plugin;
	
	public ListStore punishmentLog;
	
	public ReportClaim(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("reportclaim")) {
			
			if(args.length == 1) {
				
				// Bukkit.getPlayer resolves a partial, case-insensitive name to an online player,
				// and the map is then keyed with p.getName(), so "ste" can reach the entry stored
				// as "Steve".
				Player p = Bukkit.getPlayer(args[0]);
				if(p != null) {
					
					if(Main.playerReports.containsKey(p.getName())) {
						
						// The report is removed before the teleport, so it is cleared even when
						// the sender is the console and no teleport happens.
						Main.playerReports.remove(p.getName());
						// Only a player sender can be teleported to the reporter
						if(cs instanceof Player) {
							((Player) cs).teleport(p.getLocation());
						}
						cs.sendMessage("§eClaimed§a " + p.getName() + "'s §eactive report.");
						plugin.log.info(p.getName() + "'s report was claimed by " + cs.getName() + ".");
						SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
						Main.punishmentLog.add("[" + format.format(System.currentTimeMillis()) + "] " + p.getName() + "'s report was claimed by " + cs.getName() + ".");
						Main.punishmentLog.save();
						
					} else {
						cs.sendMessage("§cThis player has no active report to claim.");
					}
					
				} else {
					// An offline or unknown name gives the same reply as a player with no report.
					cs.sendMessage("§cThis player has no active report to claim.");
				}
				
			} else {
				cs.sendMessage("§cIncorrect syntax. Usage: /reportclaim <player>");
			}
			
		}
		return true;
	}
}
