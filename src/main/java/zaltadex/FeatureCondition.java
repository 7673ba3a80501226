/*
 * Decides whether a conditional data entry loads by matching a feature string against live
 * configuration and knife availability. The nested Serializer reads the JSON fields feature and
 * hard into a FeatureCondition and writes them back. Both the condition and the Serializer report
 * the same id, so Forge can pair them. The hard flag is compared only for the four thaumic and
 * botanical knife features and is ignored everywhere else.
 */
package zaltadex;

import com.google.gson.JsonObject;

import zaltadex.SacrificeValues.School;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

/**
 * Loading condition that tests a named Arcane Arteries feature against the live
 * configuration. For the thaumic and botanical knives the hard-crafting setting
 * must also match the {@code hard} flag.
 */
public record FeatureCondition(String feature, boolean hard) implements ICondition {
    @Override
    public ResourceLocation getID() {
        // Must stay equal to the Serializer's id, or Forge cannot link this condition to its
        // serializer.
        return ZaltaDex.id("feature");
    }

    @Override
    public boolean test(IContext context) {
        // Configuration is read each time this runs, so an unknown feature is rejected here with
        // an IllegalArgumentException, not when the JSON is read. Example: take two recipes for
        // thaumic_self, one with hard true and one with hard false. At most one of them loads, and
        // the hard one loads only while HARD_CRAFTING is on.
        return switch (feature) {
            case "slates" -> ArteriesConfig.value(ArteriesConfig.SLATES);
            case "upgrade" -> ArteriesConfig.value(ArteriesConfig.UPGRADE);
            case "thaumic_self" -> ZaltaDex.available(School.THAUMIC, false)
                    && ArteriesConfig.value(ArteriesConfig.HARD_CRAFTING) == hard;
            case "thaumic_mob" -> ZaltaDex.available(School.THAUMIC, true)
                    && ArteriesConfig.value(ArteriesConfig.HARD_CRAFTING) == hard;
            case "botanical_self" -> ZaltaDex.available(School.BOTANICAL, false)
                    && ArteriesConfig.value(ArteriesConfig.HARD_CRAFTING) == hard;
            case "botanical_mob" -> ZaltaDex.available(School.BOTANICAL, true)
                    && ArteriesConfig.value(ArteriesConfig.HARD_CRAFTING) == hard;
            case "evil_self" -> ZaltaDex.available(School.EVIL, false);
            case "evil_mob" -> ZaltaDex.available(School.EVIL, true);
            default -> throw new IllegalArgumentException("Unknown Arcane Arteries feature: " + feature);
        };
    }

    public static final class Serializer implements IConditionSerializer<FeatureCondition> {
        @Override
        public void write(JsonObject json, FeatureCondition value) {
            json.addProperty("feature", value.feature());
            json.addProperty("hard", value.hard());
        }

        @Override
        public FeatureCondition read(JsonObject json) {
            // A missing hard field defaults to false, so for the knife features such an entry
            // matches only while hard crafting is off.
            return new FeatureCondition(
                    GsonHelper.m_13906_(json, "feature"),
                    GsonHelper.m_13855_(json, "hard", false));
        }

        @Override
        public ResourceLocation getID() {
            return ZaltaDex.id("feature");
        }
    }
}
