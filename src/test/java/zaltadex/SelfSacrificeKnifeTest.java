/*
 * Checks the knives that turn the user's own health into altar LP. Each test has a server level,
 * an altar at (1, 0, 0) registered with PlayerSacrificeHelper, and a player. use() puts the knife
 * in the main hand and right-clicks. lp() first restores health to 20 and zeroes the altar, so it
 * reports one use alone.
 */
package zaltadex;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.registries.ForgeRegistries;
import vazkii.botania.api.mana.ManaItemHandler;
import wayoftime.bloodmagic.altar.BloodAltar;
import wayoftime.bloodmagic.common.registries.BloodMagicDamageTypes;
import wayoftime.bloodmagic.event.SacrificeKnifeUsedEvent;
import wayoftime.bloodmagic.util.helper.PlayerSacrificeHelper;

class SelfSacrificeKnifeTest {
    /**
     * Read by the bus listener below. It is volatile so that a post from another thread, such as
     * one Loaded.onServer starts, sees the current value.
     */
    private static volatile boolean cancel;

    static {
        // Added once per class load, because the shared bus keeps listeners for the whole run;
        // setUp only resets the flag.
        MinecraftForge.EVENT_BUS.addListener((SacrificeKnifeUsedEvent event) -> event.setCanceled(cancel));
    }

    private final ServerLevel level = new ServerLevel();
    private final BloodAltar altar = new BloodAltar(level, new BlockPos(1, 0, 0));
    private final ServerPlayer player = new ServerPlayer(level);

    @BeforeEach
    void setUp() {
        Loaded.reset();
        cancel = false;
        PlayerSacrificeHelper.ALTARS.add(altar);
    }

    @Test
    void rightClickGivesAHeartToTheAltar() {
        // One right-click takes 2 health, from 20 to 18, for 250 LP, which is 125 LP per health
        // point.
        assertEquals(CONSUME, use("thaumic_knife", player, level));
        assertEquals(18F, player.health);
        assertEquals(250, altar.lp);
        assertEquals(1, altar.cycles);
        assertEquals(1, level.sounds);
        assertEquals(8, level.particles);
    }

    @Test
    void releasingAChargedKnifeNearAnAltarSpendsHealthDownToATenthForIncenseLp() {
        final var knife = (SelfSacrificeKnife) Loaded.item("thaumic_knife");
        final var stack = new ItemStack(knife);
        // With sacrifice mode set and the hasMaxIncense tag present, m_5812_ is true and m_7203_
        // starts using the main hand.
        knife.setUseForSacrifice(stack, true);
        stack.tag.m_128379_("hasMaxIncense", true);
        player.held = stack;
        assertTrue(knife.m_5812_(stack));
        assertEquals(CONSUME, knife.m_7203_(level, player, MAIN_HAND).result());
        assertEquals(MAIN_HAND, player.using);
        // Releasing with no incense, and then with incense but no altar, leaves health at 20 and
        // the mode still set.
        knife.m_5551_(stack, level, player, 0);
        PlayerSacrificeHelper.setPlayerIncense(player, 0.5);
        PlayerSacrificeHelper.ALTARS.remove(altar);
        knife.m_5551_(stack, level, player, 0);
        assertEquals(20F, player.health);
        assertTrue(knife.m_5812_(stack));
        PlayerSacrificeHelper.ALTARS.add(altar);
        knife.m_5551_(stack, level, player, 0);
        // At incense 0.5 the release spends health down to 2, a tenth of 20. The 18 points at 125
        // each would give 2250, and the altar gets 1.2 times that, 2700; afterwards the incense
        // and the tag are cleared.
        assertEquals(2F, player.health, 1e-4);
        assertEquals(2700, altar.lp);
        assertEquals(0.0, PlayerSacrificeHelper.getPlayerIncense(player));
        assertFalse(knife.m_5812_(stack));
        assertFalse(stack.tag.m_128471_("hasMaxIncense"));
    }

