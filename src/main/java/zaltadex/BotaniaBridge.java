/*
 * Asks Botania's mana handler for exactly the configured MANA_COST from the player's mana items,
 * taking it only when consume is true, and returns whether that amount was available.
 */
package zaltadex;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import vazkii.botania.api.mana.ManaItemHandler;

final class BotaniaBridge {
    static boolean request(final ItemStack stack, final Player player, final boolean consume) {
        return ManaItemHandler.instance().requestManaExact(stack, player,
                ArteriesConfig.value(ArteriesConfig.MANA_COST), consume);
    }

    private BotaniaBridge() {}
}
