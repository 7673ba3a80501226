package net.minecraft.sounds;

// Stand-in for Minecraft's SoundEvents: the fizz sound.
public final class SoundEvents {
    public static final SoundEvent f_11937_ = new SoundEvent();
}
