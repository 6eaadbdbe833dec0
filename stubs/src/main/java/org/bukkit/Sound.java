// Stand-in for the game server's plugin API (org.bukkit), with only the members the plugins call: see README.md.
package org.bukkit;

public enum Sound {
    NOTE_PLING
}
