/*
 * Handles /freeze <player> [reason] for online players only. It refuses self-freezes, offline
 * names, players already frozen and holders of punishment.immune.freeze. Otherwise it puts the
 * player's exact name into Main.frozenPlayers, where EventListener checks it to block building,
 * commands, pearls and vehicles. Both the target and the sender are messaged, and the action goes
 * to the server log and, with a timestamp, to the punishment log, which is then saved. The frozen
 * map is not saved here.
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

public class Freeze implements CommandExecutor {

    private Main plugin;
    public ListStore punishmentLog;

    public Freeze(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("freeze")) {
            // More than one argument is allowed: everything after the name becomes the reason.
            if (args.length > 0) {
                Player p = Bukkit.getPlayer(args[0]);
                if (!(p == cs)) {
                    if (!(p == null)) {
                        // The key is the exact name from getName, the same form the listener
                        // checks.
                        if (!(Main.frozenPlayers.containsKey(p.getName()))) {
                            if (!(p.hasPermission("punishment.immune.freeze"))) {
                                String message = "";
                                if (args.length > 1) {
                                    // Each reason word gets one space after it, so "/freeze Steve
                                    // fly hacks" gives "fly hacks " with a trailing space.
                                    for (int i = 1; i < args.length; i++) {
                                        message += args[i] + " ";
                                    }

                                    // Only the key matters; the value stays null because the
                                    // listener checks keys only.
                                    Main.frozenPlayers.put(p.getName(), null);

                                    p.sendMessage("§cYou have been frozen by a staff member. Reason: §e" + message);

                                    cs.sendMessage("§a" + p.getName() + " §ehas been frozen.");

                                    plugin.log.info(p.getName() + " was frozen by " + cs.getName() + " for reason: " + message);
                                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                    Main.punishmentLog.add("[" + format.format(System.currentTimeMillis()) + "]" + " " + p.getName() + " was frozen by " + cs.getName() + " for reason: " + message);
                                    Main.punishmentLog.save();

                                    // Both freeze branches return early; the final return covers
                                    // every refusal message.
                                    return true;
                                } else {

                                    Main.frozenPlayers.put(p.getName(), null);

                                    p.sendMessage("§cYou have been frozen by a staff member.");

                                    cs.sendMessage("§a" + p.getName() + " §ehas been frozen.");

                                    plugin.log.info(p.getName() + " was frozen by " + cs.getName() + ".");
                                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                    Main.punishmentLog.add("[" + format.format(System.currentTimeMillis()) + "]" + " " + p.getName() + " was frozen by " + cs.getName() + ".");
                                    Main.punishmentLog.save();

                                    return true;
                                }
                            } else {
                                // The immunity permission is checked on the target, not the
                                // sender.
                                cs.sendMessage("§cThis player cannot be frozen.");
                            }
                        } else {
                            cs.sendMessage("§cThis player is already frozen.");
                        }
                    } else {
                        cs.sendMessage("§cYou cannot freeze an offline player.");
                    }
                } else {
                    cs.sendMessage("§cYou cannot freeze yourself.");
                }
            } else {
                // Sent when no name at all was given.
                cs.sendMessage("§cIncorrect syntax. Usage: /freeze <player> [reason]");
            }
        }
        return true;
    }
}
