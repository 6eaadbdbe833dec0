/*
 * Scripts the plugin as one player: "/whats" must give the selector, and a right click with it
 * must open a 9-slot menu with unnamed leather helmets at both ends. A click on a permitted hat
 * must close the menu and put that hat on.
 */
package me.prirerel.whats;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import stubs.ConsoleServer;

/** Loads the plugin through its plugin.yml into the stand-in server and acts as one player. */
class WHatsTest {
    /**
     * Seven hat permission lines; none grants whats.hats or whats.hats.gui, so each script still
     * adds those itself.
     */
    private static final String[] HATS = {"perm whats.pump", "perm whats.jack", "perm whats.redsl",
            "perm whats.redsb", "perm whats.redso", "perm whats.diab", "perm whats.diao"};

    private static String run(String... lines) throws Exception {
        return ConsoleServer.run(new File("target/classes"), lines);
    }

    /**
     * Puts HATS ahead of the script's lines, so the permissions exist before any command runs;
     * with five lines the array is 12 long, HATS at 0 to 6 and the lines at 7 to 11.
     */
    private static String runWithAllHats(String... lines) throws Exception {
        String[] all = new String[HATS.length + lines.length];
        System.arraycopy(HATS, 0, all, 0, HATS.length);
        System.arraycopy(lines, 0, all, HATS.length, lines.length);
        return run(all);
    }

    @Test
    void enableAndDisablePrintTheBanner() throws Exception {
        String out = run();
        assertTrue(out.contains("#  WHats has been enabled. Author - Kestrel  #"), out);
        assertTrue(out.contains("#  WHats has been disabled. Author - Kestrel  #"), out);
    }

    @Test
    void whatsGivesTheSelectorThatOpensTheMenu() throws Exception {
        String out = run("perm whats.hats", "perm whats.hats.gui", "/whats", "interact RIGHT_CLICK_BLOCK");
        assertTrue(out.contains("slot 0: NETHER_STAR \"§aHat Selector\" lore [§eRight-click to see all the hats]"), out);
        // The embedded newlines require the slot lines to be adjacent: slot 0 is a leather helmet
        // with no name, slot 1 the pumpkin.
        assertTrue(out.contains("menu opened: \"§aHat Selector\", 9 slots\n  menu slot 0: LEATHER_HELMET\n"
                + "  menu slot 1: PUMPKIN \"§6Pumpkin\"\n"), out);
        assertTrue(out.contains("  menu slot 7: DIAMOND_ORE \"§6Diamond Ore\"\n  menu slot 8: LEATHER_HELMET\n"), out);
    }

    @Test
    void clickingAHatWearsIt() throws Exception {
        String out = runWithAllHats("perm whats.hats", "perm whats.hats.gui", "/whats",
                "interact RIGHT_CLICK_AIR", "click 7");
        // The menu closes after the message and before the helmet is set, and the cancel comes
        // last.
        assertTrue(out.contains("message: §aEnjoy your new hat\nmenu closed\nhelmet: DIAMOND_ORE\ncancelled"), out);
        String lamp = runWithAllHats("perm whats.hats", "perm whats.hats.gui", "/whats",
                "interact RIGHT_CLICK_AIR", "click 3");
        assertTrue(lamp.contains("menu slot 3: REDSTONE_LAMP_OFF \"§6Redstone Lamp\""), lamp);
        assertTrue(lamp.contains("helmet: REDSTONE_LAMP_OFF\ncancelled"), lamp);
    }

    @Test
    void aLeatherHelmetClosesTheMenu() throws Exception {
        String out = runWithAllHats("perm whats.hats", "perm whats.hats.gui", "/whats",
                "interact RIGHT_CLICK_AIR", "click 0");
        // Clicking the leather helmet in slot 0 only closes the menu; nothing is worn.
        assertTrue(out.contains("menu closed\ncancelled"), out);
        assertFalse(out.contains("helmet:"), out);
    }

    @Test
    void whatsWithoutPermissionGivesNothing() throws Exception {
        String out = run("/whats");
        assertTrue(out.contains("message: §4Error: §cno permission"), out);
        assertFalse(out.contains("NETHER_STAR"), out);
        String console = run("console whats");
        assertFalse(console.contains("internal error"), console);
    }

    @Test
    void interactWithoutGuiPermissionIsCancelled() throws Exception {
        String out = run("perm whats.hats", "/whats", "interact RIGHT_CLICK_AIR");
        assertTrue(out.contains("cancelled"), out);
        assertFalse(out.contains("menu opened"), out);
        // An empty hand yields an AIR stack whose getItemMeta is null, and that interaction must
        // not be cancelled.
        String other = run("interact RIGHT_CLICK_BLOCK");
        assertFalse(other.contains("cancelled"), other);
    }

    @Test
    void leftClickEmptyHandOrAnotherNameOpensNoMenu() throws Exception {
        // Three misses: a left click, empty hotbar slot 1, and a star with §b where the selector
        // has §a, so the colour code is part of the name match.
        String out = run("perm whats.hats", "perm whats.hats.gui", "/whats", "interact LEFT_CLICK_BLOCK",
                "hold 1", "interact RIGHT_CLICK_AIR", "give NETHER_STAR §bHat Selector", "interact RIGHT_CLICK_AIR");
        assertFalse(out.contains("menu opened"), out);
    }

    @Test
    void aHatWithoutItsPermissionClosesTheMenuAndKeepsTheHelmet() throws Exception {
        // Without the hat's permission the click still closes the menu but sets no helmet.
        String out = run("perm whats.hats", "perm whats.hats.gui", "/whats", "interact RIGHT_CLICK_AIR", "click 7");
        assertTrue(out.contains("menu closed"), out);
        assertFalse(out.contains("helmet:"), out);
    }

    @Test
    void aClickOutsideTheMenuIsIgnored() throws Exception {
        // A click at -999 gives a null current item, which must neither close the menu nor log an
        // error.
        String out = run("perm whats.hats", "perm whats.hats.gui", "/whats", "interact RIGHT_CLICK_AIR", "click -999");
        assertFalse(out.contains("menu closed"), out);
        assertFalse(out.contains("SEVERE"), out);
    }
}
