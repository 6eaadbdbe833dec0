package me.prirerel.whats.cmd;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Hands the sender a nether star named "§aHat Selector", the exact name GUI checks to open the hat
 * menu.
 */
public class WHats implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("whats")) {
			if (sender.hasPermission("whats.hats")) {
				// Only a player can hold the selector
				if (!(sender instanceof Player)) {
					return true;
				}
				Player p = (Player) sender;
				ItemStack i = new ItemStack(Material.NETHER_STAR);
				ItemMeta m = i.getItemMeta();
				m.setDisplayName("§aHat Selector");
				List<String> lore = new ArrayList<String>();
				lore.add("§eRight-click to see all the hats");
				m.setLore(lore);
				i.setItemMeta(m);
				p.getInventory().addItem(i);
				p.sendMessage("§aYou received the hat selector");
			} else {
				sender.sendMessage("§4Error: §cno permission");
			}
		}
		return true;
	}
}
