// Stand-in for the Bukkit API of a Minecraft server, written from the Punishment plug-in's calls; not Bukkit.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

/** Static access to the one running server. */
public final class Bukkit {
    static Server server;

    private Bukkit() {
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        return server.getOfflinePlayer(name);
    }
}
