/*
 * Lifts a freeze from an online player. The name is resolved to a player, and that player's full
 * name is checked against the shared frozen-players map on Main. If it is there, the entry is
 * removed, and the player, the server log and the sender are told. A timestamped line is then
 * added to the punishment log, which is saved at once. An offline name gets the same "not frozen"
 * reply as a player who was never frozen.
 */
package net.calviren.Punishment.commands;

import java.text.SimpleDateFormat;

import net.calviren.Punishment.Main;
import net.calviren.Punishment.util.ListStore;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PunUnfreeze implements CommandExecutor {
	
	private Main plugin;
	
	public ListStore punishmentLog;
	
	public PunUnfreeze(Main plugin) 
	{
		this.plugin = plugin;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) 
	{
		if (args.length != 1)
		{
			cs.sendMessage(ChatColor.RED + "Incorrect syntax. Use: /unfreeze <player>");
			return true;
		}
		
		// Resolves only online players, so a frozen player who has left cannot be unfrozen here.
		Player freeze = plugin.getServer().getPlayer(args[0]);
		
		if (freeze == null)
		{
			cs.sendMessage(ChatColor.RED + "That player is not frozen.");
			return true;
		}
		
		// The map is keyed by the resolved full name, so the lookup works only if the freeze was
		// stored under getName().
		if (!Main.frozenPlayers.containsKey(freeze.getName()))
		{
			cs.sendMessage(ChatColor.RED + "That player is not frozen.");
			return true;
		}
		
		// The stored value is discarded; only the key matters for ending the freeze.
		Main.frozenPlayers.remove(freeze.getName());
				
		freeze.sendMessage(ChatColor.RED + "You have been unfrozen by a staff member.");
		plugin.log.info(freeze.getName() + " was unfrozen by " + cs.getName() + ".");
		cs.sendMessage(ChatColor.GREEN + freeze.getName() + " " + ChatColor.YELLOW + "has been unfrozen.");
		    
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			  
		Main.punishmentLog.add("[" + format.format(System.currentTimeMillis()) + "] " + freeze.getName() + " was unfrozen by " + cs.getName() + ".");
		// Saved straight away, so this entry is kept even if the server stops before any later
		// save.
		Main.punishmentLog.save();

		return true;
	}
}
