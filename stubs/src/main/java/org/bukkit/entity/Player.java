// Stand-in for the Bukkit API of a Minecraft server, written from the Punishment plug-in's calls; not Bukkit.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

/** An online player: a name, the nodes held (an op holds every node) and the messages received. */
public class Player extends Entity implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final Server server;
    private final String name;
    private final boolean op;
    private final Collection<String> nodes;
    private ItemStack itemInHand = new ItemStack(Material.AIR);

    public Player(Server server, String name, boolean op, Collection<String> nodes) {
        super(new Location(0, 64, 0));
        this.server = server;
        this.name = name;
        this.op = op;
        this.nodes = nodes;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String node) {
        return op || nodes.contains(node);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public void setItemInHand(ItemStack item) {
        itemInHand = item;
    }

    /** Disconnects the player with the message. */
    public void kickPlayer(String message) {
        server.kick(this, message);
    }
}
