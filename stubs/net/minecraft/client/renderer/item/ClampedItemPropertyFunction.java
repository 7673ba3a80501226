package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's item property function: a value for a stack as it is drawn.
public interface ClampedItemPropertyFunction {
    float unclampedCall(ItemStack stack, Level level, LivingEntity entity, int seed);
}
