package wayoftime.bloodmagic.common.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

// Replacement for Blood Magic's damage types: the sacrifice damage.
public final class BloodMagicDamageTypes {
    public static final ResourceKey<DamageType> SACRIFICE =
            new ResourceKey<>(new ResourceLocation("bloodmagic", "sacrifice"));
}
