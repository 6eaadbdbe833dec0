/*
 * Handles the whats command by giving a permitted player a nether star named and lored as the hat
 * selector, which the GUI listener later recognises only by that exact display name.
 */
package me.prirerel.whats.cmd;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WHats implements Listener, CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("whats")) {
			if (sender.hasPermission("whats.hats")) {
				// Only a player can hold the selector
				if (!(sender instanceof Player)) {
					// A console sender with the permission gets no item and no message.
					return true;
				}
				Player p = (Player) sender;
				ItemStack i = new ItemStack(Material.NETHER_STAR);
				ItemMeta m = i.getItemMeta();
				// This name, colour code included, must equal the literal the GUI listener
				// compares against, or the star will not open the menu.
				m.setDisplayName("§aSeletor de hats");
				List<String> Lore = new ArrayList<String>();
				Lore.add("§eClique para ver todos os hats");
				m.setLore(Lore);
				i.setItemMeta(m);
				p.getInventory().addItem(i);
				p.sendMessage("§aVocê recebeu o seletor de hats");
			} else {
				sender.sendMessage("§4Erro: §csem permissão");
			}
		}
		// Returning true on every path keeps Bukkit from printing the command's usage text.
		return true;
	}
	
}
