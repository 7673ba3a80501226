/*
 * Declares the mod's settings as two Forge config specs: a common one on BUILDER with hard-mode
 * rules, per-school knife switches, custom knife and sacrifice values and slates, and a client one
 * holding only the artwork toggle. Gameplay code reads common settings through value(), which on
 * the client prefers a value synced from the server and otherwise falls back to the local one.
 * settings() is the list that ConfigSync serialises and sends, so it decides which settings a
 * server can impose on its clients.
 */
package zaltadex;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ArteriesConfig {
    /**
     * Every common setting below is defined on this builder, and SPEC is built from it after the
     * last define, so a setting declared after SPEC would not be part of the spec.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue HARD_CRAFTING = BUILDER
            .define("hardMode.crafting", false);
    public static final ForgeConfigSpec.BooleanValue HARD_DAGGERS = BUILDER
            .comment("Halve normal self-sacrifice LP. Fixes the legacy double-fill bug.")
            .define("hardMode.lessLp", false);
    public static final ForgeConfigSpec.BooleanValue REQUIRE_MANA = BUILDER
            .define("hardMode.botanicalKnifeRequiresMana", true);
    /**
     * Mana that BotaniaBridge.request asks for, from 0 to 1,000,000.
     */
    public static final ForgeConfigSpec.IntValue MANA_COST = BUILDER
            .defineInRange("hardMode.manaCost", 100, 0, 1_000_000);

    public static final ForgeConfigSpec.BooleanValue THAUMIC = BUILDER.define("daggers.thaumic", true);
    public static final ForgeConfigSpec.BooleanValue BOTANICAL = BUILDER.define("daggers.botanical", true);
    public static final ForgeConfigSpec.BooleanValue EVIL = BUILDER.define("daggers.evil", true);
    public static final ForgeConfigSpec.BooleanValue SELF = BUILDER.define("daggers.selfSacrifice", true);
    public static final ForgeConfigSpec.BooleanValue SACRIFICE = BUILDER.define("daggers.mobSacrifice", true);
    public static final ForgeConfigSpec.BooleanValue CUSTOM_SELF = BUILDER.define("customSelf.enabled", false);
    public static final ForgeConfigSpec.IntValue SELF_LP = BUILDER
            .defineInRange("customSelf.lp", 100, 0, 1_000_000);
    public static final ForgeConfigSpec.IntValue FRAY_LP = BUILDER
            .defineInRange("customSelf.soulFrayLp", 10, 0, 1_000_000);
    /**
     * The lower bound is 1 here, while the LP settings may be 0.
     */
    public static final ForgeConfigSpec.IntValue HEALTH = BUILDER
            .defineInRange("customSelf.healthCost", 2, 1, 1_000);
    public static final ForgeConfigSpec.ConfigValue<String> SELF_NAME = BUILDER
            .define("customSelf.name", "Razor Blade");
    public static final ForgeConfigSpec.ConfigValue<String> ORB_NAME = BUILDER
            .define("customSelf.orbName", "Special Orb");
    public static final ForgeConfigSpec.ConfigValue<String> SELF_DESCRIPTION = BUILDER
            .define("customSelf.description", "Slice 'n' Dice!");
    public static final ForgeConfigSpec.BooleanValue CUSTOM_MOB = BUILDER
            .define("customSacrifice.enabled", false);
    public static final ForgeConfigSpec.IntValue MOB_LP = BUILDER
            .defineInRange("customSacrifice.defaultLp", 500, 0, 1_000_000);
    public static final ForgeConfigSpec.IntValue VILLAGER_LP = BUILDER
            .defineInRange("customSacrifice.villagerLp", 2_000, 0, 1_000_000);
    public static final ForgeConfigSpec.IntValue SLIME_LP = BUILDER
            .defineInRange("customSacrifice.slimeLp", 150, 0, 1_000_000);
    public static final ForgeConfigSpec.IntValue ENDERMAN_LP = BUILDER
            .defineInRange("customSacrifice.endermanLp", 200, 0, 1_000_000);
    public static final ForgeConfigSpec.IntValue ANIMAL_LP = BUILDER
            .defineInRange("customSacrifice.animalLp", 150, 0, 1_000_000);
    public static final ForgeConfigSpec.ConfigValue<String> MOB_NAME = BUILDER
            .define("customSacrifice.name", "Default Name");
    public static final ForgeConfigSpec.ConfigValue<String> MOB_DESCRIPTION = BUILDER
            .define("customSacrifice.description", "Default Message");
    public static final ForgeConfigSpec.BooleanValue SLATES = BUILDER.define("slates.enabled", true);
    public static final ForgeConfigSpec.BooleanValue UPGRADE = BUILDER
            .define("slates.reinforcedRecipe", true);
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * ConfigSync.sync writes each setting here under its dotted path, so a common setting left out
     * of this list is never sent and clients keep their local value for it. Only Boolean, Integer
     * and String settings appear; sync treats anything that is not Boolean or Integer as a String.
     */
    public static List<ForgeConfigSpec.ConfigValue<?>> settings() {
        return List.of(HARD_CRAFTING, HARD_DAGGERS, REQUIRE_MANA, MANA_COST, THAUMIC, BOTANICAL, EVIL, SELF,
                SACRIFICE, CUSTOM_SELF, SELF_LP, FRAY_LP, HEALTH, SELF_NAME, ORB_NAME, SELF_DESCRIPTION,
                CUSTOM_MOB, MOB_LP, VILLAGER_LP, SLIME_LP, ENDERMAN_LP, ANIMAL_LP, MOB_NAME,
                MOB_DESCRIPTION, SLATES, UPGRADE);
    }

    /**
     * The unchecked cast relies on ConfigSync.override reading the tag with the getter that
     * matches the type of the setting's default, so an Integer setting such as MANA_COST comes
     * back as an Integer. A null override, on the server or when the key was never received, means
     * the local setting.get() is used.
     */
    @SuppressWarnings("unchecked")
    public static <T> T value(final ForgeConfigSpec.ConfigValue<T> setting) {
        final var remote = ConfigSync.override(setting);
        return remote == null ? setting.get() : (T) remote;
    }

    /**
     * A separate builder, so ORBS goes into CLIENT_SPEC alone; it is not in settings() and is
     * never synced from a server.
     */
    private static final ForgeConfigSpec.Builder CLIENT_BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec.BooleanValue ORBS = CLIENT_BUILDER
            .comment("Use original orb artwork instead of self-sacrifice blades.")
            .define("gentlePresentation", false);
    public static final ForgeConfigSpec CLIENT_SPEC = CLIENT_BUILDER.build();

    private ArteriesConfig() {}
}
