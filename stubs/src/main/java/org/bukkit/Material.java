// Stand-in for the Bukkit API of a Minecraft server, written from the Punishment plug-in's calls; not Bukkit.
package org.bukkit;

public enum Material {
    AIR, ENDER_PEARL
}
