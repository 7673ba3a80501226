package wayoftime.bloodmagic.util.helper;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// Replacement for Blood Magic's incense helper: marks on a stack whether its holder has full incense.
public final class IncenseHelper {
    public static void setHasMaxIncense(ItemStack stack, Player player, boolean maxIncense) {
        stack.tag.m_128379_("hasMaxIncense", maxIncense);
    }
}
