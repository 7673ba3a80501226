/*
 * Mod entry point. Static initialisation registers eight knives (four schools, each as a self and
 * a mob variant), two slates and two blood rune blocks with their items, and records every item by
 * name in CONTENT; the creative tab, the client property setup and visible() all walk that map.
 * The constructor registers both config specs, the deferred registers, a recipe condition
 * serializer and ConfigSync. Common setup then adds the runes as Blood Magic bloodrune altar
 * components and ties Thaumcraft research enablement to researchEnabled.
 */
package zaltadex;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import thaumcraft.api.research.ResearchCategories;

import wayoftime.bloodmagic.api.IBloodMagicAPI;
import wayoftime.bloodmagic.block.enums.BloodRuneType;
import wayoftime.bloodmagic.common.block.BlockBloodRune;

@Mod("zaltadex")
public final class ZaltaDex {
    public static final String ID = "zaltadex";

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, ID);

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, ID);
    /**
     * Insertion order is kept, and the creative tab lists items in that order. The map is filled
     * only by simple, knife and rune during this class's static initialisation.
     */
    public static final Map<String, RegistryObject<Item>> CONTENT = new LinkedHashMap<>();

    /**
     * CONTENT is declared above these fields so it is already created when knife() puts into it;
     * moving it below them would make the first put hit a null map.
     */
    public static final RegistryObject<Item> THAUMIC_KNIFE = knife("thaumic_knife", SacrificeValues.School.THAUMIC, false);
    public static final RegistryObject<Item> BOTANICAL_KNIFE = knife("botanical_knife", SacrificeValues.School.BOTANICAL, false);
    public static final RegistryObject<Item> EVIL_KNIFE = knife("evil_knife", SacrificeValues.School.EVIL, false);
    public static final RegistryObject<Item> CUSTOM_KNIFE = knife("config_dagger", SacrificeValues.School.CUSTOM, false);
    public static final RegistryObject<Item> THAUMIC_SACRIFICE = knife("thaumic_sacrifice", SacrificeValues.School.THAUMIC, true);
    public static final RegistryObject<Item> BOTANICAL_SACRIFICE = knife("botanical_sacrifice", SacrificeValues.School.BOTANICAL, true);
    public static final RegistryObject<Item> EVIL_SACRIFICE = knife("evil_sacrifice", SacrificeValues.School.EVIL, true);
    public static final RegistryObject<Item> CUSTOM_SACRIFICE = knife("config_sacrifice", SacrificeValues.School.CUSTOM, true);

    public static final RegistryObject<Item> THAUMIC_SLATE = simple("thaumic_slate");
    public static final RegistryObject<Item> MANA_SLATE = simple("mana_slate");

    public static final RegistryObject<Block> THAUMIC_RUNE = rune("thaumic_rune");
    public static final RegistryObject<Block> MANA_RUNE = rune("mana_rune");

    private static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, ID);
    /**
     * The tab walks CONTENT in order and skips any name that visible() rejects, so disabled
     * schools and slates are left out.
     */
    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("main", () ->
            CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.zaltadex"))
                    .m_257737_(() -> THAUMIC_KNIFE.get().m_7968_())
                    .m_257501_((params, out) -> CONTENT.forEach((name, item) -> {
                        if (visible(name)) {
                            out.m_246326_(item.get());
                        }
                    })).m_257652_());

    public ZaltaDex() {
        final var bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ArteriesConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ArteriesConfig.CLIENT_SPEC);
        ITEMS.register(bus);
        BLOCKS.register(bus);
        TABS.register(bus);
        CraftingHelper.register(new FeatureCondition.Serializer());
        bus.addListener(this::setup);
        bus.addListener(ConfigSync::setup);
        // An instance is registered because sync is a non-static handler; ConfigSync.setup is
        // static and is attached to the mod bus above.
        MinecraftForge.EVENT_BUS.register(new ConfigSync());
    }

    private void setup(final FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            // Component registration is queued with enqueueWork, so it runs on the main thread
            // after parallel setup, by which time the rune blocks exist.
            final var api = IBloodMagicAPI.INSTANCE.m_13971_();
            api.registerAltarComponent(THAUMIC_RUNE.get().m_49966_(), "bloodrune");
            api.registerAltarComponent(MANA_RUNE.get().m_49966_(), "bloodrune");
            // Each key registers as "zaltadex:KEY". Every "H" key is the hard-crafting
            // counterpart of the key before it.
            for (final var key : new String[]{"DAGGER", "DAGGERH", "SACRIFICEDAGGER", "SACRIFICEDAGGERH", "SLATE", "RUNE"}) {
                // Each supplier calls researchEnabled when Thaumcraft asks, so the current config
                // values, including synced ones, decide the result.
                ResearchCategories.registerEnablement(ID + ":" + key, () -> researchEnabled(key));
            }
        });
    }

    public static ResourceLocation id(final String path) {
        return new ResourceLocation(ID, path);
    }

    private static RegistryObject<Item> simple(final String name) {
        var item = ITEMS.register(name, () -> new Item(new Item.Properties()));
        CONTENT.put(name, item);
        return item;
    }

    private static RegistryObject<Item> knife(final String name, final SacrificeValues.School school,
                                              final boolean mob) {
        // The supplier only runs when items are registered; mob selects MobSacrificeKnife,
        // otherwise a SelfSacrificeKnife of the same school.
        RegistryObject<Item> item = ITEMS.register(name, () -> mob
                ? new MobSacrificeKnife(school)
                : new SelfSacrificeKnife(school));
        CONTENT.put(name, item);
        return item;
    }

    private static RegistryObject<Block> rune(final String name) {
        RegistryObject<Block> block = BLOCKS.register(name, () -> new BlockBloodRune(BloodRuneType.BLANK));
        // The BlockItem supplier resolves block.get() only when items are registered; the CONTENT
        // entry is the item, not the block.
        CONTENT.put(name, ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties())));
        return block;
    }

    /**
     * Two gates in turn: the master switch for the variant (SACRIFICE for mob knives, SELF for
     * self knives), then the school's own switch. Botanical and evil also need botania or
     * evilcraft loaded. For example mob=true with school CUSTOM, SACRIFICE on and CUSTOM_MOB off
     * gives false.
     */
    public static boolean available(final SacrificeValues.School school, final boolean mob) {
        if (!(mob ? ArteriesConfig.value(ArteriesConfig.SACRIFICE) : ArteriesConfig.value(ArteriesConfig.SELF))) {
            return false;
        }
        return switch (school) {
            case THAUMIC -> ArteriesConfig.value(ArteriesConfig.THAUMIC);
            case BOTANICAL -> ArteriesConfig.value(ArteriesConfig.BOTANICAL) && ModList.get().isLoaded("botania");
            case EVIL -> ArteriesConfig.value(ArteriesConfig.EVIL) && ModList.get().isLoaded("evilcraft");
            case CUSTOM -> mob ? ArteriesConfig.value(ArteriesConfig.CUSTOM_MOB)
                    : ArteriesConfig.value(ArteriesConfig.CUSTOM_SELF);
        };
    }

    public static boolean researchEnabled(final String key) {
        return switch (key) {
            // Comparing HARD_CRAFTING with key.endsWith("H") enables exactly one of each pair:
            // with hard crafting on, DAGGERH is enabled and DAGGER is not; with it off, the
            // reverse. Both also need the thaumic knife to be available.
            case "DAGGER", "DAGGERH" -> available(SacrificeValues.School.THAUMIC, false)
                    && ArteriesConfig.value(ArteriesConfig.HARD_CRAFTING) == key.endsWith("H");
            case "SACRIFICEDAGGER", "SACRIFICEDAGGERH" -> available(SacrificeValues.School.THAUMIC, true)
                    && ArteriesConfig.value(ArteriesConfig.HARD_CRAFTING) == key.endsWith("H");
            case "SLATE", "RUNE" -> ArteriesConfig.value(ArteriesConfig.SLATES);
            // Any key not listed here stays disabled.
            default -> false;
        };
    }

    /**
     * Knives follow available() for their school and variant. Everything else, which is the slates
     * and the rune items, shows only with SLATES on, and names starting with "mana_" also need
     * botania loaded: with botania absent, mana_rune is hidden while thaumic_rune is shown.
     */
    private static boolean visible(final String name) {
        // Names come from CONTENT itself, so the lookup finds an entry; get() needs item
        // registration to have run.
        final var item = CONTENT.get(name).get();
        if (item instanceof SelfSacrificeKnife knife) {
            return available(knife.school, false);
        }
        if (item instanceof MobSacrificeKnife knife) {
            return available(knife.school, true);
        }
        return ArteriesConfig.value(ArteriesConfig.SLATES)
                && (!name.startsWith("mana_") || ModList.get().isLoaded("botania"));
    }
}
