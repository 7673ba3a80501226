package net.minecraftforge.common.util;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

// Stand-in for Forge's FakePlayer: a player that machines act through.
public class FakePlayer extends ServerPlayer {
    public FakePlayer(ServerLevel level) {
        super(level);
    }
}
