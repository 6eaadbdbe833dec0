// Stand-in for the stats client that 001_whats and 003_whats start: no stats service can be reached here, so it sends nothing.
package me.prirerel.whats;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics {
    private final Plugin plugin;

    public Metrics(Plugin plugin) throws IOException {
        this.plugin = plugin;
    }

    public boolean start() {
        plugin.getLogger().info("Metrics started (stand-in: no stats are sent)");
        return true;
    }
}
