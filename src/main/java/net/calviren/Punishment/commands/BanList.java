/*
 * Handles /banlist: with no arguments it sends the number of entries in Main's static ban store,
 * then each entry as a message of its own. Any argument gets a usage error instead.
 */
package net.calviren.Punishment.commands;

import net.calviren.Punishment.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BanList implements CommandExecutor {
	
	public BanList(Main plugin) {
		
	}
	
	/**
	 * Only reads the ban list. Bans are listed lower-cased, as /ban stores them.
	 */
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("banlist")) {
			
			if(args.length == 0) {
				
				cs.sendMessage("§eThere are §a" + Main.bannedPlayers.getValues().size() + " §ebanned players.");
				for(String name : Main.bannedPlayers.getValues()) {
					cs.sendMessage("§a" + name);
				}
				
			} else {
				cs.sendMessage("§cIncorrect syntax. Usage: /banlist");
			}
			
		}
		// Every path returns true, so the server never adds its usage text from plugin.yml.
		return true;
	}
}
