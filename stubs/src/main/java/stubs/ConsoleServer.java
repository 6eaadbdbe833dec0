// Stand-in for the game server: loads one plugin through its plugin.yml and acts for one player from typed lines.
package stubs;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Lines, one action each: perm NODE, give MATERIAL [display name], hold SLOT, interact ACTION,
 * click SLOT (-999 is outside the menu), /COMMAND [args], console COMMAND [args], stop.
 */
public final class ConsoleServer {
    private ConsoleServer() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar stubs.jar <plugin jar or classes folder>");
            System.exit(2);
        }
        run(new File(args[0]), new BufferedReader(new InputStreamReader(System.in, UTF_8)),
                new PrintStream(new FileOutputStream(FileDescriptor.out), true, UTF_8));
    }

    /** Runs the lines against the plugin and returns all that was printed. */
    public static String run(File plugin, String... lines) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        run(plugin, new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(printed, true, UTF_8));
        return printed.toString(UTF_8);
    }

    public static void run(File pluginFile, BufferedReader in, PrintStream out) throws Exception {
        JavaPlugin plugin = new JavaPluginLoader(out).loadPlugin(pluginFile);
        // No onLoad call comes before this, as it does in Bukkit.
        plugin.onEnable();
        ConsolePlayer player = new ConsolePlayer(out);
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                act(plugin, player, line.trim(), out);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                out.println("error: " + e.getMessage());
            }
        }
        plugin.onDisable();
        Bukkit.getPluginManager().clearPlugins();
    }

    private static void act(JavaPlugin plugin, ConsolePlayer player, String line, PrintStream out) {
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1] : "";
        boolean byPlayer = line.startsWith("/");
        if (byPlayer || words[0].equals("console")) {
            // The console holds every permission, and its messages print as "console: ..."
            CommandSender sender = byPlayer ? player : new CommandSender() {
                @Override
                public boolean hasPermission(String name) {
                    return true;
                }

                @Override
                public void sendMessage(String message) {
                    out.println("console: " + message);
                }
            };
            String[] parts = (byPlayer ? line.substring(1) : arg).split(" ");
            PluginCommand command = plugin.getCommand(parts[0]);
            if (command == null) {
                // Bukkit sends its unknown-command reply to the sender; here it prints as a plain
                // line whoever sent the command.
                out.println("Unknown command");
                return;
            }
            try {
                command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
            } catch (RuntimeException e) {
                // In Bukkit this notice goes to the sender as a message; here it prints as a plain
                // line with the exception appended.
                out.println("An internal error occurred while attempting to perform this command: " + e);
            }
            return;
        }
        switch (words[0]) {
            case "" -> {
            }
            case "perm" -> player.permissions.add(arg);
            case "give" -> {
                String[] item = arg.split(" ", 2);
                ItemStack stack = new ItemStack(Material.valueOf(item[0]));
                if (item.length > 1) {
                    ItemMeta meta = stack.getItemMeta();
                    meta.setDisplayName(item[1]);
                    stack.setItemMeta(meta);
                }
                player.getInventory().addItem(stack);
            }
            case "hold" -> player.getInventory().setHeldItemSlot(Integer.parseInt(arg));
            case "interact" -> {
                PlayerInteractEvent event = new PlayerInteractEvent(player, Action.valueOf(arg));
                Bukkit.getPluginManager().callEvent(event);
                if (event.isCancelled()) {
                    out.println("cancelled");
                }
            }
            case "click" -> {
                if (player.menu == null) {
                    out.println("no menu open");
                    return;
                }
                int slot = Integer.parseInt(arg);
                ItemStack current = slot == -999 ? null : player.menu.getItem(slot);
                if (current == null && slot != -999) {
                    current = new ItemStack(Material.AIR);
                }
                Inventory menu = player.menu;
                InventoryClickEvent event = new InventoryClickEvent(player, menu, current);
                Bukkit.getPluginManager().callEvent(event);
                if (event.isCancelled()) {
                    out.println("cancelled");
                } else if (current != null && current.getType() != Material.AIR) {
                    // A click that goes through picks the item up out of the menu.
                    menu.setItem(slot, null);
                    out.println("cursor: " + ConsolePlayer.describe(current));
                }
            }
            default -> out.println("error: unknown line: " + line);
        }
    }
}
