// Stand-in for the game server's plugin API (org.bukkit), with only the members the plugins call: see README.md.
package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/** The base of a plugin's main class; JavaPluginLoader creates it from plugin.yml. */
public abstract class JavaPlugin implements Plugin {
    Logger logger;
    Map<String, PluginCommand> commands;

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    /** The command of that name declared in plugin.yml, or null when it declares none. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }
}
