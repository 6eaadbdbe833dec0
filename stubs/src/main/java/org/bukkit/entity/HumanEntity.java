// Stand-in for the game server's plugin API (org.bukkit), with only the members the plugins call: see README.md.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends InventoryHolder, CommandSender {
    PlayerInventory getInventory();

    /** The item in the held hotbar slot; an AIR stack for an empty hand. */
    ItemStack getItemInHand();

    void openInventory(Inventory inventory);

    void closeInventory();
}
