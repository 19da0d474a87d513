/*
 * Prints a help menu of the plugin's commands, showing only the entries whose permission node the
 * sender holds. Each line has its own hasPermission check, so a sender with none of the nodes sees
 * just the header. Any argument at all produces a syntax message instead of the menu, and no
 * plugin state is read or changed.
 */
package net.calviren.Punishment.commands;

import net.calviren.Punishment.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Punishment implements CommandExecutor {
	
	public Punishment(Main plugin) {
		
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("punishment")) {
			
			// Extra arguments are rejected rather than ignored, so "/punishment help" shows the
			// usage error, not the menu.
			if(args.length == 0) {
				
				cs.sendMessage("§eAvailable Punishment Commands:");
				
				// Each node here should match the node the listed command checks; a command added
				// to the plugin stays hidden from this menu until a matching check is added.
				if(cs.hasPermission("punishment.punishment")) {
					cs.sendMessage("§a/punishment: §eDisplays available Punishment commands.");
				}
				
				if(cs.hasPermission("punishment.warn")) {
					cs.sendMessage("§a/warn <player> [reason]: §eWarn a player.");
				}
				
				if(cs.hasPermission("punishment.mute")) {
					cs.sendMessage("§a/mute <player> [reason]: §eMute a player.");
				}
				
				// Child nodes such as punishment.mute.unmute are tested on their own; whether
				// holding the parent node grants them is settled by the server's permission setup,
				// not by this code.
				if(cs.hasPermission("punishment.mute.unmute")) {
					cs.sendMessage("§a/unmute <player>: §eUnmute a player.");
				}
				
				if(cs.hasPermission("punishment.freeze")) {
					cs.sendMessage("§a/freeze <player> [reason]: §eFreeze a player.");
				}
				
				if(cs.hasPermission("punishment.freeze.unfreeze")) {
					cs.sendMessage("§a/unfreeze <player>: §eUnfreeze a player.");
				}
				
				if(cs.hasPermission("punishment.kick")) {
					cs.sendMessage("§a/kick <player> [reason]: §eKick a player from the server.");
				}
				
				if(cs.hasPermission("punishment.ban")) {
					cs.sendMessage("§a/ban <player>: §eBan a player from the server.");
				}
				
				if(cs.hasPermission("punishment.ban.unban")) {
					cs.sendMessage("§a/unban <player>: §eUnban a player from the server.");
				}
				
				if(cs.hasPermission("punishment.ban.list")) {
					cs.sendMessage("§a/banlist: §eList all players currently banned from the server.");
				}
				
				if(cs.hasPermission("punishment.ban.check")) {
					cs.sendMessage("§a/bancheck <player>: §eCheck a players ban status.");
				}
				
				if(cs.hasPermission("punishment.report")) {
					cs.sendMessage("§a/report [message]: §eSends a help report to staff members.");
				}
				
				if(cs.hasPermission("punishment.report.list")) {
					cs.sendMessage("§a/reportlist: §eLists all active reports.");
				}
				
				if(cs.hasPermission("punishment.report.claim")) {
					cs.sendMessage("§a/reportclaim <player>: §eClaims an active report.");
				}
				
				if(cs.hasPermission("punishment.report.delete")) {
					cs.sendMessage("§a/reportdelete <player>: §eDeletes an active report.");
				}
	
			} else {
				cs.sendMessage("§cIncorrect syntax. Usage: /punishment");
			}
			
		}
		// Returning true keeps Bukkit from adding its own usage text on top of the messages above.
		return true;
	}
}
