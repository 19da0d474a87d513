// Stand-in for the Bukkit API of a Minecraft server, written from the Punishment plug-in's calls; not Bukkit.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** The player logs in, before joining; any result but ALLOWED refuses them with the kick message. */
public class PlayerLoginEvent extends PlayerEvent {
    public enum Result {
        ALLOWED, KICK_BANNED
    }

    private Result result = Result.ALLOWED;
    private String kickMessage = "";

    public PlayerLoginEvent(Player player) {
        super(player);
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getKickMessage() {
        return kickMessage;
    }

    public void setKickMessage(String kickMessage) {
        this.kickMessage = kickMessage;
    }
}
