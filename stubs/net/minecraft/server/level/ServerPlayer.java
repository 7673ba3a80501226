package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

// Stand-in for Minecraft's ServerPlayer.
public class ServerPlayer extends Player {
    /**
     * Takes only a level; Minecraft's ServerPlayer also needs the server and a profile.
     */
    public ServerPlayer(ServerLevel level) {
        super(level);
    }
}
