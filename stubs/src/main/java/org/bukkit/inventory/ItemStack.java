// Stand-in for the Bukkit API of a Minecraft server, written from the Punishment plug-in's calls; not Bukkit.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private final Material type;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }
}
