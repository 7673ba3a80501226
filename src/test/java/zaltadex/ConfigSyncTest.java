/*
 * Checks how the mod's settings reach clients and how its recipe condition reads them. Server-side
 * steps run through Loaded.onServer because ArteriesConfig.value answers by thread. On a server
 * thread it reads the local setting; on the client it reads the copy a sync sent until logout. The
 * settings channel's receivers list records every player a sync went to.
 */
package zaltadex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.network.NetworkRegistry;

class ConfigSyncTest {
    private final ServerLevel level = new ServerLevel();
    private final List<Object> receivers = NetworkRegistry.CHANNELS.get(ZaltaDex.id("settings")).receivers;

    @BeforeEach
    void reset() {
        Loaded.reset();
        // Emptied after reset so that each test sees only the sends it causes.
        receivers.clear();
    }

    @Test
    void aJoiningClientReadsTheServersSettingsUntilItLogsOut() throws InterruptedException {
        final var player = new ServerPlayer(level);
        ArteriesConfig.HEALTH.set(5);
        ArteriesConfig.SELF_NAME.set("Server Blade");
        ArteriesConfig.THAUMIC.set(false);
        // A datapack sync for one player sends the settings as they stand now (5, "Server Blade",
        // false) to that player alone.
        Loaded.onServer(() -> MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(new PlayerList(), player)));
        assertEquals(List.of(player), receivers);
        // Local changes made after the sync don't show on the client: HEALTH still reads 5, not 3.
        ArteriesConfig.HEALTH.set(3);
        ArteriesConfig.SELF_NAME.set("Local Blade");
        ArteriesConfig.THAUMIC.set(true);
        assertEquals(5, ArteriesConfig.value(ArteriesConfig.HEALTH));
        assertEquals("Server Blade", ArteriesConfig.value(ArteriesConfig.SELF_NAME));
        assertFalse(ArteriesConfig.value(ArteriesConfig.THAUMIC));
        // The same lookup on a server thread gives the local value, 3.
        assertEquals(3, Loaded.onServer(() -> ArteriesConfig.value(ArteriesConfig.HEALTH)));
        // Logging out drops the synced copy, so the client reads its own 3 again.
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        assertEquals(3, ArteriesConfig.value(ArteriesConfig.HEALTH));
    }

    @Test
    void aReloadGoesToEveryOnlinePlayer() throws InterruptedException {
        final var online = new PlayerList();
        online.players.addAll(List.of(new ServerPlayer(level), new ServerPlayer(level)));
        // A null player means a reload: every online player receives the settings, in list order.
        Loaded.onServer(() -> MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(online, null)));
        assertEquals(online.players, receivers);
    }

    @Test
    void aRecipeConditionReadsThroughTheRegisteredSerializer() {
        // With hard: true, the condition holds only while HARD_CRAFTING is on.
        final var condition = condition("{type: 'zaltadex:feature', feature: thaumic_self, hard: true}");
        assertFalse(condition.test(null));
        ArteriesConfig.HARD_CRAFTING.set(true);
        assertTrue(condition.test(null));
        final var json = new JsonObject();
        new FeatureCondition.Serializer().write(json, (FeatureCondition) condition);
        // Writing and reading back must give an equal condition, so both feature and hard survive
        // the round trip.
        assertEquals(condition, new FeatureCondition.Serializer().read(json));
    }

    @Test
    void featuresFollowTheirSettings() {
        assertTrue(condition("{type: 'zaltadex:feature', feature: slates}").test(null));
        ArteriesConfig.UPGRADE.set(false);
        assertFalse(condition("{type: 'zaltadex:feature', feature: upgrade}").test(null));
        final var botanicalMob = condition("{type: 'zaltadex:feature', feature: botanical_mob}");
        assertTrue(botanicalMob.test(null));
        // botanical_mob depends on botania being in ModList, and evil_self depends on evilcraft,
        // which reset removes.
        ModList.get().mods.remove("botania");
        assertFalse(botanicalMob.test(null));
        final var evilHard = condition("{type: 'zaltadex:feature', feature: evil_self, hard: true}");
        assertFalse(evilHard.test(null));
        ModList.get().mods.add("evilcraft");
        assertTrue(evilHard.test(null));
        // A missing feature field fails while parsing, but an unknown feature name parses and
        // fails only when tested.
        assertThrows(JsonSyntaxException.class, () -> condition("{type: 'zaltadex:feature', hard: true}"));
        assertThrows(IllegalArgumentException.class,
                () -> condition("{type: 'zaltadex:feature', feature: golden_self}").test(null));
    }

    private static ICondition condition(final String json) {
        // JsonParser parses leniently, which is why the unquoted keys and single-quoted strings
        // above are accepted.
        return CraftingHelper.getCondition(JsonParser.parseString(json).getAsJsonObject());
    }
}
