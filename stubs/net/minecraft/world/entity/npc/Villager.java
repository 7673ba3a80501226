package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's Villager.
public class Villager extends LivingEntity {
    /**
     * Takes only a level; Minecraft's Villager also takes an entity type.
     */
    public Villager(Level level) {
        super(level);
    }
}
