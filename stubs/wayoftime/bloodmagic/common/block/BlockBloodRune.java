package wayoftime.bloodmagic.common.block;

import net.minecraft.world.level.block.Block;
import wayoftime.bloodmagic.block.enums.BloodRuneType;

// Replacement for Blood Magic's rune block.
public class BlockBloodRune extends Block {
    public BlockBloodRune(BloodRuneType type) {}
}
