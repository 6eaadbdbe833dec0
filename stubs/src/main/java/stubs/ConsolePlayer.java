// Stand-in for the game server's one player, acting from the console: prints what the player sees or gets.
package stubs;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

final class ConsolePlayer implements Player {
    final Set<String> permissions = new HashSet<>();
    private final PrintStream out;
    private final PlayerInventory inventory;
    Inventory menu;

    ConsolePlayer(PrintStream out) {
        this.out = out;
        this.inventory = new PlayerInventory() {
            @Override
            public void setItem(int index, ItemStack item) {
                super.setItem(index, item);
                out.println("slot " + index + ": " + describe(getItem(index)));
            }

            @Override
            public void setHelmet(ItemStack helmet) {
                super.setHelmet(helmet);
                out.println("helmet: " + describe(getHelmet()));
            }
        };
    }

    static String describe(ItemStack item) {
        if (item == null) {
            return "empty";
        }
        String text = item.getType().name();
        ItemMeta meta = item.hasItemMeta() ? item.getItemMeta() : null;
        if (meta != null && meta.getDisplayName() != null) {
            text += " \"" + meta.getDisplayName() + "\"";
        }
        if (meta != null && meta.getLore() != null) {
            text += " lore " + meta.getLore();
        }
        return text;
    }

    @Override
    public boolean hasPermission(String name) {
        // Only nodes given by a perm line count; Bukkit also grants unset nodes by their
        // registered default or operator status.
        return permissions.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        out.println("message: " + message);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    @Override
    public void openInventory(Inventory inventory) {
        menu = inventory;
        out.println("menu opened: \"" + inventory.getName() + "\", " + inventory.getSize() + " slots");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            out.println("  menu slot " + slot + ": " + describe(inventory.getItem(slot)));
        }
    }

    @Override
    public void closeInventory() {
        // Fires no InventoryCloseEvent, unlike Bukkit.
        if (menu != null) {
            menu = null;
            out.println("menu closed");
        }
    }

    @Override
    public Location getLocation() {
        // A new default Location on each call, not the player's position as in Bukkit.
        return new Location();
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        out.println("sound: " + sound + ", volume " + volume + ", pitch " + pitch);
    }
}
