package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;

// Stand-in for Minecraft's DamageSource: damage of one damage type.
public record DamageSource(Holder<DamageType> type) {}
