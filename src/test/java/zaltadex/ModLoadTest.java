/*
 * Checks what loading and the two setup events leave in the game's and other mods' registries. It
 * also checks how research toggles, the orb property and the creative tab follow settings and
 * loaded mods. The registries fill once, when Loaded first runs Launch.load(), so every test sees
 * the same entries; only the settings and mod list are reset before each test.
 */
package zaltadex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import thaumcraft.api.research.ResearchCategories;
import wayoftime.bloodmagic.api.IBloodMagicAPI;
import zaltadex.example.Launch;

class ModLoadTest {
    @BeforeEach
    void reset() {
        Loaded.reset();
    }

    @Test
    void loadAndCommonSetupRegisterTheModWithTheGameAndTheOtherMods() {
        // Items are registered in CONTENT's key order. Only the paths are compared here.
        assertEquals(List.copyOf(ZaltaDex.CONTENT.keySet()),
                ForgeRegistries.ITEMS.getKeys().stream().map(ResourceLocation::path).toList());
        assertSame(ZaltaDex.THAUMIC_KNIFE.get(), ForgeRegistries.ITEMS.getValue(ZaltaDex.id("thaumic_knife")));
        // The two runes are the only blocks, with the thaumic rune registered first.
        assertEquals(List.of(ZaltaDex.id("thaumic_rune"), ZaltaDex.id("mana_rune")),
                List.copyOf(ForgeRegistries.BLOCKS.getKeys()));
        assertEquals("itemGroup.zaltadex", ZaltaDex.TAB.get().title.key());
        assertSame(ZaltaDex.THAUMIC_KNIFE.get(), ZaltaDex.TAB.get().icon.get().item);
        assertEquals(Map.of(ModConfig.Type.COMMON, ArteriesConfig.SPEC, ModConfig.Type.CLIENT, ArteriesConfig.CLIENT_SPEC),
                ModLoadingContext.get().configs);
        assertInstanceOf(FeatureCondition.Serializer.class, CraftingHelper.CONDITIONS.get("zaltadex:feature"));
        // The m_49966_ states of both runes count as bloodrune altar components.
        assertEquals(Map.of(ZaltaDex.THAUMIC_RUNE.get().m_49966_(), "bloodrune",
                ZaltaDex.MANA_RUNE.get().m_49966_(), "bloodrune"), IBloodMagicAPI.ALTAR_COMPONENTS);

        final var research = ResearchCategories.ENABLEMENTS;
        // Research keys keep registration order, and each toggle is read anew on every call. With
        // HARD_CRAFTING off, DAGGER is on and DAGGERH is off; turning HARD_CRAFTING on swaps them.
        assertEquals(List.of("zaltadex:DAGGER", "zaltadex:DAGGERH", "zaltadex:SACRIFICEDAGGER",
                "zaltadex:SACRIFICEDAGGERH", "zaltadex:SLATE", "zaltadex:RUNE"), List.copyOf(research.keySet()));
        assertTrue(research.get("zaltadex:DAGGER").getAsBoolean());
        assertFalse(research.get("zaltadex:DAGGERH").getAsBoolean());
        ArteriesConfig.HARD_CRAFTING.set(true);
        assertFalse(research.get("zaltadex:DAGGER").getAsBoolean());
        assertTrue(research.get("zaltadex:DAGGERH").getAsBoolean());
    }

    @Test
    void researchFollowsKnifeKindSchoolAndSlates() {
        // SACRIFICE off turns off SACRIFICEDAGGER but leaves DAGGER on. THAUMIC off turns DAGGER
        // off too, SLATES off turns off SLATE and RUNE, and an unknown key such as KNIFE stays
        // false.
        ArteriesConfig.SACRIFICE.set(false);
        assertFalse(ZaltaDex.researchEnabled("SACRIFICEDAGGER"));
        assertTrue(ZaltaDex.researchEnabled("DAGGER"));
        ArteriesConfig.THAUMIC.set(false);
        assertFalse(ZaltaDex.researchEnabled("DAGGER"));
        ArteriesConfig.SLATES.set(false);
        assertFalse(ZaltaDex.researchEnabled("SLATE") || ZaltaDex.researchEnabled("RUNE"));
        ArteriesConfig.SLATES.set(true);
        assertFalse(ZaltaDex.researchEnabled("KNIFE"));
    }

    @Test
    void clientSetupGivesTheOrbPropertyToSelfSacrificeKnivesOnly() {
        // Only the four self-sacrifice knives get item properties.
        assertEquals(Set.of(ZaltaDex.THAUMIC_KNIFE.get(), ZaltaDex.BOTANICAL_KNIFE.get(), ZaltaDex.EVIL_KNIFE.get(),
                ZaltaDex.CUSTOM_KNIFE.get()), ItemProperties.PROPERTIES.keySet());
        final var orb = ItemProperties.PROPERTIES.get(ZaltaDex.EVIL_KNIFE.get()).get(ZaltaDex.id("orb"));
        // Called with a null stack and entity, the orb property still answers from ORBS: 0 while
        // off and 1 while on.
        assertEquals(0F, orb.unclampedCall(null, null, null, 0));
        ArteriesConfig.ORBS.set(true);
        assertEquals(1F, orb.unclampedCall(null, null, null, 0));
    }

    @Test
    void tabListsOnlyWhatIsAvailable() {
        // By default the tab holds the thaumic and botanical items. The evil items wait for
        // evilcraft, and config_dagger waits for CUSTOM_SELF.
        assertEquals(items("thaumic_knife", "botanical_knife", "thaumic_sacrifice", "botanical_sacrifice",
                "thaumic_slate", "mana_slate", "thaumic_rune", "mana_rune"), Launch.tabContents());
        ArteriesConfig.CUSTOM_SELF.set(true);
        ModList.get().mods.remove("botania");
        ModList.get().mods.add("evilcraft");
        // Dropping botania removes every botanical and mana entry, evilcraft adds the evil knives,
        // and CUSTOM_SELF adds config_dagger. config_sacrifice stays out while CUSTOM_MOB is off.
        assertEquals(items("thaumic_knife", "evil_knife", "config_dagger", "thaumic_sacrifice", "evil_sacrifice",
                "thaumic_slate", "thaumic_rune"), Launch.tabContents());
        ArteriesConfig.SLATES.set(false);
        ArteriesConfig.SELF.set(false);
        assertEquals(items("thaumic_sacrifice", "evil_sacrifice"), Launch.tabContents());
    }

    private static List<Item> items(final String... names) {
        // Order matters, since these lists are compared with the tab's entries element by element.
        return Stream.of(names).map(Loaded::item).toList();
    }
}
