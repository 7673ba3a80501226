/*
 * Checks the knives that sacrifice a struck mob to a nearby Blood Altar for LP. Each test has a
 * server level, one altar at (0, 0, 2) registered with PlayerSacrificeHelper, and a player moved
 * to x = 10. lp() zeroes the altar and strikes through m_7579_ to read one sacrifice's yield.
 * refused() calls sacrifice directly and expects false, no LP, and a victim whose m_6084_ is still
 * true.
 */
package zaltadex;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayer;
import wayoftime.bloodmagic.altar.BloodAltar;
import wayoftime.bloodmagic.common.registries.BloodMagicDamageTypes;
import wayoftime.bloodmagic.util.helper.PlayerSacrificeHelper;

class MobSacrificeKnifeTest {
    private final ServerLevel level = new ServerLevel();
    private final BloodAltar altar = new BloodAltar(level, new BlockPos(0, 0, 2));
    private final ServerPlayer player = new ServerPlayer(level);

    @BeforeEach
    void setUp() {
        Loaded.reset();
        PlayerSacrificeHelper.ALTARS.add(altar);
        // The altar is looked for around the victim, so the player stands out of its reach.
        player.x = 10;
    }

    @Test
    void hittingAMobNearAnAltarSacrificesIt() {
        final var knife = Loaded.item("thaumic_sacrifice");
        final var villager = new Villager(level);
        // A handled hit returns true. The villager dies from sacrifice damage, and the altar gains
        // 2250 LP, one cycle and one level sound.
        assertTrue(knife.onLeftClickEntity(new ItemStack(knife), player, villager));
        assertFalse(villager.m_6084_());
        assertEquals(BloodMagicDamageTypes.SACRIFICE, villager.lastDamage.type().key());
        assertEquals(2250, altar.lp);
        assertEquals(1, altar.cycles);
        assertEquals(1, level.sounds);
    }

    @Test
    void theVictimsKindSetsTheYield() {
        // Under default settings, the thaumic knife's yield depends on the victim's class, from
        // 225 for a slime to 625 for a plain LivingEntity.
        assertEquals(225, lp("thaumic_sacrifice", new Slime(level)));
        assertEquals(300, lp("thaumic_sacrifice", new EnderMan(level)));
        assertEquals(375, lp("thaumic_sacrifice", new Animal(level)));
        assertEquals(625, lp("thaumic_sacrifice", new LivingEntity(level)));
        assertEquals(4000, lp("botanical_sacrifice", new Villager(level)));
        // With CUSTOM_MOB on, config_sacrifice takes ANIMAL_LP (42) for an animal, and a plain
        // LivingEntity gets 500.
        ArteriesConfig.CUSTOM_MOB.set(true);
        ArteriesConfig.ANIMAL_LP.set(42);
        assertEquals(42, lp("config_sacrifice", new Animal(level)));
        assertEquals(500, lp("config_sacrifice", new LivingEntity(level)));
    }

    @Test
    void refusalsLeaveTheVictimAndTheAltarAlone() {
        // The refusal cases are a player victim, a victim whose m_6162_ is true, one whose m_6469_
        // refuses the damage, and a FakePlayer attacker.
        refused("thaumic_sacrifice", new ServerPlayer(level), player);
        refused("thaumic_sacrifice", new Villager(level) {
            @Override
            public boolean m_6162_() {
                return true;
            }
        }, player);
        refused("thaumic_sacrifice", new Villager(level) {
            @Override
            public boolean m_6469_(final DamageSource source, final float amount) {
                return false;
            }
        }, player);
        refused("thaumic_sacrifice", new Villager(level), new FakePlayer(level));
        final var client = new Level(true);
        // The client level gets its own altar, so the refusal that follows comes from the client
        // side rather than from having no altar in reach.
        PlayerSacrificeHelper.ALTARS.add(new BloodAltar(client, new BlockPos(0, 0, 0)));
        refused("thaumic_sacrifice", new Villager(client), new Player(client));
        final var farAway = new Villager(level);
        // At z = 5 the victim is 3 blocks from the altar, which must already be out of reach.
        farAway.z = 5;
        refused("thaumic_sacrifice", farAway, player);
        // With evilcraft left out of ModList, as reset leaves it, evil_sacrifice is refused;
        // config_sacrifice is refused once VILLAGER_LP is 0.
        refused("evil_sacrifice", new Villager(level), player);
        ArteriesConfig.CUSTOM_MOB.set(true);
        ArteriesConfig.VILLAGER_LP.set(0);
        refused("config_sacrifice", new Villager(level), player);
        // No refusal may have run an altar cycle, in addition to the zero LP that each refused()
        // call checked.
        assertEquals(0, altar.cycles);
    }

    private int lp(final String knife, final LivingEntity victim) {
        altar.lp = 0;
        assertTrue(Loaded.item(knife).m_7579_(new ItemStack(Loaded.item(knife)), victim, player));
        return altar.lp;
    }

    private void refused(final String knife, final LivingEntity victim, final LivingEntity attacker) {
        assertFalse(((MobSacrificeKnife) Loaded.item(knife)).sacrifice(victim, attacker));
        assertEquals(0, altar.lp);
        assertTrue(victim.m_6084_());
    }
}
