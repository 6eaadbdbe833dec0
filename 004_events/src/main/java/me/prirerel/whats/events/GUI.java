/*
 * Gives players a chest menu of 27 block types to wear as hats, opened by right-clicking with an
 * item whose display name equals the selector title. The interact handler checks the selector
 * permission, builds the menu fresh on each use and opens it only when the head slot is empty; a
 * player without that permission who uses the selector is blocked instead. The click handler
 * recognises the menu by the same title string, cancels every click in it, and turns a click on a
 * listed material into a new helmet when the matching permission is held. The two handlers share
 * no state, so the title text is their only link and must stay identical in both.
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

public class GUI implements Listener {
	
	/**
	 * Runs on every player interaction, but does work only when the held item's display name
	 * equals the selector title; which branch runs depends first on the selector permission, then
	 * on the action.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void Interagir(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		
		// Holders of the permission go on to the right-click check, while everyone else falls to
		// the else branch, which reacts to the selector on any action, left clicks included.
		if (e.getPlayer().hasPermission("whats.hats.gui")) {
			// Only right clicks open the menu; with the permission, a left click with the selector
			// does nothing here and the event stays uncancelled.
			if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				// hasItemMeta comes first because a plain item has no meta to read a name from;
				// the equals below would also return false on a null name.
				if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().getDisplayName() != null) {
					// The selector is identified by its colour-coded display name alone, so any
					// item of any material renamed to exactly this text opens the menu.
					if ("§aHat Selector".equals(p.getItemInHand().getItemMeta().getDisplayName())) {
						// 27 slots are three rows of nine, and slots 0 through 26 are all filled
						// below. The title is also the key the click handler uses to recognise
						// this menu, so the two strings must match character for character.
						Inventory inv = Bukkit.createInventory(p, 27, "§aHat Selector");	
							//SPONGE
							ItemStack spon = new ItemStack(Material.SPONGE);
							// Every entry repeats these steps: read the item's meta, set a gold
							// display name, write the meta back with setItemMeta, then place the
							// stack in its slot.
							ItemMeta snmeta = spon.getItemMeta();
							snmeta.setDisplayName("§6Sponge");
							spon.setItemMeta(snmeta);
							// Slot numbers set the layout: the first row runs from the sponge in
							// slot 0 to the diamond ore in slot 8.
							inv.setItem(0, spon);
							//PUMPKIN
							ItemStack pump = new ItemStack(Material.PUMPKIN);
							ItemMeta pmeta = pump.getItemMeta();
							pmeta.setDisplayName("§6Pumpkin");
							pump.setItemMeta(pmeta);
							inv.setItem(1, pump);
							//JACK'O'LANTERN
							ItemStack jack = new ItemStack(Material.JACK_O_LANTERN);
							ItemMeta jmeta = jack.getItemMeta();
							jmeta.setDisplayName("§6Jack'o'Lantern");
							jack.setItemMeta(jmeta);
							inv.setItem(2, jack);
							//GLOWSTONE
							ItemStack glow = new ItemStack(Material.GLOWSTONE);
							ItemMeta gwmeta = glow.getItemMeta();
							gwmeta.setDisplayName("§6Glowstone");
							glow.setItemMeta(gwmeta);
							inv.setItem(3, glow);
							//REDSTONE LAMP
							ItemStack redl = new ItemStack(Material.REDSTONE_LAMP_OFF);
							// REDSTONE_LAMP_OFF is the same constant the click handler compares
							// against for this slot, so the two must be changed together.
							ItemMeta rlmeta = redl.getItemMeta();
							rlmeta.setDisplayName("§6Redstone Lamp");
							redl.setItemMeta(rlmeta);
							inv.setItem(4, redl);
							//REDSTONE BLOCK
							ItemStack redb = new ItemStack(Material.REDSTONE_BLOCK);
							ItemMeta rbmeta = redb.getItemMeta();
							rbmeta.setDisplayName("§6Redstone Block");
							redb.setItemMeta(rbmeta);
							inv.setItem(5, redb);
							//REDSTONE ORE
							ItemStack redo = new ItemStack(Material.REDSTONE_ORE);
							ItemMeta rometa = redo.getItemMeta();
							rometa.setDisplayName("§6Redstone Ore");
							redo.setItemMeta(rometa);
							inv.setItem(6, redo);
							//DIAMOND BLOCK
							ItemStack diab = new ItemStack(Material.DIAMOND_BLOCK);
							ItemMeta dbmeta = diab.getItemMeta();
							dbmeta.setDisplayName("§6Diamond Block");
							diab.setItemMeta(dbmeta);
							inv.setItem(7, diab);
							//DIAMOND ORE
							ItemStack diao = new ItemStack(Material.DIAMOND_ORE);
							ItemMeta dometa = diao.getItemMeta();
							dometa.setDisplayName("§6Diamond Ore");
							diao.setItemMeta(dometa);
							inv.setItem(8, diao);
							//GOLD BLOCK
							ItemStack golb = new ItemStack(Material.GOLD_BLOCK);
							ItemMeta gbmeta = golb.getItemMeta();
							gbmeta.setDisplayName("§6Gold Block");
							golb.setItemMeta(gbmeta);
							// The second row starts here at slot 9 with the gold block and ends at
							// slot 17 with the log.
							inv.setItem(9, golb);
							//GOLD ORE
							ItemStack golo = new ItemStack(Material.GOLD_ORE);
							ItemMeta gometa = golo.getItemMeta();
							gometa.setDisplayName("§6Gold Ore");
							golo.setItemMeta(gometa);
							inv.setItem(10, golo);
							//LAPIS BLOCK
							ItemStack lapb = new ItemStack(Material.LAPIS_BLOCK);
							ItemMeta lbmeta = lapb.getItemMeta();
							lbmeta.setDisplayName("§6Lapis Block");
							lapb.setItemMeta(lbmeta);
							inv.setItem(11, lapb);
							//LAPIS ORE
							ItemStack lapo = new ItemStack(Material.LAPIS_ORE);
							ItemMeta lometa = lapo.getItemMeta();
							lometa.setDisplayName("§6Lapis Ore");
							lapo.setItemMeta(lometa);
							inv.setItem(12, lapo);
							//EMERALD BLOCK
							ItemStack emeb = new ItemStack(Material.EMERALD_BLOCK);
							ItemMeta ebmeta = emeb.getItemMeta();
							ebmeta.setDisplayName("§6Emerald Block");
							emeb.setItemMeta(ebmeta);
							inv.setItem(13, emeb);
							//EMERALD ORE
							ItemStack emeo = new ItemStack(Material.EMERALD_ORE);
							ItemMeta eometa = emeo.getItemMeta();
							eometa.setDisplayName("§6Emerald Ore");
							emeo.setItemMeta(eometa);
							inv.setItem(14, emeo);
							//BEACON
							ItemStack beac = new ItemStack(Material.BEACON);
							ItemMeta bcmeta = beac.getItemMeta();
							bcmeta.setDisplayName("§6Beacon");
							beac.setItemMeta(bcmeta);
							inv.setItem(15, beac);
							//WOOD
							ItemStack wood = new ItemStack(Material.WOOD);
							ItemMeta wdmeta = wood.getItemMeta();
							wdmeta.setDisplayName("§6Wood");
							wood.setItemMeta(wdmeta);
							inv.setItem(16, wood);
							//LOG
							ItemStack log = new ItemStack(Material.LOG);
							ItemMeta lgmeta = log.getItemMeta();
							// Display names are only shown in the menu; the click handler matches
							// by material, and the helmet it gives carries no name.
							lgmeta.setDisplayName("§6LOG");
							log.setItemMeta(lgmeta);
							inv.setItem(17, log);
							//BOOKSHELF
							ItemStack book = new ItemStack(Material.BOOKSHELF);
							ItemMeta bkmeta = book.getItemMeta();
							bkmeta.setDisplayName("§6Bookshelf");
							book.setItemMeta(bkmeta);
							// The third row starts at slot 18 with the bookshelf and ends at slot
							// 26 with glass, filling the last of the 27 slots.
							inv.setItem(18, book);
							//COBBLESTONE
							ItemStack csto = new ItemStack(Material.COBBLESTONE);
							ItemMeta csmeta = csto.getItemMeta();
							csmeta.setDisplayName("§6Cobblestone");
							csto.setItemMeta(csmeta);
							inv.setItem(19, csto);
							//STONE
							ItemStack ston = new ItemStack(Material.STONE);
							ItemMeta stmeta = ston.getItemMeta();
							stmeta.setDisplayName("§6Stone");
							ston.setItemMeta(stmeta);
							inv.setItem(20, ston);
							//SAND
							ItemStack sand = new ItemStack(Material.SAND);
							ItemMeta sdmeta = sand.getItemMeta();
							sdmeta.setDisplayName("§6Sand");
							sand.setItemMeta(sdmeta);
							inv.setItem(21, sand);
							//DIRT
							ItemStack dirt = new ItemStack(Material.DIRT);
							ItemMeta dtmeta = dirt.getItemMeta();
							dtmeta.setDisplayName("§6Dirt");
							dirt.setItemMeta(dtmeta);
							inv.setItem(22, dirt);
							//GRASS
							ItemStack gras = new ItemStack(Material.GRASS);
							ItemMeta grmeta = gras.getItemMeta();
							grmeta.setDisplayName("§6Grass");
							gras.setItemMeta(grmeta);
							inv.setItem(23, gras);
							//GRAVEL
							ItemStack grav = new ItemStack(Material.GRAVEL);
							ItemMeta gvmeta = grav.getItemMeta();
							gvmeta.setDisplayName("§6Gravel");
							grav.setItemMeta(gvmeta);
							inv.setItem(24, grav);
							//SANDSTONE
							ItemStack sans = new ItemStack(Material.SANDSTONE);
							ItemMeta ssmeta = sans.getItemMeta();
							ssmeta.setDisplayName("§6Sandstone");
							sans.setItemMeta(ssmeta);
							inv.setItem(25, sans);
							//GLASS
							ItemStack glas = new ItemStack(Material.GLASS);
							ItemMeta glmeta = glas.getItemMeta();
							glmeta.setDisplayName("§6Glass");
							glas.setItemMeta(glmeta);
							inv.setItem(26, glas);
						// The menu is already built when this runs and is simply dropped if the
						// head slot is taken, so it only ever opens over an empty head slot.
						if (p.getInventory().getHelmet() != null) {
							p.sendMessage("§4Error: §cremove the item in your head");
						} else {
							// Each right click builds a new inventory, so nothing carries over
							// from one opening to the next.
							p.openInventory(inv);
							// Player.playSound sends the note to this player alone, at their own
							// location, with volume and pitch both 1.
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
						}
					}
				}
			}
		} else if (p.getItemInHand().hasItemMeta() && "§aHat Selector".equals(p.getItemInHand().getItemMeta().getDisplayName())) {
			// A player without whats.hats.gui who uses the selector has the interaction cancelled
			// and gets this message.
			e.setCancelled(true);
			p.sendMessage("§4Error: §cno permission");
		}
	}
	
	/**
	 * Handles every inventory click on the server and acts only when the view's inventory has the
	 * selector title. Each hat is tied to one permission and one material, and the 27 pairs are
	 * checked one after another with no early exit.
	 */
	@EventHandler
	public void Click(InventoryClickEvent e) {
		// The menu is recognised by title text alone, so any other inventory opened with this
		// exact title is handled the same way.
		if ("§aHat Selector".equals(e.getInventory().getName())) {
			// Cancelling before any return means no item can be moved into or out of the view,
			// even on a click that grants nothing.
			e.setCancelled(true);
			Player p = (Player)e.getWhoClicked();
			// This is the stack in the clicked slot, which can be in the player's own inventory
			// below the menu; the material checks that follow treat both alike.
			ItemStack clicked = e.getCurrentItem();
			// Clicks outside the menu carry no item
			if (clicked == null) {
				// Returning here skips every permission check, so such a click leaves the menu
				// open.
				return;
			}
			// Each of the 27 blocks below has the same shape. With the permission, a click on the
			// matching material sends a message, closes the menu and puts a new single block of
			// that material in the helmet slot, replacing whatever is there. Without it, the menu
			// closes whatever was clicked.
			if (p.hasPermission("whats.spon")) {
				if (clicked.getType() == Material.SPONGE) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					// The new stack has no meta, so the worn hat is a plain block without the gold
					// menu name.
					p.getInventory().setHelmet(new ItemStack(Material.SPONGE));
				}
			} else {
				// Closing does not return, so the later checks still run. For a player with only
				// whats.pump who clicks the pumpkin, this line closes the menu first, then the
				// pumpkin block below still sends the message and sets the helmet.
				p.closeInventory();
			}
			// Only one material can equal the clicked type, so at most one of these blocks sets
			// the helmet on a given click.
			if (p.hasPermission("whats.pump")) {
				if (clicked.getType() == Material.PUMPKIN) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.PUMPKIN));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.jack")) {
				if (clicked.getType() == Material.JACK_O_LANTERN) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.JACK_O_LANTERN));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.glow")) {
				if (clicked.getType() == Material.GLOWSTONE) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.GLOWSTONE));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.redsl")) {
				// This is the unlit lamp constant placed in slot 4, matched by material exactly
				// like the other entries.
				if (clicked.getType() == Material.REDSTONE_LAMP_OFF) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.REDSTONE_LAMP_OFF));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.redsb")) {
				if (clicked.getType() == Material.REDSTONE_BLOCK) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.REDSTONE_BLOCK));
				}
			} else {
				p.closeInventory();
			}
			// A player with only whats.redso who clicks the redstone ore sees the menu close six
			// times before this block grants the hat.
			if (p.hasPermission("whats.redso")) {
				if (clicked.getType() == Material.REDSTONE_ORE) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.REDSTONE_ORE));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.diab")) {
				if (clicked.getType() == Material.DIAMOND_BLOCK) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_BLOCK));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.diao")) {
				if (clicked.getType() == Material.DIAMOND_ORE) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_ORE));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.golb")) {
				if (clicked.getType() == Material.GOLD_BLOCK) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.GOLD_BLOCK));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.golo")) {
				if (clicked.getType() == Material.GOLD_ORE) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.GOLD_ORE));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.lapb")) {
				if (clicked.getType() == Material.LAPIS_BLOCK) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.LAPIS_BLOCK));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.lapo")) {
				if (clicked.getType() == Material.LAPIS_ORE) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.LAPIS_ORE));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.emeb")) {
				if (clicked.getType() == Material.EMERALD_BLOCK) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.EMERALD_BLOCK));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.emeo")) {
				if (clicked.getType() == Material.EMERALD_ORE) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.EMERALD_ORE));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.beac")) {
				if (clicked.getType() == Material.BEACON) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.BEACON));
				}
			} else {
				p.closeInventory();
			}
			// The permission is checked before the material, so a missing permission closes the
			// menu even on clicks that have nothing to do with wood.
			if (p.hasPermission("whats.wood")) {
				if (clicked.getType() == Material.WOOD) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.WOOD));
				}
			} else {
				p.closeInventory();
			}
			// whats.log pairs with the LOG material shown in slot 17 under the name LOG.
			if (p.hasPermission("whats.log")) {
				if (clicked.getType() == Material.LOG) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.LOG));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.book")) {
				if (clicked.getType() == Material.BOOKSHELF) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.BOOKSHELF));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.csto")) {
				if (clicked.getType() == Material.COBBLESTONE) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.COBBLESTONE));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.ston")) {
				if (clicked.getType() == Material.STONE) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.STONE));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.sand")) {
				if (clicked.getType() == Material.SAND) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.SAND));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.dirt")) {
				if (clicked.getType() == Material.DIRT) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.DIRT));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.gras")) {
				if (clicked.getType() == Material.GRASS) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.GRASS));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.grav")) {
				if (clicked.getType() == Material.GRAVEL) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.GRAVEL));
				}
			} else {
				p.closeInventory();
			}
			if (p.hasPermission("whats.sans")) {
				if (clicked.getType() == Material.SANDSTONE) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.SANDSTONE));
				}
			} else {
				p.closeInventory();
			}
			// Glass is the last check, matching slot 26; a click on any other material, air
			// included, passes all 27 checks without setting a helmet.
			if (p.hasPermission("whats.glas")) {
				if (clicked.getType() == Material.GLASS) {
					p.sendMessage("§aEnjoy your new hat");
					e.setCancelled(true);
					p.closeInventory();
					p.getInventory().setHelmet(new ItemStack(Material.GLASS));
				}
			} else {
				// For a player without whats.glas this final close runs on every click in the
				// menu, so after any click such a player ends with the menu closed.
				p.closeInventory();
			}
		}
	}
}
