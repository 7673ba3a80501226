package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's Entity: its level, position and invulnerability ticks.
public abstract class Entity {
    private final Level level;
    public double x;
    public double y;
    public double z;
    public int f_19802_;

    /**
     * Takes only a level; Minecraft's entities also take an entity type.
     */
    protected Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }
}
