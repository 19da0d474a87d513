package net.calviren.Punishment;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Enforces the freeze, mute and ban state that Main holds, on every move, chat and login event.
 */
public class PunListener implements Listener
{
	public Main plugin;
	
	public PunListener(Main instance)
	{
		plugin = instance;
	}
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e)
	{
		if(Main.frozenPlayers.containsKey(e.getPlayer().getName()))
		{
			//when a player is frozen, teleport them back
			e.getPlayer().teleport(e.getPlayer());
		}
	}
	
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e)
	{
		// Mutes are stored by player name, so the check uses getName(). Cancelling the event stops
		// the message from reaching anyone.
		if (Main.mutedPlayers.contains(e.getPlayer().getName()))
		{
			e.setCancelled(true);
		}
	}
	
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
	public void onPlayerLogin(PlayerLoginEvent event)
	{
		String playerName = event.getPlayer().getName();
		// bannedPlayers holds names, so a listed name is refused with KICK_BANNED before the
		// player joins.
		if(plugin.bannedPlayers.contains(playerName))
		{
			event.setKickMessage("You have been banned from the server.");
			event.setResult(PlayerLoginEvent.Result.KICK_BANNED);
		}
	}
}
