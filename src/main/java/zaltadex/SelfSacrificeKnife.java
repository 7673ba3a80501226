/*
 * Turns the user's own health into altar LP by two routes. A plain use pays a fixed amount of
 * health for a school-dependent yield. When the stack is charged for an incense sacrifice, use
 * only starts, and the release hook drains health down to a tenth of the maximum for an
 * incense-scaled yield. Both routes go through the private sacrifice. It checks Botania mana,
 * posts Blood Magic's SacrificeKnifeUsedEvent, draws mana, adjusts health, fills the altar and
 * plays effects. Names, tooltips and yields for CUSTOM come from configuration.
 */
package zaltadex;

import java.util.List;
import java.util.Locale;

import zaltadex.SacrificeValues.School;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.util.thread.EffectiveSide;
import net.minecraftforge.registries.ForgeRegistries;

import wayoftime.bloodmagic.ConfigManager;
import wayoftime.bloodmagic.common.item.ItemSacrificialDagger;
import wayoftime.bloodmagic.common.registries.BloodMagicDamageTypes;
import wayoftime.bloodmagic.event.SacrificeKnifeUsedEvent;
import wayoftime.bloodmagic.util.helper.IncenseHelper;
import wayoftime.bloodmagic.util.helper.PlayerHelper;
import wayoftime.bloodmagic.util.helper.PlayerSacrificeHelper;

/**
 * A knife that sacrifices the user's own health into a nearby blood altar. When
 * charged with incense, releasing it drains health down to a tenth of the maximum
 * for an incense-boosted yield.
 */
public class SelfSacrificeKnife extends ItemSacrificialDagger {

    public SelfSacrificeKnife(School school) {
        this.school = school;
    }

    /**
     * The false passed with it to ZaltaDex.available asks about the self variant, matching the
     * _self features in FeatureCondition.
     */
    public final School school;

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (PlayerHelper.isFakePlayer(player)
                || !ZaltaDex.available(school, false))
            return InteractionResultHolder.m_19100_(stack);

        // A charged stack never pays the fixed cost; the release hook pays instead and clears the
        // charge only after it succeeds.
        if (canUseForSacrifice(stack)) {
            // check for mana before starting the incense sacrifice
            if (!world.f_46443_ && !mana(stack, player, false)) return InteractionResultHolder.m_19100_(stack);
            // the sacrifice happens on release
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }

        // Only the server computes and pays; the client returns without changing anything.
        if (world.f_46443_) return InteractionResultHolder.m_19090_(stack);

