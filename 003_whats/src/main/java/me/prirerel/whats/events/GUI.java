/*
 * Turns the selector star into a nine-slot hat menu and applies the chosen hat. A right click
 * while holding an item whose display name equals the selector name opens a menu titled with that
 * same name, one block per slot. The click handler recognises that menu by its title alone and
 * puts a new block of the clicked material in the helmet slot. The two handlers share no fields,
 * only the title string and the set of materials, so a change to one must be matched in the other.
 */
package me.prirerel.whats.events;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds no state; the empty constructor means one instance serves all players.
 */
public class GUI implements Listener {
	public GUI() {
		
	}
	@EventHandler
	public void Interagir(PlayerInteractEvent e) {
		Player p = e.getPlayer();
			// Without the GUI permission, use of the selector is cancelled.
			if (e.getPlayer().hasPermission("whats.hats.gui")) {
				// Players with the GUI permission get nothing on left clicks or physical actions.
				if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					// An empty hand has no meta and an unnamed item has no display name; both
					// checks keep the equals call below from running on null.
					if (p.getItemInHand().getItemMeta() != null && p.getItemInHand().getItemMeta().getDisplayName() != null) {
						if (p.getItemInHand().getItemMeta().getDisplayName().equals("§aSeletor de hats")) {
							// This title is the only thing Click uses to recognise the menu, so it
							// must stay identical to the literal there.
							Inventory inv = Bukkit.createInventory(p, 9, "§aSeletor de hats");
							ItemStack spon = new ItemStack(Material.SPONGE);
							ItemMeta snmeta = spon.getItemMeta();
							snmeta.setDisplayName("§6Esponja");
							spon.setItemMeta(snmeta);
							// Slots 0 to 8 take one block each in a fixed order; the display names
							// are cosmetic, since Click matches on material type only.
							inv.setItem(0, spon);
							ItemStack pump = new ItemStack(Material.PUMPKIN);
							ItemMeta pmeta = pump.getItemMeta();
							pmeta.setDisplayName("§6Abóbora");
							pump.setItemMeta(pmeta);
							inv.setItem(1, pump);
							ItemStack jack = new ItemStack(Material.JACK_O_LANTERN);
							ItemMeta jmeta = jack.getItemMeta();
							jmeta.setDisplayName("§6Lanterna Jack");
							jack.setItemMeta(jmeta);
							inv.setItem(2, jack);
							ItemStack redl = new ItemStack(Material.REDSTONE_LAMP_OFF);
							ItemMeta rlmeta = redl.getItemMeta();
							rlmeta.setDisplayName("§6Lâmpada de redstone");
							redl.setItemMeta(rlmeta);
							inv.setItem(3, redl);
							ItemStack redb = new ItemStack(Material.REDSTONE_BLOCK);
							ItemMeta rbmeta = redb.getItemMeta();
							rbmeta.setDisplayName("§6Bloco de redstone");
							redb.setItemMeta(rbmeta);
							inv.setItem(4, redb);
							ItemStack redo = new ItemStack(Material.REDSTONE_ORE);
							ItemMeta rometa = redo.getItemMeta();
							rometa.setDisplayName("§6Minério de redstone");
							redo.setItemMeta(rometa);
							inv.setItem(5, redo);
							ItemStack diab = new ItemStack(Material.DIAMOND_BLOCK);
							ItemMeta dbmeta = diab.getItemMeta();
							dbmeta.setDisplayName("§6Bloco de diamante");
							diab.setItemMeta(dbmeta);
							inv.setItem(6, diab);
							ItemStack diao = new ItemStack(Material.DIAMOND_ORE);
							ItemMeta dometa = diao.getItemMeta();
							dometa.setDisplayName("§6Minério de diamante");
							diao.setItemMeta(dometa);
							inv.setItem(7, diao);
							ItemStack golb = new ItemStack(Material.GOLD_BLOCK);
							ItemMeta gbmeta = golb.getItemMeta();
							gbmeta.setDisplayName("§6Bloco de ouro");
							golb.setItemMeta(gbmeta);
							inv.setItem(8, golb);
							// The menu opens only when getHelmet returns null; with anything worn
							// the player gets an error instead.
							if (p.getInventory().getHelmet() == null) {
								p.openInventory(inv);
								p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
							} else {
								p.sendMessage("§4Erro: §cremova o item que está em sua cabeça");
							}
						}
					}
				}
			} else if (p.getItemInHand().getItemMeta() != null && "§aSeletor de hats".equals(p.getItemInHand().getItemMeta().getDisplayName())) {
				// Here the literal is the receiver of equals, so a null display name is just a
				// non-match; cancelling stops the held item's normal use.
				e.setCancelled(true);
				p.sendMessage("§4Erro: §csem permissao");
			}
	}
	@EventHandler
	public void Click(InventoryClickEvent e) {
		// Any inventory whose name equals the selector title is handled as the menu.
		if ("§aSeletor de hats".equals(e.getInventory().getName())){
			Player p = (Player) e.getWhoClicked();
			ItemStack clicked = e.getCurrentItem();
			// Clicks outside any slot carry no item
			if (clicked == null) {
				return;
			}
			// The nine checks run in turn whatever was clicked: a held permission acts only when
			// the clicked type matches, while a missing one cancels the click and closes the menu.
			// For example, a player without whats.spon who clicks the gold block has the click
			// cancelled and the menu closed by this first check, yet still receives the gold block
			// hat at the last check.
			if (p.hasPermission("whats.spon")) {
				if (clicked.getType() == Material.SPONGE) {
					p.sendMessage("§aAproveite o seu novo hat!");
					// Cancelling keeps the menu block from moving to the cursor or the player's
					// inventory.
					e.setCancelled(true);
					p.closeInventory();
					// A new single block is built rather than moving the clicked item, so the menu
					// contents stay as they were.
					p.getInventory().setHelmet(new ItemStack(Material.SPONGE));
				}
			} else {
				e.setCancelled(true);
				p.closeInventory();
			}
			if (p.hasPermission("whats.pump")) {
				if (clicked.getType() == Material.PUMPKIN) {
					p.sendMessage("§aAproveite o seu novo hat!");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.PUMPKIN));
				}
			} else {
				e.setCancelled(true);
				p.closeInventory();
			}
			if (p.hasPermission("whats.jack")) {
				if (clicked.getType() == Material.JACK_O_LANTERN) {
					p.sendMessage("§aAproveite o seu novo hat!");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.JACK_O_LANTERN));
				}
			} else {
				e.setCancelled(true);
				p.closeInventory();
			}
			if (p.hasPermission("whats.redsl")) {
				// Matches the unlit lamp constant, the same material placed in slot 3.
				if (clicked.getType() == Material.REDSTONE_LAMP_OFF) {
					p.sendMessage("§aAproveite o seu novo hat!");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.REDSTONE_LAMP_OFF));
				}
			} else {
				e.setCancelled(true);
				p.closeInventory();
			}
			if (p.hasPermission("whats.redsb")) {
				if (clicked.getType() == Material.REDSTONE_BLOCK) {
					p.sendMessage("§aAproveite o seu novo hat!");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.REDSTONE_BLOCK));
				}
			} else {
				e.setCancelled(true);
				p.closeInventory();
			}
			if (p.hasPermission("whats.redso")) {
				if (clicked.getType() == Material.REDSTONE_ORE) {
					p.sendMessage("§aAproveite o seu novo hat!");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.REDSTONE_ORE));
				}
			} else {
				e.setCancelled(true);
				p.closeInventory();
			}
			if (p.hasPermission("whats.diab")) {
				if (clicked.getType() == Material.DIAMOND_BLOCK) {
					p.sendMessage("§aAproveite o seu novo hat!");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_BLOCK));
				}
			} else {
				e.setCancelled(true);
				p.closeInventory();
			}
			if (p.hasPermission("whats.diao")) {
				if (clicked.getType() == Material.DIAMOND_ORE) {
					p.sendMessage("§aAproveite o seu novo hat!");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_ORE));
				}
			} else {
				e.setCancelled(true);
				p.closeInventory();
			}
			// Last check: even after an earlier branch set a hat, lacking whats.golb still cancels
			// the click and closes the menu.
			if (p.hasPermission("whats.golb")) {
				if (clicked.getType() == Material.GOLD_BLOCK) {
					p.sendMessage("§aAproveite o seu novo hat!");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.GOLD_BLOCK));
				}
			} else {
				e.setCancelled(true);
				p.closeInventory();
			}
		}
	}
}
