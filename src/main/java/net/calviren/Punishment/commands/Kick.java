/*
 * Handles /kick <player> [reason] for online players. It refuses self-kicks, offline names and
 * holders of punishment.immune.kick. Otherwise it disconnects the target, putting the reason in
 * the disconnect text when one was given. The sender is told, the server log gets a line and the
 * punishment log gets a timestamped line, which is then saved. No punishment state is kept after
 * the kick, so the player can rejoin at once.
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

public class Kick implements CommandExecutor {

    private Main plugin;
    public ListStore punishmentLog;

    public Kick(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("kick")) {
            // Any argument count from one up is accepted; words after the name form the reason.
            if (args.length > 0) {
                Player p = Bukkit.getPlayer(args[0]);
                // A console sender never equals a player, so only a player naming themself is
                // refused here.
                if (!(p == cs)) {
                    if (!(p == null)) {
                        if (!(p.hasPermission("punishment.immune.kick"))) {
                            String message = "";
                            if (args.length > 1) {
                                // Words are joined with a trailing space each, so "/kick Steve
                                // spam ads" gives the reason "spam ads ".
                                for (int i = 1; i < args.length; i++) {
                                    message += args[i] + " ";
                                }
                                // The target is disconnected first, and the sender's confirmation
                                // and the log lines follow.
                                p.kickPlayer("You have been kicked from the server. Reason: " + message);

                                cs.sendMessage("§a" + p.getName() + " §ewas kicked from the server.");

                                plugin.log.info(p.getName() + " was kicked from the server by " + cs.getName() + " for reason: " + message);
                                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                Main.punishmentLog.add("[" + format.format(System.currentTimeMillis()) + "]" + " " + p.getName() + " was kicked from the server by " + cs.getName() + " for reason: " + message);
                                Main.punishmentLog.save();

                                return true;
                            } else {

                                // With no reason, the disconnect text omits the "Reason:" part.
                                p.kickPlayer("You have been kicked from the server.");

                                cs.sendMessage("§a" + p.getName() + " §ewas kicked from the server.");

                                plugin.log.info(p.getName() + " was kicked from the server by " + cs.getName() + ".");
                                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                // The log line has the same shape as the reasoned one, without the
                                // reason suffix.
                                Main.punishmentLog.add("[" + format.format(System.currentTimeMillis()) + "]" + " " + p.getName() + " was kicked from the server by " + cs.getName() + ".");
                                Main.punishmentLog.save();

                                return true;
                            }
                        } else {
                            cs.sendMessage("§cThis player cannot be kicked from the server.");
                        }
                    } else {
                        cs.sendMessage("§cYou cannot kick an offline player.");
                    }
                } else {
                    cs.sendMessage("§cYou cannot kick yourself.");
                }
            } else {
                cs.sendMessage("§cIncorrect syntax. Usage: /kick <player> [reason]");
            }
        }

        // Every path returns true, so the sender only sees this method's own messages.
        return true;
    }
}
