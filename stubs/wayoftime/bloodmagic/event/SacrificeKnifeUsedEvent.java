package wayoftime.bloodmagic.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

// Replacement for Blood Magic's knife event: listeners may cancel it or change what it drains and fills.
public class SacrificeKnifeUsedEvent extends Event {
    public boolean shouldDrainHealth;
    public boolean shouldFillAltar;
    public int lpAdded;

    public SacrificeKnifeUsedEvent(Player player, boolean shouldDrainHealth, boolean shouldFillAltar,
                                   int healthDrained, int lpAdded) {
        this.shouldDrainHealth = shouldDrainHealth;
        this.shouldFillAltar = shouldFillAltar;
        this.lpAdded = lpAdded;
    }
}
