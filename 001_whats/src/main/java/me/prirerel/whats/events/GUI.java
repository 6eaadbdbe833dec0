/*
 * Drives a hat-selection menu whose identity rests on the title string "§aHat Selector".
 * Right-clicking while holding an item with that display name opens a one-row inventory of nine
 * named blocks, for players with whats.hats.gui. For players without it, the interaction is
 * cancelled. When a slot in that menu is clicked, nine independent permission blocks run in turn.
 * Each block puts a fresh block of its type on the player's head when the player has that hat's
 * permission and the clicked type matches. Each block cancels the click and closes the menu when
 * that permission is missing.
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

public class GUI implements Listener {
	@EventHandler
	public void Interagir(PlayerInteractEvent e){
		Player p = e.getPlayer();
		// The permission check comes first, so the else branch further down handles the selector
		// for players without whats.hats.gui.
		if (e.getPlayer().hasPermission("whats.hats.gui")){
			// Both right-click actions count, so the selector works whether or not the player is
			// pointing at a block.
			if (e.getAction() == Action.RIGHT_CLICK_AIR  || e.getAction() == Action.RIGHT_CLICK_BLOCK){
				// getDisplayName is tested for null before equals, because an item can carry meta
				// without a custom name.
				if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().getDisplayName() != null && p.getItemInHand().getItemMeta().getDisplayName().equals("§aHat Selector")){
		// The title must equal the string Click compares against, or clicks in this menu are
		// ignored. A size of 9 is a single row, matching slots 0 through 8 below.
		Inventory inv = Bukkit.createInventory(p, 9, "§aHat Selector");
		ItemStack spon = new ItemStack(Material.SPONGE);
		ItemMeta snmeta = spon.getItemMeta();
		snmeta.setDisplayName("§6Sponge");
		spon.setItemMeta(snmeta);
		inv.setItem(0, spon);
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
		ItemStack golb = new ItemStack(Material.GOLD_BLOCK);
		ItemMeta gbmeta = golb.getItemMeta();
		gbmeta.setDisplayName("§6Gold Block");
		golb.setItemMeta(gbmeta);
		inv.setItem(8, golb);
		// A new inventory is built on every right-click, so nothing is shared between players or
		// between openings.
		p.openInventory(inv);
	}
}
		}
else if (p.getItemInHand().hasItemMeta() && "§aHat Selector".equals(p.getItemInHand().getItemMeta().getDisplayName())) {
			// Without whats.hats.gui, use of the selector is cancelled.
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void Click(InventoryClickEvent e){
		// The menu is recognised only by its title. The constant is placed first so a null name
		// gives false rather than an exception.
		if ("§aHat Selector".equals(e.getInventory().getName())){
		// getWhoClicked returns a HumanEntity, and the cast to Player is needed for the messaging
		// calls below.
		Player p = (Player) e.getWhoClicked();
		ItemStack clicked = e.getCurrentItem();
		// Clicks outside the menu carry no item
		if (clicked == null) {
			return;
		}
		// Each hat has its own permission. A player who lacks it has the click cancelled and the
		// inventory closed on any click, whatever item was clicked.
		if (p.hasPermission("whats.spon")){
		if (clicked.getType() == Material.SPONGE){
			p.sendMessage("§aEnjoy your new hat");
			// The click is cancelled, so the menu item is not moved out of the menu.
			e.setCancelled(true);
			p.closeInventory();
			// setHelmet replaces whatever the player was wearing with a new one-item stack. The
			// clicked menu item stays in the menu.
			p.getInventory().setHelmet(new ItemStack(Material.SPONGE));
		}
	}
else {
	e.setCancelled(true);
	p.closeInventory();
}
		// These blocks are not chained with else, so all nine run on every click. For example, a
		// player with whats.spon but not whats.pump who clicks the sponge first gets the sponge
		// helmet. The click is then cancelled and closed again by this block's else branch.
		if (p.hasPermission("whats.pump")){
	    if (clicked.getType() == Material.PUMPKIN){
		p.sendMessage("§aEnjoy your new hat");
		e.setCancelled(true);
		p.closeInventory();
		p.getInventory().setHelmet(new ItemStack(Material.PUMPKIN));
	    }
}
else {
e.setCancelled(true);
p.closeInventory();	
	
}
		if (p.hasPermission("whats.jack")){
	    if (clicked.getType() == Material.JACK_O_LANTERN){
		p.sendMessage("§aEnjoy your new hat");
		e.setCancelled(true);
		p.closeInventory();
		p.getInventory().setHelmet(new ItemStack(Material.JACK_O_LANTERN));
	    }
}
else {
e.setCancelled(true);
p.closeInventory();	
	
}
		if (p.hasPermission("whats.redsl")){
	    // The material is compared against the unlit lamp, which is the same type placed in slot
	    // 3.
	    if (clicked.getType() == Material.REDSTONE_LAMP_OFF){
		p.sendMessage("§aEnjoy your new hat");
		e.setCancelled(true);
		p.closeInventory();
		p.getInventory().setHelmet(new ItemStack(Material.REDSTONE_LAMP_OFF));
	    }
}
else {
e.setCancelled(true);
p.closeInventory();   
}
		if (p.hasPermission("whats.redsb")){
	    if (clicked.getType() == Material.REDSTONE_BLOCK){
		p.sendMessage("§aEnjoy your new hat");
		e.setCancelled(true);
		p.closeInventory();
		p.getInventory().setHelmet(new ItemStack(Material.REDSTONE_BLOCK));
	    }
}
else {
e.setCancelled(true);
p.closeInventory();   
}
		if (p.hasPermission("whats.redso")){
	    if (clicked.getType() == Material.REDSTONE_ORE){
		p.sendMessage("§aEnjoy your new hat");
		e.setCancelled(true);
		p.closeInventory();
		p.getInventory().setHelmet(new ItemStack(Material.REDSTONE_ORE));
	    }
}
else {
e.setCancelled(true);
p.closeInventory();   
}
		if (p.hasPermission("whats.diab")){
	    if (clicked.getType() == Material.DIAMOND_BLOCK){
		p.sendMessage("§aEnjoy your new hat");
		e.setCancelled(true);
		p.closeInventory();
		p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_BLOCK));
	    }
}
else {
e.setCancelled(true);
p.closeInventory();   
}
		if (p.hasPermission("whats.diao")){
	    if (clicked.getType() == Material.DIAMOND_ORE){
		p.sendMessage("§aEnjoy your new hat");
		e.setCancelled(true);
		p.closeInventory();
		p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_ORE));
	    }
}
else {
e.setCancelled(true);
p.closeInventory();   
}
		if (p.hasPermission("whats.golb")){
	    // Gold block is the last block checked and matches slot 8. A click on any other item by a
	    // player holding all nine permissions is neither cancelled nor closes the menu.
	    if (clicked.getType() == Material.GOLD_BLOCK){
		p.sendMessage("§aEnjoy your new hat");
		e.setCancelled(true);
		p.closeInventory();
		p.getInventory().setHelmet(new ItemStack(Material.GOLD_BLOCK));
	    }
}
else {
e.setCancelled(true);
p.closeInventory();   
}
	}
}
}
