package net.minecraft.core.particles;

// Stand-in for Minecraft's DustParticleOptions: the red dust particle.
public class DustParticleOptions implements ParticleOptions {
    public static final DustParticleOptions f_123656_ = new DustParticleOptions();
}
