package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's Animal.
public class Animal extends LivingEntity {
    /**
     * Callable directly here; Minecraft's Animal is abstract and needs an entity type.
     */
    public Animal(Level level) {
        super(level);
    }
}
