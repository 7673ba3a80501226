package wayoftime.bloodmagic.util.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import wayoftime.bloodmagic.altar.BloodAltar;
import wayoftime.bloodmagic.altar.IBloodAltar;

// Replacement for Blood Magic's sacrifice helper: finds the altars in ALTARS within two blocks of a
// position on every axis, and keeps each player's incense.
public final class PlayerSacrificeHelper {
    public static final List<BloodAltar> ALTARS = new ArrayList<>();
    private static final Map<Player, Double> INCENSE = new WeakHashMap<>();

    public static IBloodAltar getAltar(Level level, BlockPos pos) {
        for (final var altar : ALTARS) {
            if (altar.level == level && Math.abs(altar.pos.x() - pos.x()) <= 2
                    && Math.abs(altar.pos.y() - pos.y()) <= 2 && Math.abs(altar.pos.z() - pos.z()) <= 2) {
                return altar;
            }
        }
        return null;
    }

    public static boolean findAndFillAltar(Level level, Player player, int amount, boolean isSacrifice) {
        final var altar = getAltar(level, player.m_20183_());
        if (altar == null) return false;
        altar.sacrificialDaggerCall(amount, isSacrifice);
        altar.startCycle();
        return true;
    }

    public static double getPlayerIncense(Player player) {
        return INCENSE.getOrDefault(player, 0.0);
    }

    public static void setPlayerIncense(Player player, double amount) {
        INCENSE.put(player, amount);
    }

    // Each point of incense adds the whole yield once more.
    public static double getModifier(double incense) {
        return 1 + incense;
    }
}
