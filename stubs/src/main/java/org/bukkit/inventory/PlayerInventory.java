// Stand-in for the game server's plugin API (org.bukkit), with only the members the plugins call: see README.md.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/** A player's 36 slots, the first 9 the hotbar, and the helmet slot. */
public class PlayerInventory extends Inventory {
    private ItemStack helmet;
    private int heldItemSlot;

    public PlayerInventory() {
        super(36, "Inventory");
    }

    /** Puts each item in the first free slot; returns those that found none, by their index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int free = firstEmpty();
            if (free < 0) {
                left.put(i, items[i]);
            } else {
                setItem(free, items[i]);
            }
        }
        return left;
    }

    public int firstEmpty() {
        for (int slot = 0; slot < getSize(); slot++) {
            if (getItem(slot) == null) {
                return slot;
            }
        }
        return -1;
    }

    /** Null for an empty helmet slot. */
    public ItemStack getHelmet() {
        return helmet;
    }

    /** A block with no item form leaves the slot empty. */
    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet == null || helmet.getType().isItem() ? helmet : null;
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("a hotbar slot is 0 to 8: " + slot);
        }
        heldItemSlot = slot;
    }

    /** An AIR stack for an empty hand. */
    public ItemStack getItemInHand() {
        ItemStack item = getItem(heldItemSlot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }
}
