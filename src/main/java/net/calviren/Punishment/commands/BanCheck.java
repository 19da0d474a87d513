/*
 * Answers /bancheck <name> by lowercasing the name and looking it up in the shared ban list, with
 * no online lookup, so it also works for names that are not online.
 */
package net.calviren.Punishment.commands;

import net.calviren.Punishment.Main;
import net.calviren.Punishment.util.ListStore;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BanCheck implements CommandExecutor {

    public ListStore bannedPlayers;
    public ListStore punishmentLog;

    public BanCheck(Main plugin) {
    }

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("bancheck")) {
            if (args.length == 1) {
                // For example, "/bancheck Steve" finds the entry "steve" that Ban stored.
                if (Main.bannedPlayers.contains(args[0].toLowerCase())) {

                    cs.sendMessage("§a" + args[0] + " §eis currently banned from the server.");

                } else {
                    cs.sendMessage("§a" + args[0] + " §eis not currently banned from the server.");
                }
            } else {
                cs.sendMessage("§cIncorrect syntax. Usage: /bancheck <player>");
            }
        }
        return true;
    }
}
