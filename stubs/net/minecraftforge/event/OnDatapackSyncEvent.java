package net.minecraftforge.event;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.eventbus.api.Event;

// Stand-in for Forge's OnDatapackSyncEvent: one player joining, or (player null) a reload for all.
public class OnDatapackSyncEvent extends Event {
    private final PlayerList playerList;
    private final ServerPlayer player;

    public OnDatapackSyncEvent(PlayerList playerList, ServerPlayer player) {
        this.playerList = playerList;
        this.player = player;
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }
}
