package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's ServerLevel: counts the sounds played and the particles sent.
public class ServerLevel extends Level {
    public int sounds;
    public int particles;

    public ServerLevel() {
        super(false);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds++;
    }

    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
                                                  double dx, double dy, double dz, double speed) {
        particles += count;
        // Minecraft's ServerLevel returns how many players the particles were sent to, not this
        // count.
        return count;
    }
}
