/*
 * Enforces punishments kept in Main's shared static collections by reacting to server events. A
 * name key in frozenPlayers blocks block placing, block breaking, commands and right-click ender
 * pearl use, and gets the player ejected from any vehicle when they move; a name in mutedPlayers
 * cancels their chat; a lowercased name in bannedPlayers turns a login into a ban kick. On join,
 * players still muted or frozen are told the punishment resumes. On quit, any playerReports entry
 * under the player's name is removed and staff with the report list permission are told. Frozen
 * and muted lookups use the exact name, while the ban lookup lowercases it.
 */
package net.calviren.Punishment;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class EventListener implements Listener {

    /**
     * Set from the constructor; the handlers in this class read only Main's static collections,
     * not this field.
     */
    public Main plugin;

    public EventListener(Main instance) {
        plugin = instance;
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        if (Main.frozenPlayers.containsKey(event.getPlayer().getName())) {
            event.getPlayer().teleport(event.getPlayer());
        }
        Player p = event.getPlayer();
        // Only the presence of a frozenPlayers key is checked; the value mapped to it is never
        // read here.
        if (Main.frozenPlayers.containsKey(p.getName())) {
            // isInsideVehicle is checked first because getVehicle has no vehicle to return for a
            // player on foot.
            if (p.isInsideVehicle()) {
                p.getVehicle().eject();
            }
        } else {
            return;
        }
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        Player p = event.getPlayer();
        if (Main.frozenPlayers.containsKey(event.getPlayer().getName())) {
            p.sendMessage("§cYou are frozen and cannot place blocks.");
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Player p = event.getPlayer();
        if (Main.frozenPlayers.containsKey(event.getPlayer().getName())) {
            p.sendMessage("§cYou are frozen and cannot destroy blocks.");
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
        Player p = event.getPlayer();
        if (Main.frozenPlayers.containsKey(event.getPlayer().getName())) {
            p.sendMessage("§cYou are frozen and cannot run commands.");
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player p = event.getPlayer();
        Action act = event.getAction();
        // Only right clicks are checked, so left clicks while holding a pearl pass through.
        if (act == Action.RIGHT_CLICK_AIR || act == Action.RIGHT_CLICK_BLOCK) {
            if (p.getItemInHand().getType().equals(Material.ENDER_PEARL)) {
                if (Main.frozenPlayers.containsKey(event.getPlayer().getName())) {
                    p.sendMessage("§cYou are frozen and cannot use enderpearls.");
                    event.setCancelled(true);
                }
            }
        }
    }

    /**
     * This event is usually fired off the main server thread, so mutedPlayers is read here from a
     * different thread than the one the mute command runs on.
     */
    @EventHandler
    public void onAsyncPlayerChat(AsyncPlayerChatEvent event) {
        Player p = event.getPlayer();
        if (Main.mutedPlayers.contains(event.getPlayer().getName())) {
            p.sendMessage("§cYou are muted.");
            event.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
    public void onPlayerLogin(PlayerLoginEvent event) {
        // Lowercased to match Ban, which stores names in lowercase; a login as "Steve" is looked
        // up as "steve".
        String playerName = event.getPlayer().getName().toLowerCase();
        if (Main.bannedPlayers.contains(playerName)) {
            event.setKickMessage("You have been banned from the server.");
            // A KICK_BANNED result refuses the login, and the player sees the kick message set
            // just above.
            event.setResult(PlayerLoginEvent.Result.KICK_BANNED);
        }
    }
    
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // The exact-case name is used, the same form that Mute and Freeze store.
        String playerName = event.getPlayer().getName();
        if (Main.mutedPlayers.contains(playerName)) {
            event.getPlayer().sendMessage("§cYou were muted before disconnecting. Resuming mute.");
        }
        if (Main.frozenPlayers.containsKey(playerName)) {
            event.getPlayer().sendMessage("§cYou were frozen before disconnecting. Resuming freeze.");
        }
    }
    
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        // The report entry is keyed by the quitting player's name; if there is no entry, nobody is
        // notified.
        if (Main.playerReports.containsKey(event.getPlayer().getName())) {
            Main.playerReports.remove(event.getPlayer().getName());
            // Every online player holding punishment.report.list gets the notice.
            for (Player p : Bukkit.getOnlinePlayers()) {
                if (p.hasPermission("punishment.report.list")) {
                    String playerName = event.getPlayer().getName();
                    p.sendMessage("§a" + playerName + " §ehas left the game. Auto deleting report.");
                }
            }
        } else {
            return;
        }
    }
}
