// Stand-in for the Bukkit API of a Minecraft server, written from the Punishment plug-in's calls; not Bukkit.
package org.bukkit.block;

/** A block of the world; the plug-in only names the type. */
public class Block {
}
