/*
 * Keeps clients on the server's common settings. On datapack sync the server packs every setting
 * from ArteriesConfig.settings() into one tag keyed by dotted path and sends it to the joining
 * player or to everyone online. The client handler swaps the volatile remote tag on the main
 * thread, override reads from it, and clear() empties it again at logout.
 */
package zaltadex;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.util.thread.EffectiveSide;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ConfigSync {
    /**
     * Protocol version "1" on both sides; a peer reporting any other version is refused on this
     * channel.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ZaltaDex.id("settings"), () -> "1", protocol -> "1".equals(protocol),
            protocol -> "1".equals(protocol));
    /**
     * Replaced as a whole rather than edited in place, so a reader that has taken the reference
     * sees one consistent tag; an empty tag means no overrides.
     */
    private static volatile CompoundTag remote = new CompoundTag();

    public record Packet(CompoundTag values) {}

    public static void setup(final FMLCommonSetupEvent event) {
        // Discriminator 0 is the only message on this channel, and it is registered for the
        // server-to-client direction only.
        event.enqueueWork(() -> CHANNEL.messageBuilder(Packet.class, 0, NetworkDirection.PLAY_TO_CLIENT)
                .encoder((message, buffer) -> buffer.m_130079_(message.values()))
                .decoder(buffer -> new Packet(buffer.m_130260_()))
                .consumerMainThread((message, context) -> remote = message.values() == null
                        ? new CompoundTag() : message.values().m_6426_())
                .add());
    }

    // On the client, returns the value synced from the server, or null if none was received.
    static Object override(final ForgeConfigSpec.ConfigValue<?> setting) {
        // Off the client, no override ever applies, so value() on the server always reads local
        // config.
        if (!EffectiveSide.get().isClient()) {
            return null;
        }
        // The dotted config path, e.g. "hardMode.manaCost", which is the same key that sync
        // writes.
        final var key = String.join(".", setting.getPath());
        final var values = remote;
        // Keys missing from the tag fall back to local config; this covers the time before the
        // first packet arrives and after clear().
        if (!values.m_128441_(key)) {
            return null;
        }
        // The getter is picked from the default's type: Boolean first, then Integer, and a String
        // read for everything else, matching the branches in sync.
        final var defaultValue = setting.getDefault();
        return defaultValue instanceof Boolean ? values.m_128471_(key)
                : defaultValue instanceof Integer ? values.m_128451_(key) : values.m_128461_(key);
    }

    public static void clear() {
        remote = new CompoundTag();
    }

    @SubscribeEvent
    public void sync(final OnDatapackSyncEvent event) {
        final var tag = new CompoundTag();
        // Values are read from local config, not through value(), so the server sends what its own
        // files hold.
        for (final var setting : ArteriesConfig.settings()) {
            final var key = String.join(".", setting.getPath());
            final var value = setting.get();
            if (value instanceof Boolean bool) {
                tag.m_128379_(key, bool);
            } else if (value instanceof Integer integer) {
                tag.m_128405_(key, integer);
            } else {
                tag.m_128359_(key, (String) value);
            }
        }
        // A player is present when a single player joins; otherwise the same tag goes to every
        // player currently online.
        if (event.getPlayer() != null) {
            CHANNEL.send(PacketDistributor.PLAYER.with(event::getPlayer),
                    new Packet(tag));
        } else {
            for (final ServerPlayer player : event.getPlayerList().m_11314_()) {
                CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                        new Packet(tag));
            }
        }
    }
}
