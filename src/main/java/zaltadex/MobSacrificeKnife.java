/*
 * Sacrifices a non-player mob into a blood altar standing near that mob. Both item hooks funnel
 * into sacrifice. It rejects unsuitable attackers and targets, finds the altar, classifies the
 * victim and picks the LP, either from configuration for CUSTOM or from SacrificeValues.mob. It
 * then deals lethal sacrifice damage and credits the altar only once the mob is dead. Display name
 * and tooltip also come from configuration for CUSTOM.
 */
package zaltadex;

import java.util.List;

import zaltadex.SacrificeValues.School;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import wayoftime.bloodmagic.altar.IBloodAltar;
import wayoftime.bloodmagic.common.registries.BloodMagicDamageTypes;
import wayoftime.bloodmagic.util.helper.PlayerHelper;
import wayoftime.bloodmagic.util.helper.PlayerSacrificeHelper;

/**
 * A knife that sacrifices non-player mobs standing near a blood altar, filling
 * the altar with LP according to the kind of victim.
 */
public class MobSacrificeKnife extends Item {

    public MobSacrificeKnife(School school) {
        super(new Properties().m_41487_(1));
        this.school = school;
    }

    /**
     * Fixed at construction; it selects the availability check, the LP source and whether the name
     * and tooltip come from configuration.
     */
    public final School school;

    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        // Non-living entities never qualify; true is returned only after a completed sacrifice.
        return entity instanceof LivingEntity target && sacrifice(target, player);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Same path as the left-click hook, so both routes share every check in sacrifice.
        return sacrifice(target, attacker);
    }

    /**
     * Runs on the server only; returns true when the target died and its LP
     * went into the nearby altar.
     */
    public boolean sacrifice(LivingEntity target, LivingEntity attacker) {
        // The true argument asks about the mob variant of this school, matching the _mob features
        // in FeatureCondition; a client-side call also ends here.
        if (target == null || attacker == null
                || attacker.m_9236_().f_46443_
                || !ZaltaDex.available(school, true)) return false;
        if (attacker instanceof Player attackerPlayer
                && PlayerHelper.isFakePlayer(attackerPlayer)) return false;
        // Players are never victims; they can only give health through SelfSacrificeKnife.
        if (target instanceof Player) return false;
        // Only living, grown mobs that can be attacked and have health left qualify.
        if (!target.m_6072_() || target.m_6162_() || !target.m_6084_()
                || target.m_21223_() < 0.5F) return false;
        // The altar is searched around the target, not the attacker, so it is the victim that must
        // stand near the altar.
        IBloodAltar altar = PlayerSacrificeHelper.getAltar(target.m_9236_(), target.m_20183_());
        if (altar == null) return false;
        // Earlier checks take precedence when classifying the victim
        SacrificeValues.Victim victimKind = target instanceof Villager
                ? SacrificeValues.Victim.VILLAGER
                : target instanceof Slime
                        ? SacrificeValues.Victim.SLIME
                        : target instanceof EnderMan
                                ? SacrificeValues.Victim.ENDERMAN
                                : target instanceof Animal
                                        ? SacrificeValues.Victim.ANIMAL
                                        : SacrificeValues.Victim.DEFAULT;
        // For CUSTOM the yields come from configuration and are read at each sacrifice;
        // SacrificeValues.mob throws for CUSTOM, so this branch must handle it first. Example of a
        // built-in yield: a villager gives 4000 LP to a botanical knife and 2250 to the others.
        int lp;
        if (school == SacrificeValues.School.CUSTOM) {
            lp = switch (victimKind) {
                case VILLAGER -> ArteriesConfig.value(ArteriesConfig.VILLAGER_LP);
                case SLIME -> ArteriesConfig.value(ArteriesConfig.SLIME_LP);
                case ENDERMAN -> ArteriesConfig.value(ArteriesConfig.ENDERMAN_LP);
                case ANIMAL -> ArteriesConfig.value(ArteriesConfig.ANIMAL_LP);
                default -> ArteriesConfig.value(ArteriesConfig.MOB_LP);
            };
        } else {
            lp = SacrificeValues.mob(school, victimKind);
        }
        // A configured yield of zero or less turns that victim kind off before any damage is
        // dealt.
        if (lp <= 0) return false;

        target.f_19802_ = 0;
        // Blood Magic's sacrifice damage type is taken from the level's registry, and
        // Float.MAX_VALUE aims to kill in one hit.
        target.m_6469_(new DamageSource(
                target.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
                        .m_246971_(BloodMagicDamageTypes.SACRIFICE)), Float.MAX_VALUE);

        // If the hit was cancelled or absorbed and the mob lives, no LP is given and the attack
        // counts as failed.
        if (target.m_6084_()) return false;
        altar.sacrificialDaggerCall(lp, true);
        altar.startCycle();
        // Reuses the self knife's sound and particles, played at the victim.
        SelfSacrificeKnife.effects(target);
        return true;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // CUSTOM shows the configured MOB_NAME as plain text; other schools keep the superclass
        // name.
        return school == School.CUSTOM
                ? Component.m_237113_(ArteriesConfig.value(ArteriesConfig.MOB_NAME))
                : super.m_7626_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(school == School.CUSTOM
                ? Component.m_237113_(ArteriesConfig.value(ArteriesConfig.MOB_DESCRIPTION))
                : Component.m_237115_("tooltip.zaltadex.mob"));
    }
}
