/*
 * Client-side wiring: once client setup runs, every registered self-sacrifice knife gets an "orb"
 * item property that models can use to switch artwork, and on logout the settings received from a
 * server are dropped so the next world starts from local config.
 */
package zaltadex;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = ZaltaDex.ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ArteriesClient {
    @SubscribeEvent
    public static void setup(final FMLClientSetupEvent event) {
        // Queued with enqueueWork so it runs on the main thread after parallel setup; the property
        // reads ORBS on each query, so it follows the current client setting.
        event.enqueueWork(() -> ZaltaDex.CONTENT.values().forEach(item -> {
            if (item.get() instanceof SelfSacrificeKnife) {
                ItemProperties.register(item.get(), ZaltaDex.id("orb"), (stack, level, living, seed) ->
                        ArteriesConfig.ORBS.get() ? 1F : 0F);
            }
        }));
    }

    @Mod.EventBusSubscriber(modid = ZaltaDex.ID, value = Dist.CLIENT)
    public static final class ForgeEvents {
        @SubscribeEvent
        public static void logout(final ClientPlayerNetworkEvent.LoggingOut event) {
            ConfigSync.clear();
        }
    }
}
