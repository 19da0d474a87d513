/*
 * Files a help report from the sender. It joins all arguments into one message, stores it in
 * Main.playerReports under the sender's name, writes it to the server log and the persistent
 * punishment log, and alerts online staff. A sender can hold only one report at a time; further
 * reports are refused until the claim or delete command removes the entry.
 */
package net.calviren.Punishment.commands;

import java.text.SimpleDateFormat;

import net.calviren.Punishment.Main;
import net.calviren.Punishment.util.ListStore;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Report implements CommandExecutor {

	private Main plugin;
	
	public ListStore punishmentLog;
	
	public Report(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("report")) {
			
			if(args.length > 0) {
				
				// Joins arguments 0 through args.length-1 with single spaces, e.g. ["lag", "at",
				// "spawn"] becomes "lag at spawn".
				String message = StringUtils.join(args, ' ' , 0, args.length);
				// The key is the sender's own name, so console senders can also file a report
				// under whatever name they report.
				String reportSender = cs.getName();
				if(Main.playerReports.containsKey(reportSender)) {
					
					cs.sendMessage("§cYou have already submitted a report. Please wait.");
					
				} else {
					
					Main.playerReports.put(reportSender, message);
					cs.sendMessage("§eReport submitted. Please wait for a staff members response.");
					plugin.log.info(cs.getName() + " submitted a report: " + message);
					SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
					// The timestamp reads day-month-year then 24-hour time; save runs right after
					// add, so each entry is persisted as it is made.
					Main.punishmentLog.add("[" + format.format(System.currentTimeMillis()) + "] " + cs.getName() + " submitted a report: " + message);
					Main.punishmentLog.save();
					
					for(Player p : Bukkit.getOnlinePlayers()) {
						// Only holders of punishment.report.list are alerted, and this includes
						// the reporter if they hold the node.
						if(p.hasPermission("punishment.report.list")) {
							p.sendMessage("§a" + reportSender + "§e has submitted a report: " + message);
						}
					}
					
				}
				
			} else {
				cs.sendMessage("§cIncorrect syntax. Usage: /report [message]");
			}
			
		}
		return true;
	}
}
