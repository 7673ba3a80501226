package vazkii.botania.api.mana;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// Replacement for Botania's mana handler: keeps each player's mana and grants a request only in full.
public class ManaItemHandler {
    private static final ManaItemHandler INSTANCE = new ManaItemHandler();
    public final Map<Player, Integer> mana = new WeakHashMap<>();

    public static ManaItemHandler instance() {
        return INSTANCE;
    }

    public boolean requestManaExact(ItemStack stack, Player player, int manaToGet, boolean remove) {
        final int has = mana.getOrDefault(player, 0);
        if (has < manaToGet) return false;
        if (remove) mana.put(player, has - manaToGet);
        return true;
    }
}
