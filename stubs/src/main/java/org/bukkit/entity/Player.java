// Stand-in for the game server's plugin API (org.bukkit), with only the members the plugins call: see README.md.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;

public interface Player extends HumanEntity {
    Location getLocation();

    void playSound(Location location, Sound sound, float volume, float pitch);
}
