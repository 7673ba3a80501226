package wayoftime.bloodmagic.altar;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

// Replacement for Blood Magic's altar: stands at a position in a level, holds the LP put into it and
// counts the crafting cycles started.
public class BloodAltar implements IBloodAltar {
    public final Level level;
    public final BlockPos pos;
    public int lp;
    public int cycles;

    public BloodAltar(Level level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    @Override
    public void sacrificialDaggerCall(int amount, boolean isSacrifice) {
        lp += amount;
    }

    @Override
    public void startCycle() {
        cycles++;
    }
}
