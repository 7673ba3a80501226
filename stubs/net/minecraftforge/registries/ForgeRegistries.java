package net.minecraftforge.registries;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

// Stand-in for Forge's registries of items, blocks and mob effects.
public final class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>();
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new IForgeRegistry<>();
}
