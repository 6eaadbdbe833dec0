/*
 * Scripts the plugin as one player who is handed the selector directly, since no command is used:
 * a right click must open a 27-slot menu and play a sound, and a click on a permitted hat must
 * wear it. A worn helmet, a missing permission or the wrong item must keep the menu shut.
 */
package me.prirerel.whats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import stubs.ConsoleServer;

/** Loads the plugin through its plugin.yml into the stand-in server and acts as one player. */
class GUITest {
    /**
     * The selector's exact name, colour code included; only a star named like this opens the menu.
     */
    private static final String SELECTOR = "give NETHER_STAR §aHat Selector";

    private static String run(String... lines) throws Exception {
        return ConsoleServer.run(new File("target/classes"), lines);
    }

    @Test
    void rightClickWithTheSelectorOpensTheMenuWithASound() throws Exception {
        String out = run("perm whats.hats.gui", SELECTOR, "interact RIGHT_CLICK_AIR");
        assertTrue(out.contains("menu opened: \"§aHat Selector\", 27 slots\n  menu slot 0: SPONGE \"§6Sponge\"\n"), out);
        // Slot 26 holds glass, and the sound line must follow it directly.
        assertTrue(out.contains("  menu slot 26: GLASS \"§6Glass\"\nsound: NOTE_PLING"), out);
    }

    @Test
    void clickingAHatWearsIt() throws Exception {
        String out = run("perm whats.hats.gui", "perm whats.glas", SELECTOR, "interact RIGHT_CLICK_BLOCK", "click 26");
        assertTrue(out.contains("message: §aEnjoy your new hat\nhelmet: GLASS\ncancelled"), out);
        assertTrue(out.contains("menu closed"), out);
        // Slot 4 shows the unlit lamp, since REDSTONE_LAMP_ON has no item form and
        // Inventory.setItem would drop it.
        String lamp = run("perm whats.hats.gui", "perm whats.redsl", SELECTOR, "interact RIGHT_CLICK_AIR", "click 4");
        assertTrue(lamp.contains("menu slot 4: REDSTONE_LAMP_OFF \"§6Redstone Lamp\""), lamp);
        assertTrue(lamp.contains("helmet: REDSTONE_LAMP_OFF\ncancelled"), lamp);
    }

    @Test
    void aWornHelmetKeepsTheMenuShut() throws Exception {
        String out = run("perm whats.hats.gui", "perm whats.glas", SELECTOR, "interact RIGHT_CLICK_AIR", "click 26",
                "interact RIGHT_CLICK_AIR");
        assertTrue(out.contains("helmet: GLASS\ncancelled\nmessage: §4Error: §cremove the item in your head"), out);
        // One "menu opened" splits the text into two pieces, so 2 - 1 = 1 and the second right
        // click opened nothing.
        assertEquals(1, out.split("menu opened").length - 1, out);
    }

    @Test
    void interactWithoutGuiPermissionIsCancelled() throws Exception {
        String out = run(SELECTOR, "interact RIGHT_CLICK_AIR");
        // Without whats.hats.gui the error message comes first, then the cancel.
        assertTrue(out.contains("message: §4Error: §cno permission\ncancelled"), out);
        assertFalse(out.contains("menu opened"), out);
        String other = run("interact RIGHT_CLICK_BLOCK");
        // An empty hand yields an AIR stack with a null getItemMeta; that interaction must produce
        // no cancel and no message.
        assertFalse(other.contains("cancelled") || other.contains("message:"), other);
    }

    @Test
    void leftClickEmptyHandOrAnotherNameOpensNoMenu() throws Exception {
        // The last star lacks the §a colour code, so its plain name does not count as the
        // selector.
        String out = run("perm whats.hats.gui", SELECTOR, "interact LEFT_CLICK_AIR", "hold 1",
                "interact RIGHT_CLICK_AIR", "give NETHER_STAR Hat Selector", "interact RIGHT_CLICK_AIR");
        assertFalse(out.contains("menu opened"), out);
    }

    @Test
    void aHatWithoutItsPermissionClosesTheMenuAndKeepsTheHelmet() throws Exception {
        // Without whats.glas the click on slot 26 closes the menu and leaves the head empty.
        String out = run("perm whats.hats.gui", SELECTOR, "interact RIGHT_CLICK_AIR", "click 26");
        assertTrue(out.contains("menu closed"), out);
        assertFalse(out.contains("helmet:"), out);
    }

    @Test
    void aClickOutsideTheMenuIsIgnored() throws Exception {
        String out = run("perm whats.hats.gui", "perm whats.spon", SELECTOR, "interact RIGHT_CLICK_AIR", "click -999");
        assertFalse(out.contains("SEVERE"), out);
    }
}
