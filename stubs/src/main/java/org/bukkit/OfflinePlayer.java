// Stand-in for the Bukkit API of a Minecraft server, written from the Punishment plug-in's calls; not Bukkit.
package org.bukkit;

/** A player known by name, online or not. */
public interface OfflinePlayer {
    /** Whether this name has joined the server. */
    boolean hasPlayedBefore();
}
