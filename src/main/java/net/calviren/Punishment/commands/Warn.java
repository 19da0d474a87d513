/*
 * Warns an online player, with an optional reason built from the arguments after the name. It
 * tells the target and the sender, then writes the warning to the server log and the persistent
 * punishment log; no warning count is stored. Warning yourself, warning an offline player and
 * warning a holder of punishment.immune.warn are all refused with their own message.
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

public class Warn implements CommandExecutor {

	private Main plugin;
	
	public ListStore punishmentLog;
	
	public Warn(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("warn")) {
			
			if(args.length > 0) {

				Player p = Bukkit.getPlayer(args[0]);
				// This compares object references, so it catches a player naming themselves; when
				// the target is offline, p is null, which never equals the sender, so control
				// falls through to the offline check.
				if(p != cs) {
					
					if(p != null) {
						
						// Immunity is checked on the target, not the sender, so staff holding this
						// node cannot be warned at all.
						if(!p.hasPermission("punishment.immune.warn")) {
							
							String message = "";
							if (args.length > 1) {
							    // Each word is followed by a space, so the reason keeps a trailing
							    // space, e.g. ["Steve", "spam", "chat"] gives "spam chat ".
							    for(int i = 1; i < args.length; i++) {
							        message = message + args[i] + " ";
							    }
							    p.sendMessage("§cYou have been warned by a staff member. Reason: §e" + message);
							    cs.sendMessage("§a" + p.getName() + " §ehas been warned.");
							    plugin.log.info(p.getName() + " was warned by " + cs.getName() + " for reason: " + message);
							    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
							    Main.punishmentLog.add("[" + format.format(System.currentTimeMillis()) + "] " + p.getName() + " was warned by " + cs.getName() + " for reason: " + message);
							    Main.punishmentLog.save();
							    // Both branches return early, but the method's final return is
							    // also true, so the result is the same either way.
							    return true;
							} else {
								p.sendMessage("§cYou have been warned by a staff member.");
							    cs.sendMessage("§a" + p.getName() + " §ehas been warned.");
							    plugin.log.info(p.getName() + " was warned by " + cs.getName() + ".");
							    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
							    Main.punishmentLog.add("[" + format.format(System.currentTimeMillis()) + "] " + p.getName() + " was warned by " + cs.getName() + ".");
							    Main.punishmentLog.save();
							    return true;
							}
							
						} else {
							cs.sendMessage("§cThis player cannot be warned.");
						}
						
					} else {
						cs.sendMessage("§cYou cannot warn an offline player.");
					}
					
				} else {
					cs.sendMessage("§cYou cannot warn yourself.");
				}

			} else {
				cs.sendMessage("§cIncorrect syntax. Usage: /warn <player> [reason]");
			}
			
		}
		// Reached by the refusal paths; returning true keeps Bukkit from printing usage text as
		// well.
		return true;
	}
}
