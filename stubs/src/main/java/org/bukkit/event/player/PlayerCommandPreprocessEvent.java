// Stand-in for the Bukkit API of a Minecraft server, written from the Punishment plug-in's calls; not Bukkit.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** The player runs a command, before it runs. */
public class PlayerCommandPreprocessEvent extends PlayerEvent implements Cancellable {
    public PlayerCommandPreprocessEvent(Player player) {
        super(player);
    }
}
