// Stand-in for the Bukkit API of a Minecraft server, written from the Punishment plug-in's calls; not Bukkit.
package org.bukkit.command;

/** Who runs a command: a player or the console. */
public interface CommandSender {
    String getName();

    void sendMessage(String message);

    /** Whether the sender holds the node. */
    boolean hasPermission(String node);
}
