package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's LivingEntity: health, effects, and damage that takes health.
public class LivingEntity extends Entity {
    public float health = 20;
    public float maxHealth = 20;
    public final Set<MobEffect> effects = new HashSet<>();
    public DamageSource lastDamage;

    public LivingEntity(Level level) {
        super(level);
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(maxHealth, health));
    }

    public float m_21233_() {
        return maxHealth;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.contains(effect);
    }

    public boolean m_6072_() {
        return true;
    }

    public boolean m_6162_() {
        return false;
    }

    public boolean m_6084_() {
        return health > 0;
    }

    // Ignored while invulnerable or dead; otherwise takes the amount from health.
    public boolean m_6469_(DamageSource source, float amount) {
        if (f_19802_ > 0 || !m_6084_()) return false;
        lastDamage = source;
        // Minecraft sets 20 and, above 10, still applies a harder hit's excess; here every hit is
        // rejected while this is positive.
        f_19802_ = 10;
        m_21153_(health - amount);
        return true;
    }
}
