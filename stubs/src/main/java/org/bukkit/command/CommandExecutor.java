// Stand-in for the game server's plugin API (org.bukkit), with only the members the plugins call: see README.md.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
