package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

// Stand-in for Minecraft's Item, with Forge's onLeftClickEntity: hooks that do nothing until overridden.
public class Item {
    public Item(Properties properties) {}

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}

    public boolean m_5812_(ItemStack stack) {
        // Minecraft returns whether the stack is enchanted; here it is always false.
        return false;
    }

    // The translation key "item.<namespace>.<path>" of the id the item is registered under.
    public Component m_7626_(ItemStack stack) {
        final var id = ForgeRegistries.ITEMS.getKey(this);
        return Component.m_237115_("item." + id.namespace() + "." + id.path());
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        return false;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public static class Properties {
        /**
         * The size is ignored here; Minecraft's Properties stores it as the item's maximum stack
         * size.
         */
        public Properties m_41487_(int maxStackSize) {
            return this;
        }
    }
}
