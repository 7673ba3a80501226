package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

// Stand-in for Minecraft's Holder: a registry entry named by its key.
public record Holder<T>(ResourceKey<T> key) {}
