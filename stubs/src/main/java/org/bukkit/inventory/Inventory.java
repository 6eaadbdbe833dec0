// Stand-in for the game server's plugin API (org.bukkit), with only the members the plugins call: see README.md.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] contents;
    private final String name;

    public Inventory(int size, String name) {
        this.contents = new ItemStack[size];
        this.name = name;
    }

    public int getSize() {
        return contents.length;
    }

    /** The title. */
    public String getName() {
        return name;
    }

    /** The item in a slot, or null for an empty one. */
    public ItemStack getItem(int index) {
        return contents[index];
    }

    /** A block with no item form leaves the slot empty. */
    public void setItem(int index, ItemStack item) {
        contents[index] = item == null || item.getType().isItem() ? item : null;
    }
}
