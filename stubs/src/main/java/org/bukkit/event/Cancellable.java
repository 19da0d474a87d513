// Stand-in for the Bukkit API of a Minecraft server, written from the Punishment plug-in's calls; not Bukkit.
package org.bukkit.event;

/** An event that a listener may stop: the server then leaves the action undone. */
public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancelled);
}
