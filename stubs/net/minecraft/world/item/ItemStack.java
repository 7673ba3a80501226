package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

// Stand-in for Minecraft's ItemStack: an item and its tag.
public class ItemStack {
    public final Item item;
    public final CompoundTag tag = new CompoundTag();

    public ItemStack(Item item) {
        this.item = item;
    }
}
