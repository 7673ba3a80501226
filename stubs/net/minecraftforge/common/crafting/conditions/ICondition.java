package net.minecraftforge.common.crafting.conditions;

import net.minecraft.resources.ResourceLocation;

// Stand-in for Forge's recipe condition.
public interface ICondition {
    ResourceLocation getID();

    boolean test(IContext context);

    interface IContext {}
}
