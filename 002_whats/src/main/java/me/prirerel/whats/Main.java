/*
 * Plugin entry point: on enable it logs a banner, registers the GUI listener that drives the hat
 * selector menu, and binds the whats command to WHats. On disable it only logs a banner.
 */
package me.prirerel.whats;

import me.prirerel.whats.cmd.WHats;
import me.prirerel.whats.events.GUI;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

    public void onEnable() {

        getLogger().info("##############################################");
        getLogger().info("#  WHats has been enabled. Author - Kestrel  #");
        getLogger().info("##############################################");
        Bukkit.getPluginManager().registerEvents(new GUI(), this);

        // getCommand only finds commands declared for this plugin, so the whats name must stay in
        // that declaration for the executor to be set.
        getCommand("whats").setExecutor(new WHats());
    }

   public void onDisable() {
        getLogger().info("###############################################");
        getLogger().info("#  WHats has been disabled. Author - Kestrel  #");
        getLogger().info("###############################################");
    }
}
