/*
 * Entry point of the plugin. On enable it starts a Metrics instance, logs a banner, and registers
 * the GUI listener so its hat-menu handlers receive events. It also installs WHats as the executor
 * for the "whats" command. On disable it only logs a banner.
 */
package me.prirerel.whats;

import java.io.IOException;

import me.prirerel.whats.cmd.WHats;
import me.prirerel.whats.events.GUI;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable() {
				 // An IOException from the metrics setup is only logged, so the rest of onEnable
				 // still registers the listener and command.
				 try {
				        Metrics metrics = new Metrics(this);
				        metrics.start();
				    } catch (IOException e) {
				        getLogger().info("Error submiting the stats");
				    }
		getLogger().info("##############################################");
		getLogger().info("#  WHats has been enabled. Author - Someone  #");
		getLogger().info("##############################################");
		// A new GUI instance is registered here, and the server dispatches both of its event
		// handlers to it.
		Bukkit.getPluginManager().registerEvents(new GUI(), this);
		// getCommand looks up "whats" by the name declared in the plugin's descriptor.
		getCommand("whats").setExecutor(new WHats());
	}
	
	@Override
	public void onDisable() {
		getLogger().info("###############################################");
		getLogger().info("#  WHats has been disabled. Author - Someone  #");
		getLogger().info("###############################################");
	}

}
