package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

// Stand-in for Forge's PacketDistributor: PLAYER.with(player) aims a message at that player.
public record PacketDistributor<T>(Supplier<T> target) {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(null);

    public PacketDistributor<T> with(Supplier<T> target) {
        return new PacketDistributor<>(target);
    }
}
