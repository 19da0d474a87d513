/*
 * Unmutes an online player by removing their name from the Main.mutedPlayers collection. It tells
 * both the player and the sender, then records the action in the server log and the persistent
 * punishment log. As with the other reversal commands, the target is resolved among online players
 * before the collection is touched.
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

public class Unmute implements CommandExecutor {

	private Main plugin;
	
	public ListStore punishmentLog;
	
	public Unmute(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("unmute")) {
			
			if(args.length == 1) {
				
				// A muted player who is offline cannot be found here, so they cannot be unmuted
				// until they rejoin.
				Player p = Bukkit.getPlayer(args[0]);
				if(p != null) {
					
					// Membership is tested with the resolved player's exact name, so a partial
					// argument such as "ste" still reaches "Steve".
					if(Main.mutedPlayers.contains(p.getName())) {
						
						Main.mutedPlayers.remove(p.getName());
						p.sendMessage("§cYou have been unmuted by a staff member.");
						cs.sendMessage("§a" + p.getName() + " §ehas been unmuted.");
						plugin.log.info(p.getName() + " was unmuted by " + cs.getName() + ".");
						SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
						Main.punishmentLog.add("[" + format.format(System.currentTimeMillis()) + "] " + p.getName() + " was unmuted by " + cs.getName() + ".");
						Main.punishmentLog.save();
						
					} else {
						cs.sendMessage("§cThat player is not muted.");
					}
					
				} else {
					// Offline and unknown names share the not-muted reply.
					cs.sendMessage("§cThat player is not muted.");
				}
				
			} else {
				cs.sendMessage("§cIncorrect syntax. Usage: /unmute <player>");
			}
			
		}
		return true;
	}
}
