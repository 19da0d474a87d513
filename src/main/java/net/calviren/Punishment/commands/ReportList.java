/*
 * Lists every active report to the sender: first a count line, then one line per reporter with
 * their message, read from Main.playerReports. Nothing is changed, and any argument gives a syntax
 * error.
 */
package net.calviren.Punishment.commands;

import java.util.Map;

import net.calviren.Punishment.Main;
import net.calviren.Punishment.util.ListStore;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReportList implements CommandExecutor {

	public ListStore punishmentLog;
	
	public ReportList(Main plugin) {
		
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("reportlist")) {
			
			if(args.length == 0) {
				
				// An empty map prints a fixed count of 0 and skips the loop.
				if(Main.playerReports.isEmpty()) {
					cs.sendMessage("§eThere are §a0 §eactive reports.");
				} else {
					cs.sendMessage("§eThere are §a" + Main.playerReports.size() + " §eactive reports.");
					// Entries appear in the map's own iteration order, which depends on the map
					// type created in Main.
					for(Map.Entry<String, String> entry : Main.playerReports.entrySet()) {
						cs.sendMessage("§a" + entry.getKey() + ": " + "§e" + entry.getValue());
					}
				}
				
			} else {
				cs.sendMessage("§cIncorrect syntax. Usage: /reportlist");
			}
			
		}
		return true;
	}
}
