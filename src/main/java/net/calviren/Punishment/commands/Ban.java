/*
 * Handles /ban with exactly one name argument. An online match is refused if it is the sender, is
 * already banned, or holds punishment.immune.ban; otherwise its full name is stored in lowercase
 * and the player is kicked. With no online match, the typed name itself is lowercased and added.
 * After either ban, the sender is told, the server log gets a line and the punishment log gets a
 * timestamped line, and both stores are saved.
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

public class Ban implements CommandExecutor {

    private Main plugin;
    public ListStore bannedPlayers;
    public ListStore punishmentLog;

    public Ban(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("ban")) {
            // Any other argument count, including none or a name followed by a reason, only gets
            // the usage message.
            if (args.length == 1) {
                Player p = Bukkit.getPlayer(args[0]);
                // When the name matches no online player, p is null and so differs from the
                // sender, which lets the offline branch below run.
                if (!(p == cs)) {
                    if (!(p == null)) {
                        // Entries are stored in lowercase, so the lookup lowercases too, the same
                        // way EventListener checks logins.
                        if (!(Main.bannedPlayers.contains(p.getName().toLowerCase()))) {
                            if (!(p.hasPermission("punishment.immune.ban"))) {
                                // the online lookup may match a partial name, so store the full name
                                Main.bannedPlayers.add(p.getName().toLowerCase());
                                
                                // The name is already in the list before the kick, so an immediate
                                // rejoin meets the login check.
                                p.kickPlayer("You have been banned from the server.");
                                cs.sendMessage("§a" + p.getName() + " §ewas banned from the server.");
                                
                                plugin.log.info(p.getName() + " was banned from the server by " + cs.getName() + ".");
                                // Day-month-year with 24-hour time, used as the bracketed prefix
                                // of each punishment log line.
                                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                Main.punishmentLog.add("[" + format.format(System.currentTimeMillis()) + "]" + " " + p.getName() + " was banned from the server by " + cs.getName() + ".");
                                Main.punishmentLog.save();
                                Main.bannedPlayers.save();
                            } else {
                                cs.sendMessage("§cThis player cannot be banned from the server.");
                            }
                        } else {
                            cs.sendMessage("§cThis player is already banned from the server.");
                        }
                    } else {
                        // Offline branch: the typed text is stored lowercased, without the
                        // already-banned or immunity checks the online branch makes, because there
                        // is no player object to ask for permissions.
                        Main.bannedPlayers.add(args[0].toLowerCase());
                        
                        cs.sendMessage("§a" + args[0] + " §ewas banned from the server.");
                                
                        plugin.log.info(args[0] + " was banned from the server by " + cs.getName() + ".");
                        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        Main.punishmentLog.add("[" + format.format(System.currentTimeMillis()) + "]" + " " + args[0] + " was banned from the server by " + cs.getName() + ".");
                        Main.punishmentLog.save();
                        Main.bannedPlayers.save();
                    }
                } else {
                    cs.sendMessage("§cYou cannot ban yourself.");
                }
            } else {
                cs.sendMessage("§cIncorrect syntax. Usage: /ban <player>");
            }
        }
        // Every path returns true, so the sender only sees the messages this method sends itself.
        return true;
    }
}
