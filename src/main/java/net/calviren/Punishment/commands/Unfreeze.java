/*
 * Unfreezes an online player by removing their name from Main.frozenPlayers. It tells both the
 * player and the sender, then records the action in the server log and the persistent punishment
 * log. Only the removal from the map happens here; nothing else about the player is changed.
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

public class Unfreeze implements CommandExecutor {

private Main plugin;
	
	public ListStore punishmentLog;
	
	public Unfreeze(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("unfreeze")) {
			
			if(args.length == 1) {

				// The name is resolved against online players, so a frozen player who is offline
				// cannot be unfrozen with this command.
				Player p = Bukkit.getPlayer(args[0]);
				if(p != null) {
					
					// The map is keyed by the player's exact name from getName(), not by the typed
					// argument, so partial names still match.
					if(Main.frozenPlayers.containsKey(p.getName())) {
						
						Main.frozenPlayers.remove(p.getName());
						p.sendMessage("§cYou have been unfrozen by a staff member.");
						cs.sendMessage("§a" + p.getName() + " §ehas been unfrozen.");
						plugin.log.info(p.getName() + " was unfrozen by " + cs.getName() + ".");
						SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
						Main.punishmentLog.add("[" + format.format(System.currentTimeMillis()) + "] " + p.getName() + " was unfrozen by " + cs.getName() + ".");
						Main.punishmentLog.save();
						
					} else {
						cs.sendMessage("§cThat player is not frozen.");
					}
					
				} else {
					// An offline or unknown name gets the same reply as a player who is not
					// frozen.
					cs.sendMessage("§cThat player is not frozen.");
				}
				
			} else {
				cs.sendMessage("§cIncorrect syntax. Usage: /unfreeze <player>");
			}
			
		}
		return true;
	}
}
