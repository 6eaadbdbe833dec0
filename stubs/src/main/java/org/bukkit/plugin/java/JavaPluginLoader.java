// Stand-in for the game server's plugin API (org.bukkit), with only the members the plugins call: see README.md.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

/** Loads a plugin jar or classes folder through its plugin.yml; the plugin logs to the given console. */
public final class JavaPluginLoader {
    private final PrintStream console;

    public JavaPluginLoader(PrintStream console) {
        this.console = console;
    }

    public JavaPlugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        URL descriptor = loader.findResource("plugin.yml");
        if (descriptor == null) {
            throw new IllegalArgumentException(file + " holds no plugin.yml");
        }
        Map<String, Object> description;
        try (InputStream in = descriptor.openStream()) {
            description = new Yaml().load(in);
        }
        // A plugin.yml without main makes this look up a class named "null" and fail with
        // ClassNotFoundException, where Bukkit rejects the description as invalid.
        Class<?> main = Class.forName(String.valueOf(description.get("main")), true, loader);
        JavaPlugin plugin = main.asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        plugin.logger = logger(String.valueOf(description.get("name")));
        plugin.commands = new HashMap<>();
        if (description.get("commands") instanceof Map<?, ?> commands) {
            for (Object name : commands.keySet()) {
                // Only command names are kept; Bukkit also reads each command's aliases and
                // permission.
                plugin.commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
            }
        }
        return plugin;
    }

    private Logger logger(String pluginName) {
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                console.println("[" + record.getLevel() + "] [" + pluginName + "] " + record.getMessage()
                        + (record.getThrown() == null ? "" : ": " + record.getThrown()));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return logger;
    }
}
