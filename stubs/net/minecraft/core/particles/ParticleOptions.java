package net.minecraft.core.particles;

// Stand-in for Minecraft's ParticleOptions: a kind of particle.
public interface ParticleOptions {}
