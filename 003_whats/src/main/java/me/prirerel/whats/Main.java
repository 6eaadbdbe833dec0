/*
 * Plugin entry point: on enable it starts Metrics, logs a banner, registers the GUI listener for
 * the selector and menu events, and binds the whats command to WHats. On disable it only logs a
 * banner.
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
		try {
		    // If creating or starting Metrics throws IOException, only a log line is written and
		    // enabling goes on.
		    Metrics metrics = new Metrics(this);
		    metrics.start();
		} catch (IOException e) {
		    // Nao pode entrar em modo de estatistica :(
			getLogger().info("Ocorreu um erro, o Plugin Metrics nao pode ser ativado.");
		}
		getLogger().info("########################################");
		getLogger().info("#  WHats foi ativado. Autor - Exemplo  #");
		getLogger().info("########################################");
		Bukkit.getPluginManager().registerEvents(new GUI(), this);
		// The whats command must be declared in the plugin description, since getCommand returns
		// null otherwise.
		getCommand("whats").setExecutor(new WHats());
	}
	@Override
	public void onDisable() {
		getLogger().info("###########################################");
		getLogger().info("#  WHats foi desativado. Autor - Exemplo  #");
		getLogger().info("###########################################");
	}
}
