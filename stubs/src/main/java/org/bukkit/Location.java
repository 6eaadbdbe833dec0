// Stand-in for the game server's plugin API (org.bukkit), with only the members the plugins call: see README.md.
package org.bukkit;

/** A place in the world; the plugins only hand it on to playSound. */
public class Location {
}
