package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's Slime.
public class Slime extends LivingEntity {
    /**
     * Takes only a level; Minecraft's Slime also takes an entity type.
     */
    public Slime(Level level) {
        super(level);
    }
}
