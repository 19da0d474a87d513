/*
 * Handles /mute <player> [reason] for online players only. It refuses self-mutes, offline names,
 * players already muted and holders of punishment.immune.mute. Otherwise it adds the player's
 * exact name to Main.mutedPlayers, which EventListener checks to cancel chat and to remind the
 * player on rejoin. The target and the sender are messaged, and the action goes to the server log
 * and, with a timestamp, to the punishment log, which is then saved. The muted list itself is not
 * saved here.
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

public class Mute implements CommandExecutor {

    private Main plugin;
    public ListStore punishmentLog;

    public Mute(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("mute")) {
            if (args.length > 0) {
                Player p = Bukkit.getPlayer(args[0]);
                if (!(p == cs)) {
                    if (!(p == null)) {
                        // The lookup uses the exact name from getName, the same form the chat and
                        // join handlers check.
                        if (!(Main.mutedPlayers.contains(p.getName()))) {
                            // The permission is checked on the target, so staff holding it cannot
                            // be muted by anyone.
                            if (!(p.hasPermission("punishment.immune.mute"))) {
                                String message = "";
                                if (args.length > 1) {
                                    // Each word gets a trailing space, so "/mute Steve caps spam"
                                    // gives the reason "caps spam ".
                                    for (int i = 1; i < args.length; i++) {
                                        message += args[i] + " ";
                                    }
                                    // The name is added before any message is sent, so the mute
                                    // takes effect at once for the next chat event.
                                    Main.mutedPlayers.add(p.getName());

                                    p.sendMessage("§cYou have been muted by a staff member. Reason: §e" + message);

                                    cs.sendMessage("§a" + p.getName() + " §ehas been muted.");

                                    plugin.log.info(p.getName() + " was muted by " + cs.getName() + " for reason: " + message);
                                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                    // The reason appears unchanged at the end of the log line,
                                    // trailing space included.
                                    Main.punishmentLog.add("[" + format.format(System.currentTimeMillis()) + "]" + " " + p.getName() + " was muted by " + cs.getName() + " for reason: " + message);
                                    Main.punishmentLog.save();

                                    return true;
                                } else {

                                    // Without a reason, the same mute is applied and only the
                                    // messages leave out the reason.
                                    Main.mutedPlayers.add(p.getName());

                                    p.sendMessage("§cYou have been muted by a staff member.");

                                    cs.sendMessage("§a" + p.getName() + " §ehas been muted.");

                                    plugin.log.info(p.getName() + " was muted by " + cs.getName() + ".");
                                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                    Main.punishmentLog.add("[" + format.format(System.currentTimeMillis()) + "]" + " " + p.getName() + " was muted by " + cs.getName() + ".");
                                    Main.punishmentLog.save();

                                    return true;
                                }
                            } else {
                                cs.sendMessage("§cThis player cannot be muted.");
                            }
                        } else {
                            cs.sendMessage("§cThis player is already muted.");
                        }
                    } else {
                        cs.sendMessage("§cYou cannot mute an offline player.");
                    }
                } else {
                    cs.sendMessage("§cYou cannot mute yourself.");
                }
            } else {
                cs.sendMessage("§cIncorrect syntax. Usage: /mute <player> [reason]");
            }
        }
        // Every path returns true, so the sender only sees this method's own messages.
        return true;
    }
}
