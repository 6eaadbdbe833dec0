// Stand-in for the game server's plugin API (org.bukkit), with only the members the plugins call: see README.md.
package org.bukkit.command;

/** A command that a plugin declares in its plugin.yml. */
public final class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
