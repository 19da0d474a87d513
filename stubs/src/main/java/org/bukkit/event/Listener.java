// Stand-in for the Bukkit API of a Minecraft server, written from the Punishment plug-in's calls; not Bukkit.
package org.bukkit.event;

/** A class whose @EventHandler methods are called for the events they take. */
public interface Listener {
}
