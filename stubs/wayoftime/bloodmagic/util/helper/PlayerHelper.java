package wayoftime.bloodmagic.util.helper;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.FakePlayer;

// Replacement for Blood Magic's player helper.
public final class PlayerHelper {
    public static boolean isFakePlayer(Player player) {
        return player instanceof FakePlayer;
    }
}
