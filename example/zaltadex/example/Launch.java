/*
 * Loads the mod outside the game and prints what loading left behind. load() marks bloodmagic,
 * thaumcraft and botania as installed, constructs ZaltaDex, registers the two client subscriber
 * classes on the bus each one's annotation names, and then posts common and client setup in that
 * order. After each post it runs the work queued on that event. text() renders a Component as
 * English, and tabContents() collects the creative tab's entries; main() loads once and prints the
 * registries, configs, conditions, altar components, research toggles, item properties and tab.
 */
package zaltadex.example;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import thaumcraft.api.research.ResearchCategories;
import wayoftime.bloodmagic.api.IBloodMagicAPI;
import zaltadex.ArteriesClient;
import zaltadex.ZaltaDex;

/**
 * Plays Forge's part on a client: loads the mod as Forge does, then prints what the mod handed to
 * the game and the other mods, as the stand-ins kept it.
 */
public final class Launch {
    /**
     * Read once when the class initializes. If the lang resource is absent, the reader gets a null
     * stream and initialization fails with a NullPointerException.
     */
    private static final Map<?, ?> LANG = new Gson().fromJson(new InputStreamReader(
            Launch.class.getResourceAsStream("/assets/zaltadex/lang/en_us.json"), StandardCharsets.UTF_8), Map.class);

    public static void load() {
        ModList.get().mods.addAll(List.of("bloodmagic", "thaumcraft", "botania"));
        final var modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // This must run before the setup events below are posted, because a listener added to a
        // bus after a post never sees it.
        new ZaltaDex();
        for (final Class<?> subscriber : List.of(ArteriesClient.class, ArteriesClient.ForgeEvents.class)) {
            // A subscriber class without the annotation would make getAnnotation return null,
            // which throws here.
            final var bus = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus();
            (bus == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        for (final var setup : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
            modBus.post(setup);
            // Work queued on the event runs only after every listener of that post has returned.
            setup.work.forEach(Runnable::run);
        }
    }

    /** A component as an English client shows it: literal text, or its key looked up in the lang file. */
    public static String text(final Component component) {
        if (component.text() != null) return component.text();
        final var format = LANG.get(component.key());
        // A key absent from the lang file shows as the key itself. Otherwise the args fill the
        // format, so a format "%s LP" with arg 5 gives "5 LP".
        return format == null ? component.key() : String.format((String) format, component.args());
    }

    public static List<Item> tabContents() {
        final List<Item> items = new ArrayList<>();
        // The generator gets null parameters and an output that appends to the list, so the
        // entries keep the order the generator outputs them.
        ZaltaDex.TAB.get().items.accept(null, items::add);
        return items;
    }

    public static void main(final String[] args) {
        load();
        final var items = ForgeRegistries.ITEMS;
        items.getKeys().forEach(id -> System.out.println("item " + id + ": "
                + items.getValue(id).getClass().getSimpleName()));
        ForgeRegistries.BLOCKS.getKeys().forEach(id -> System.out.println("block " + id));
        ModLoadingContext.get().configs.forEach((type, spec) -> spec.values.forEach(value -> System.out.println(
                "config " + type + " " + String.join(".", value.getPath()) + " = " + value.get())));
        CraftingHelper.CONDITIONS.keySet().forEach(id -> System.out.println("recipe condition " + id));
        IBloodMagicAPI.ALTAR_COMPONENTS.forEach((state, type) -> System.out.println("altar component "
                + ForgeRegistries.BLOCKS.getKey(state.block()) + ": " + type));
        ResearchCategories.ENABLEMENTS.forEach((key, enabled) -> System.out.println("research " + key
                + (enabled.getAsBoolean() ? " enabled" : " disabled")));
        // Each property is read for the stack that item.m_7968_() gives, with no level or entity.
        ItemProperties.PROPERTIES.forEach((item, properties) -> properties.forEach((name, property) ->
                System.out.println("item property " + items.getKey(item) + " " + name + " = "
                        + property.unclampedCall(item.m_7968_(), null, null, 0))));
        final var tab = ZaltaDex.TAB.get();
        System.out.println("tab \"" + text(tab.title) + "\", icon " + items.getKey(tab.icon.get().item));
        tabContents().forEach(item -> System.out.println("tab entry " + items.getKey(item)));
    }
}