        // The soulfray effect is looked up by id at each use; if it is not registered, the player
        // is treated as not affected.
        MobEffect soulfray = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("bloodmagic", "soulfray"));
        boolean soulfraying = soulfray != null && player.m_21023_(soulfray);
        // Example: a botanical knife with hard daggers on under soulfray gives 500 / 2 = 250, then
        // 250 / 10 = 25 LP. A thaumic knife with neither gives 250. CUSTOM takes FRAY_LP or
        // SELF_LP as configured.
        int lp = SacrificeValues.self(school,
                ArteriesConfig.value(ArteriesConfig.HARD_DAGGERS),
                soulfraying,
                ArteriesConfig.value(ArteriesConfig.SELF_LP),
                ArteriesConfig.value(ArteriesConfig.FRAY_LP));
        // custom knives take the configured health, the others one heart
        int health = school == School.CUSTOM ? ArteriesConfig.value(ArteriesConfig.HEALTH) : 2;
        return sacrifice(stack, player, health, lp)
                ? InteractionResultHolder.m_19096_(stack)
                : InteractionResultHolder.m_19100_(stack);
    }

    @Override
    public void m_5551_(ItemStack stack, Level world, LivingEntity entity, int timeLeft) {
        // Runs only on the server, for a real player whose self knife of this school is available.
        if (world.f_46443_ || !(entity instanceof Player player)
                || PlayerHelper.isFakePlayer(player)
                || !ZaltaDex.available(school, false)) return;
        double incense = PlayerSacrificeHelper.getPlayerIncense(player);
        // Example: with 20 maximum health, 2 is kept.
        float healthKept = player.m_21233_() / 10f;
        // prevents leaving yourself with 0 hearts
        if (incense <= 0.0 || player.m_21223_() <= healthKept
                || PlayerSacrificeHelper.getAltar(world, player.m_20183_()) == null) return;
        // Example: with 17 health and 2 kept, 15 health is spent.
        float toSpend = player.m_21223_() - healthKept;
        // The spent health is multiplied by Blood Magic's dagger conversion and by the incense
        // modifier, then the cast truncates the result toward zero.
        int lp = (int) (toSpend * ConfigManager.COMMON.sacrificialDaggerConversion.get()
                * PlayerSacrificeHelper.getModifier(incense));
        // Incense and the charge flag are reset only after a successful sacrifice.
        if (sacrifice(stack, player, toSpend, lp)) {
            PlayerSacrificeHelper.setPlayerIncense(player, 0.0);
            IncenseHelper.setHasMaxIncense(stack, player, false);
            setUseForSacrifice(stack, false);
        }
    }

    /**
     * Drains health and fills the altar through Blood Magic's knife event; creative
     * players lose no health unless a listener changes that.
     */
    private boolean sacrifice(ItemStack stack, Player player, float toSpend, int lp) {
        // This first check does not draw mana, so no event is posted for a player who cannot pay.
        if (!mana(stack, player, false)) return false;
        // Creative players start with health draining off, and the altar fill starts on. The event
        // gets the health rounded down, for example 15.7 becomes 15, while the drain below still
        // subtracts the exact float.
        SacrificeKnifeUsedEvent event = new SacrificeKnifeUsedEvent(player, !player.m_7500_(),
                true, (int) toSpend, lp);
        // A true from post means a listener cancelled the event. The sacrifice also aborts if
        // listeners turned off both effects, or if mana cannot be drawn after all.
        if (MinecraftForge.EVENT_BUS.post(event)
                || (!event.shouldDrainHealth && !event.shouldFillAltar)
                // mana is drawn only once the event allows the sacrifice
                || !mana(stack, player, true)) return false;

        if (event.shouldDrainHealth) {
            float newHealth = player.m_21223_() - toSpend;
            // Health is floored at 0.0001 rather than set to zero or below. Example: 1.5 health
            // paying 2 gives newHealth -0.5, so health is set to 0.0001 and the hit below kills.
            player.m_21153_(Math.max(0.0001f, newHealth));
            if (newHealth <= 0f) { // kill with Blood Magic's sacrifice damage
                player.f_19802_ = 0;
                player.m_6469_(new DamageSource(player.m_9236_().m_9598_()
                        .m_175515_(Registries.f_268580_)
                        .m_246971_(BloodMagicDamageTypes.SACRIFICE)), Float.MAX_VALUE);
            }
        }
        // The fill uses event.lpAdded as the event carries it after posting; zero or less adds
        // nothing, and the altar is searched around the player.
        if (event.shouldFillAltar && event.lpAdded > 0)
            PlayerSacrificeHelper.findAndFillAltar(player.m_9236_(), player, event.lpAdded, false);

        // Effects play for every sacrifice that was not aborted, even when no health was drained,
        // as for creative players.
        effects(player);
        return true;
    }

    /** Glows while charged for an incense sacrifice. */
    @Override
    public boolean m_5812_(ItemStack stack) {
        return canUseForSacrifice(stack) || super.m_5812_(stack);
    }

    /**
     * On the client with orb names enabled, shows the orb name; custom knives use
     * their configured names.
     */
    @Override
    public Component m_7626_(ItemStack stack) {
        // The orb key is built from the school's enum name, lowercased with Locale.ROOT so the
        // result does not depend on the system locale; THAUMIC gives item.zaltadex.thaumic_orb.
        if (EffectiveSide.get().isClient()
                && ArteriesConfig.ORBS.get())
            return school == School.CUSTOM
                    ? Component.m_237113_(ArteriesConfig.value(ArteriesConfig.ORB_NAME))
                    : Component.m_237115_(
                            "item.zaltadex." + school.name().toLowerCase(Locale.ROOT) + "_orb");
        // Without orb names, CUSTOM shows the configured SELF_NAME and other schools keep the
        // superclass name.
        return school == School.CUSTOM
                ? Component.m_237113_(ArteriesConfig.value(ArteriesConfig.SELF_NAME))
                : super.m_7626_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(school == School.CUSTOM
                ? Component.m_237113_(ArteriesConfig.value(ArteriesConfig.SELF_DESCRIPTION))
                : Component.m_237115_("tooltip.zaltadex.self"));
        // The mana-cost line is added for botanical knives even when REQUIRE_MANA is off.
        if (school == School.BOTANICAL)
            tooltip.add(Component.m_237110_("tooltip.zaltadex.mana",
                    ArteriesConfig.value(ArteriesConfig.MANA_COST)));
    }

    /** Checks or draws Botania mana for botanical knives when the configuration requires it. */
    private boolean mana(ItemStack stack, Player player, boolean draw) {
        // Non-botanical knives always pass. Botanical knives also pass when mana is not required
        // or the configured cost is zero; otherwise BotaniaBridge decides, checking or drawing
        // according to draw.
        return school != School.BOTANICAL || !ArteriesConfig.value(ArteriesConfig.REQUIRE_MANA)
                || ArteriesConfig.value(ArteriesConfig.MANA_COST) == 0
                || BotaniaBridge.request(stack, player, draw);
    }

    /** Plays a sound and dust particles at the entity. */
    static void effects(LivingEntity entity) {
        // Only a server level plays effects; on a client level this does nothing.
        if (entity.m_9236_() instanceof ServerLevel level) {
            level.m_5594_(null, entity.m_20183_(), SoundEvents.f_11937_,
                    SoundSource.PLAYERS, 0.5f, 2.6f);
            // Eight particles spread 0.4 in each direction around a point 0.5 above the entity's
            // position.
            level.m_8767_(DustParticleOptions.f_123656_, entity.m_20185_(), entity.m_20186_() + 0.5d, entity.m_20189_(),
                    8, 0.4d, 0.4d, 0.4d, 0d);
        }
    }
}
