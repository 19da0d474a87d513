// Stand-in for the Bukkit API of a Minecraft server, written from the Punishment plug-in's calls; not Bukkit.
package org.bukkit.plugin;

/** A plug-in that the server enables at start and disables at stop. */
public interface Plugin {
    void onEnable();

    void onDisable();
}
