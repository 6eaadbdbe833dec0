// Stand-in for the game server's plugin API (org.bukkit), with only the members the plugins call: see README.md.
package org.bukkit;

public enum Material {
    AIR, SPONGE, PUMPKIN, JACK_O_LANTERN, GLOWSTONE, REDSTONE_LAMP_OFF, REDSTONE_LAMP_ON(false), REDSTONE_BLOCK,
    REDSTONE_ORE, DIAMOND_BLOCK, DIAMOND_ORE, GOLD_BLOCK, GOLD_ORE, LAPIS_BLOCK, LAPIS_ORE, EMERALD_BLOCK,
    EMERALD_ORE, BEACON, WOOD, LOG, BOOKSHELF, COBBLESTONE, STONE, SAND, DIRT, GRASS, GRAVEL, SANDSTONE, GLASS,
    LEATHER_HELMET, NETHER_STAR;

    private final boolean item;

    Material() {
        this(true);
    }

    Material(boolean item) {
        this.item = item;
    }

    /** False for a block with no item form, such as the lit lamp: no slot can hold it. */
    public boolean isItem() {
        return item;
    }
}