    @Test
    void lpFollowsSchoolHardModeSoulfrayAndCustomSettings() {
        ArteriesConfig.REQUIRE_MANA.set(false);
        // Without the mana requirement the botanical knife gives 500, and hard daggers bring the
        // thaumic 250 down to 125.
        assertEquals(500, lp("botanical_knife"));
        ArteriesConfig.HARD_DAGGERS.set(true);
        assertEquals(125, lp("thaumic_knife"));
        final var soulfray = new MobEffect();
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("bloodmagic", "soulfray"), soulfray);
        player.effects.add(soulfray);
        // With soulfray registered under bloodmagic:soulfray and on the player, the hard botanical
        // yield drops to 25.
        assertEquals(25, lp("botanical_knife"));
        ArteriesConfig.CUSTOM_SELF.set(true);
        ArteriesConfig.FRAY_LP.set(7);
        ArteriesConfig.HEALTH.set(5);
        // While soulfray is on, the custom dagger gives FRAY_LP (7) and takes HEALTH (5) points of
        // health, from 20 to 15.
        assertEquals(7, lp("config_dagger"));
        assertEquals(15F, player.health);
        player.effects.clear();
        ArteriesConfig.SELF_LP.set(40);
        assertEquals(40, lp("config_dagger"));
    }

    @Test
    void creativePlayersKeepTheirHealthAndALethalDrainKillsWithSacrificeDamage() {
        player.creative = true;
        assertEquals(CONSUME, use("thaumic_knife", player, level));
        assertEquals(20F, player.health);
        assertEquals(250, altar.lp);
        player.creative = false;
        player.health = 1;
        // At 1 health the use kills the player with sacrifice damage, and the altar still gains
        // 250, reaching 500.
        assertEquals(CONSUME, use("thaumic_knife", player, level));
        assertFalse(player.m_6084_());
        assertEquals(BloodMagicDamageTypes.SACRIFICE, player.lastDamage.type().key());
        assertEquals(500, altar.lp);
    }

    @Test
    void botanicalKnifeNeedsManaAndDrawsItOnlyWhenTheSacrificeGoesThrough() {
        final var mana = ManaItemHandler.instance().mana;
        mana.put(player, 99);
        // A use costs 100 mana, since 150 drops to 50 below, so 99 mana fails.
        assertEquals(FAIL, use("botanical_knife", player, level));
        mana.put(player, 150);
        cancel = true;
        // A cancelled SacrificeKnifeUsedEvent fails the use with no mana drawn and no LP given.
        assertEquals(FAIL, use("botanical_knife", player, level));
        assertEquals(150, mana.get(player));
        assertEquals(0, altar.lp);
        cancel = false;
        assertEquals(CONSUME, use("botanical_knife", player, level));
        assertEquals(50, mana.get(player));
        assertEquals(500, altar.lp);
    }

    @Test
    void refusedOrClientSideUseChangesNothing() {
        // A FakePlayer user, the evil knife with EVIL off, and a cancelled event each give FAIL.
        // On a client level the use reports SUCCESS but changes nothing.
        assertEquals(FAIL, use("thaumic_knife", new FakePlayer(level), level));
        ArteriesConfig.EVIL.set(false);
        assertEquals(FAIL, use("evil_knife", player, level));
        cancel = true;
        assertEquals(FAIL, use("thaumic_knife", player, level));
        final var client = new Level(true);
        final var clientPlayer = new Player(client);
        assertEquals(SUCCESS, use("thaumic_knife", clientPlayer, client));
        assertEquals(20F, clientPlayer.health);
        assertEquals(20F, player.health);
        assertEquals(0, altar.lp);
        assertEquals(0, level.sounds);
    }

    private InteractionResult use(final String knife, final Player user, final Level world) {
        // m_7203_ receives only the hand, so the knife's stack must be in the user's held slot
        // first.
        user.held = new ItemStack(Loaded.item(knife));
        return Loaded.item(knife).m_7203_(world, user, MAIN_HAND).result();
    }

    private int lp(final String knife) {
        altar.lp = 0;
        player.health = 20;
        assertEquals(CONSUME, use(knife, player, level));
        return altar.lp;
    }
}
