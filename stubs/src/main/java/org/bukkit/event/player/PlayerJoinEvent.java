// Stand-in for the Bukkit API of a Minecraft server, written from the Punishment plug-in's calls; not Bukkit.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** The player has joined. */
public class PlayerJoinEvent extends PlayerEvent {
    public PlayerJoinEvent(Player player) {
        super(player);
    }
}
