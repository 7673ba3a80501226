/*
 * Checks the names and tooltip lines that items produce, rendered in English by Launch.text. Most
 * text comes from the lang file, while the custom knives read theirs from settings. With ORBS on,
 * some knives take orb names, but not on a server thread.
 */
package zaltadex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import zaltadex.example.Launch;

class NamesAndTooltipsTest {
    @BeforeEach
    void reset() {
        Loaded.reset();
    }

    @Test
    void namesAndTooltipsComeFromTheLangFileOrTheConfig() throws InterruptedException {
        final var self = "Right-click near a Blood Altar to give it your own health as LP.";
        assertEquals("Thaumic Sacrificial Knife", name("thaumic_knife"));
        assertEquals(List.of(self), tooltip("thaumic_knife"));
        assertEquals(List.of(self, "Costs 100 mana per use."), tooltip("botanical_knife"));
        assertEquals("Evil Sacrifice Knife", name("evil_sacrifice"));
        assertEquals(List.of("Strike a mob near a Blood Altar to sacrifice it for LP."), tooltip("evil_sacrifice"));
        ArteriesConfig.SELF_NAME.set("Edge");
        assertEquals("Edge", name("config_dagger"));
        assertEquals(List.of("Slice 'n' Dice!"), tooltip("config_dagger"));
        // config_sacrifice still shows its default name and message, since only SELF_NAME was set.
        assertEquals("Default Name", name("config_sacrifice"));
        assertEquals(List.of("Default Message"), tooltip("config_sacrifice"));

        ArteriesConfig.ORBS.set(true);
        assertEquals("Botanical Orb", name("botanical_knife"));
        assertEquals("Special Orb", name("config_dagger"));
        assertEquals("Evil Sacrifice Knife", name("evil_sacrifice"));
        // The same call on a server thread keeps the knife name even with ORBS on.
        assertEquals("Thaumic Sacrificial Knife", Loaded.onServer(() -> name("thaumic_knife")));
    }

    private static String name(final String item) {
        return Launch.text(Loaded.item(item).m_7626_(new ItemStack(Loaded.item(item))));
    }

    private static List<String> tooltip(final String item) {
        final List<Component> lines = new ArrayList<>();
        // The tooltip is read with a null level and flag, and the item appends its lines to the
        // list.
        Loaded.item(item).m_7373_(new ItemStack(Loaded.item(item)), null, lines, null);
        return lines.stream().map(Launch::text).toList();
    }
}
