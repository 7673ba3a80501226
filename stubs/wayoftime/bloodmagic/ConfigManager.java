package wayoftime.bloodmagic;

import net.minecraftforge.common.ForgeConfigSpec;

// Replacement for Blood Magic's config: the LP a sacrificial dagger gives for each point of health.
public final class ConfigManager {
    public static final Common COMMON = new Common();

    public static final class Common {
        public final ForgeConfigSpec.IntValue sacrificialDaggerConversion =
                new ForgeConfigSpec.Builder().defineInRange("sacrificialDaggerConversion", 100, 0, 10_000);
    }
}
