package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's Player: the held stack, the hand in use and creative mode.
public class Player extends LivingEntity {
    public ItemStack held;
    public InteractionHand using;
    public boolean creative;

    public Player(Level level) {
        super(level);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return held;
    }

    public void m_6672_(InteractionHand hand) {
        using = hand;
    }

    public boolean m_7500_() {
        return creative;
    }
}
