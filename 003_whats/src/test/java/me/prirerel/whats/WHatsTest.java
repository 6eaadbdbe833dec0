/*
 * Scripts the plugin as one player and checks its Portuguese texts: the selector from "/whats", a
 * 9-slot menu with a sound on right click, wearing a permitted hat, and the refusals. It also
 * requires that a worn helmet keeps the menu from opening again.
 */
package me.prirerel.whats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import stubs.ConsoleServer;

/** Loads the plugin through its plugin.yml into the stand-in server and acts as one player. */
class WHatsTest {
    private static String run(String... lines) throws Exception {
        return ConsoleServer.run(new File("target/classes"), lines);
    }

    @Test
    void enableStartsMetricsAndDisablePrintsTheBanner() throws Exception {
        String out = run();
        // Metrics.start logs a line containing "Metrics started", so this passes only if enabling
        // created and started it.
        assertTrue(out.contains("Metrics started"), out);
        assertTrue(out.contains("#  WHats foi ativado. Autor - Exemplo  #"), out);
        assertTrue(out.contains("#  WHats foi desativado. Autor - Exemplo  #"), out);
    }

    @Test
    void whatsGivesTheSelector() throws Exception {
        String out = run("perm whats.hats", "/whats");
        assertTrue(out.contains("slot 0: NETHER_STAR \"§aSeletor de hats\" lore [§eClique para ver todos os hats]"), out);
        assertTrue(out.contains("message: §aVocê recebeu o seletor de hats"), out);
    }

    @Test
    void rightClickWithTheSelectorOpensTheMenuWithASound() throws Exception {
        String out = run("perm whats.hats", "perm whats.hats.gui", "/whats", "interact RIGHT_CLICK_AIR");
        assertTrue(out.contains("menu opened: \"§aSeletor de hats\", 9 slots"), out);
        assertTrue(out.contains("menu slot 0: SPONGE \"§6Esponja\""), out);
        assertTrue(out.contains("menu slot 8: GOLD_BLOCK \"§6Bloco de ouro\""), out);
        assertTrue(out.contains("sound: NOTE_PLING"), out);
    }

    @Test
    void clickingAHatWearsIt() throws Exception {
        String out = run("perm whats.hats", "perm whats.hats.gui", "perm whats.pump", "/whats",
                "interact RIGHT_CLICK_BLOCK", "click 1");
        // A right click on a block opens the menu too; message, helmet and cancel must sit on
        // adjacent lines in that order.
        assertTrue(out.contains("message: §aAproveite o seu novo hat!\nhelmet: PUMPKIN\ncancelled"), out);
        assertTrue(out.contains("menu closed"), out);
        String lamp = run("perm whats.hats", "perm whats.hats.gui", "perm whats.redsl", "/whats",
                "interact RIGHT_CLICK_AIR", "click 3");
        // The unlit lamp is the one shown, because REDSTONE_LAMP_ON has no item form and
        // Inventory.setItem would leave its slot empty.
        assertTrue(lamp.contains("menu slot 3: REDSTONE_LAMP_OFF \"§6Lâmpada de redstone\""), lamp);
        assertTrue(lamp.contains("helmet: REDSTONE_LAMP_OFF\ncancelled"), lamp);
    }

    @Test
    void whatsWithoutPermissionGivesNothing() throws Exception {
        String out = run("/whats");
        // The command's refusal is spelled "permissão" with the accent, while the interact refusal
        // below is "permissao" without it; each assertion matches only its own spelling.
        assertTrue(out.contains("message: §4Erro: §csem permissão"), out);
        assertFalse(out.contains("NETHER_STAR"), out);
        String console = run("console whats");
        assertFalse(console.contains("internal error"), console);
    }

    @Test
    void interactWithoutGuiPermissionIsCancelled() throws Exception {
        String out = run("perm whats.hats", "/whats", "interact RIGHT_CLICK_AIR");
        assertTrue(out.contains("message: §4Erro: §csem permissao\ncancelled"), out);
        assertFalse(out.contains("menu opened"), out);
        String other = run("interact RIGHT_CLICK_BLOCK");
        // With an empty hand and no permissions, the interaction must produce neither a cancel nor
        // any message.
        assertFalse(other.contains("cancelled") || other.contains("message:"), other);
    }

    @Test
    void leftClickEmptyHandOrAnotherNameOpensNoMenu() throws Exception {
        String out = run("perm whats.hats", "perm whats.hats.gui", "/whats", "interact LEFT_CLICK_AIR",
                "hold 1", "interact RIGHT_CLICK_AIR", "give NETHER_STAR §aOutro", "interact RIGHT_CLICK_AIR");
        assertFalse(out.contains("menu opened"), out);
    }

    @Test
    void aWornHelmetKeepsTheMenuShut() throws Exception {
        String out = run("perm whats.hats", "perm whats.hats.gui", "perm whats.pump", "/whats",
                "interact RIGHT_CLICK_AIR", "click 1", "interact RIGHT_CLICK_AIR");
        // The second right click, made with the pumpkin worn, is cancelled and answered with the
        // remove-item error instead of opening the menu.
        assertTrue(out.contains("helmet: PUMPKIN\ncancelled\nmessage: §4Erro: §cremova o item que está em sua cabeça"), out);
        // Splitting on the marker counts it: one opening leaves text before and after it, two
        // pieces, so 2 - 1 = 1.
        assertEquals(1, out.split("menu opened").length - 1, out);
    }

    @Test
    void aHatWithoutItsPermissionClosesTheMenuAndKeepsTheHelmet() throws Exception {
        String out = run("perm whats.hats", "perm whats.hats.gui", "/whats", "interact RIGHT_CLICK_AIR", "click 1");
        // Without whats.pump the click on slot 1 closes the menu but sets no helmet.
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
