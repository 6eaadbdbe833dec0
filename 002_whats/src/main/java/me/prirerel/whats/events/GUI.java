/*
 * Opens a nine-slot hat menu when a permitted player right-clicks with an item named Hat Selector,
 * and turns clicks in that menu into worn helmets. Interagir builds the menu and titles it with
 * the same string Click later checks; that title is the only link between the two handlers, and no
 * state is kept between them. Click cancels every click in the menu, then runs through the hat
 * materials in a fixed order, each behind its own permission, and puts the matching block in the
 * player's helmet slot.
 */
package me.prirerel.whats.events;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUI implements Listener{
    /**
     * Runs for every interaction, but only right-clicks in air or on a block by a player with
     * whats.hats.gui open the menu, and the held item must carry a display name equal to the menu
     * title.
     */
    @EventHandler
    public void Interagir(PlayerInteractEvent e) {
        Player p = e.getPlayer();

        if (e.getPlayer().hasPermission("whats.hats.gui")){
            if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
                // an empty hand has no item meta
                if (p.getItemInHand() == null || !p.getItemInHand().hasItemMeta()){
                    return;
                }
                // The name must match exactly, colour code included; an item that has meta but no
                // custom name is turned away by the null check.
                if (!(p.getItemInHand().getItemMeta().getDisplayName() != null && p.getItemInHand().getItemMeta().getDisplayName().equals("§aHat Selector"))){
                    return;
                }

                // Nine slots make one row, filled below at indexes 0 to 8, with the player as
                // holder.
                Inventory inv = Bukkit.createInventory(p, 9, "§aHat Selector");

                // Both edge slots hold a plain leather helmet, which Click treats as a close
                // button rather than a hat.
                ItemStack nada = new ItemStack(Material.LEATHER_HELMET);
                inv.setItem(0, nada);

                // Each hat gets a display name here, but Click compares only the material, so
                // renaming these changes nothing but the look.
                ItemStack pump = new ItemStack(Material.PUMPKIN);
                ItemMeta pmeta = pump.getItemMeta();
                pmeta.setDisplayName("§6Pumpkin");
                pump.setItemMeta(pmeta);
                inv.setItem(1, pump);

                ItemStack jack = new ItemStack(Material.JACK_O_LANTERN);
                ItemMeta jmeta = jack.getItemMeta();
                jmeta.setDisplayName("§6Jack'o'Lantern");
                jack.setItemMeta(jmeta);
                inv.setItem(2, jack);

                ItemStack redl = new ItemStack(Material.REDSTONE_LAMP_OFF);
                ItemMeta rlmeta = redl.getItemMeta();
                rlmeta.setDisplayName("§6Redstone Lamp");
                redl.setItemMeta(rlmeta);
                inv.setItem(3, redl);

                ItemStack redb = new ItemStack(Material.REDSTONE_BLOCK);
                ItemMeta rbmeta = redb.getItemMeta();
                rbmeta.setDisplayName("§6Redstone Block");
                redb.setItemMeta(rbmeta);
                inv.setItem(4, redb);

                ItemStack redo = new ItemStack(Material.REDSTONE_ORE);
                ItemMeta rometa = redo.getItemMeta();
                rometa.setDisplayName("§6Redstone Ore");
                redo.setItemMeta(rometa);
                inv.setItem(5, redo);

                ItemStack diab = new ItemStack(Material.DIAMOND_BLOCK);
                ItemMeta dbmeta = diab.getItemMeta();
                dbmeta.setDisplayName("§6Diamond Block");
                diab.setItemMeta(dbmeta);
                inv.setItem(6, diab);

                ItemStack diao = new ItemStack(Material.DIAMOND_ORE);
                ItemMeta dometa = diao.getItemMeta();
                dometa.setDisplayName("§6Diamond Ore");
                diao.setItemMeta(dometa);
                inv.setItem(7, diao);

                ItemStack nada2 = new ItemStack(Material.LEATHER_HELMET);
                inv.setItem(8, nada2);

                p.openInventory(inv);
            }
        }else if (p.getItemInHand() != null && p.getItemInHand().hasItemMeta() && "§aHat Selector".equals(p.getItemInHand().getItemMeta().getDisplayName())){
            // Players without the menu permission who still hold the selector have the interaction
            // cancelled, so using the item does nothing for them.
            e.setCancelled(true);
        }
    }

    /**
     * getInventory gives the top inventory of the open view, so while the selector is open, clicks
     * in the player's own slots below are cancelled too.
     */
    @EventHandler
    public void Click(InventoryClickEvent e){
        // The menu is recognised only by its title, so this string must match the one given in
        // Interagir or every click goes through uncancelled.
        if(!"§aHat Selector".equals(e.getInventory().getName())){
            return;
        }

        // items in the selector are only for display and never move
        e.setCancelled(true);

        Player p = (Player)e.getWhoClicked();

        ItemStack clicked = e.getCurrentItem();
        // clicks outside the inventory have no item
        if(clicked == null){
            return;
        }

        // Either edge slot closes the menu without changing what the player wears.
        if(clicked.getType() == Material.LEATHER_HELMET) {
            e.setCancelled(true);
            p.closeInventory();
        }

        // The hat checks run in order and none returns early. A missing permission closes the menu
        // whatever was clicked, but later checks still run: a player with whats.diao but not
        // whats.pump who clicks diamond ore has the menu closed here and still gets the diamond
        // ore helmet at the end.
        if(p.hasPermission("whats.pump")){
            if(clicked.getType() == Material.PUMPKIN){
                p.sendMessage("§aEnjoy your new hat");
                e.setCancelled(true);
                p.closeInventory();
                // setHelmet puts a fresh stack of one in the helmet slot, overwriting the item
                // worn before.
                p.getInventory().setHelmet(new ItemStack(Material.PUMPKIN));
            }
        }else p.closeInventory();
        if(p.hasPermission("whats.jack")){
            if(clicked.getType() == Material.JACK_O_LANTERN){
                p.sendMessage("§aEnjoy your new hat");
                e.setCancelled(true);
                p.closeInventory();
                p.getInventory().setHelmet(new ItemStack(Material.JACK_O_LANTERN));
            }
        }else p.closeInventory();
        if(p.hasPermission("whats.redsl")){
            if(clicked.getType() == Material.REDSTONE_LAMP_OFF){
                p.sendMessage("§aEnjoy your new hat");
                e.setCancelled(true);
                p.closeInventory();
                p.getInventory().setHelmet(new ItemStack(Material.REDSTONE_LAMP_OFF));
            }
        }else p.closeInventory();
        if(p.hasPermission("whats.redsb")){
            if(clicked.getType() == Material.REDSTONE_BLOCK){
                p.sendMessage("§aEnjoy your new hat");
                e.setCancelled(true);
                p.closeInventory();
                p.getInventory().setHelmet(new ItemStack(Material.REDSTONE_BLOCK));
            }
        }else p.closeInventory();

        if(p.hasPermission("whats.redso")){
            if(clicked.getType() == Material.REDSTONE_ORE){
                p.sendMessage("§aEnjoy your new hat");
                e.setCancelled(true);
                p.closeInventory();
                p.getInventory().setHelmet(new ItemStack(Material.REDSTONE_ORE));
            }
        }else p.closeInventory();

        if(p.hasPermission("whats.diab")){
            if(clicked.getType() == Material.DIAMOND_BLOCK){
                p.sendMessage("§aEnjoy your new hat");
                e.setCancelled(true);
                p.closeInventory();
                p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_BLOCK));
            }
        }else p.closeInventory();

        // A player who holds all seven hat permissions and clicks an item that matches no hat
        // keeps the menu open, since no else branch fires.
        if(p.hasPermission("whats.diao")){
            if(clicked.getType() == Material.DIAMOND_ORE){
                p.sendMessage("§aEnjoy your new hat");
                e.setCancelled(true);
                p.closeInventory();
                p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_ORE));
            }
        }else p.closeInventory();
    }
}
