/*
 * Shows whether one named player has an active report, is muted, is frozen or is banned, by
 * testing membership in four collections held statically on Main. The player must have joined the
 * server before, judged through Bukkit's offline-player lookup. Nothing is changed, and the four
 * checks run independently, so several True lines can appear at once.
 */
package net.calviren.Punishment.commands;

import net.calviren.Punishment.Main;
import net.calviren.Punishment.util.ListStore;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Read-only status check. Every lookup but the ban's, which is lower-cased as bans are stored,
 * uses args[0] exactly as typed, while reports are stored under the sender's own name.
 */
public class PunCheck implements CommandExecutor {

	public ListStore bannedPlayers;
	public ListStore punishmentLog;
	
	public PunCheck(Main plugin) {
		
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("puncheck")) {
			
			if(args.length == 1) {
				
				// Bukkit deprecates looking up an offline player by name, so the warning is
				// suppressed on this one declaration.
				@SuppressWarnings("deprecation")
				OfflinePlayer oPlayer = Bukkit.getOfflinePlayer(args[0]);
				// A name that never joined gets the not-found message, even if that name sits in
				// one of the collections.
				if(oPlayer.hasPlayedBefore()) {
					
					cs.sendMessage("§ePunishment Player Check: §a" + args[0]);
					
					if(Main.playerReports.containsKey(args[0])) {
						cs.sendMessage("§eActive Report: §aTrue");
					} else {
						cs.sendMessage("§eActive Report: §cFalse");
					}
					
					if(Main.mutedPlayers.contains(args[0])) {
						cs.sendMessage("§eMuted: §aTrue");
					} else {
						cs.sendMessage("§eMuted: §cFalse");
					}
					
					if(Main.frozenPlayers.containsKey(args[0])) {
						cs.sendMessage("§eFrozen: §aTrue");
					} else {
						cs.sendMessage("§eFrozen: §cFalse");
					}
					
					if(Main.bannedPlayers.contains(args[0].toLowerCase())) {
						cs.sendMessage("§eBanned: §aTrue");
					} else {
						cs.sendMessage("§eBanned: §cFalse");
					}
					
				} else {
					cs.sendMessage("§cPunishment check failed. Player not found.");
				}
				
			} else {
				cs.sendMessage("§cIncorrect syntax. Usage: /puncheck <player>");
			}
			
		}
		// Every path returns true, so Bukkit never prints the command's usage text; bad syntax is
		// answered by the messages above instead.
		return true;
	}
}
