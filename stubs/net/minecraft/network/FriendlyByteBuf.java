package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.nbt.CompoundTag;

// Stand-in for Minecraft's FriendlyByteBuf: tags are read back in the order written, as copies.
public class FriendlyByteBuf {
    private final Deque<CompoundTag> tags = new ArrayDeque<>();

    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        tags.add(tag.m_6426_());
        return this;
    }

    public CompoundTag m_130260_() {
        return tags.poll();
    }
}
