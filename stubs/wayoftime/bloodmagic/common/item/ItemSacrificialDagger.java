package wayoftime.bloodmagic.common.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

// Replacement for Blood Magic's sacrificial dagger: a single item whose incense charge is kept on the stack.
public class ItemSacrificialDagger extends Item {
    public ItemSacrificialDagger() {
        super(new Properties().m_41487_(1));
    }

    public boolean canUseForSacrifice(ItemStack stack) {
        return stack.tag.m_128471_("sacrifice");
    }

    public void setUseForSacrifice(ItemStack stack, boolean sacrifice) {
        stack.tag.m_128379_("sacrifice", sacrifice);
    }
}
