package me.prirerel.whats;

import me.prirerel.whats.events.GUI;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. It only registers the hat menu listener; this plugin has no command.
 */
public class Main extends JavaPlugin implements Listener {
	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(new GUI(), this);
	}
}
