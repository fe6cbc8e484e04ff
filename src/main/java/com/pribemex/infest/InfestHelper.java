/*
 * Lets a player take over another living entity: infest rides the host, saves link keys in
 * persistent data and disables mob AI, then tick keeps the rider attached, steers the host from
 * stored input and drains it. The link is two-way for player hosts: HOST_KEY in the controller's
 * data names the host, and INFESTED_BY_KEY in the host's data names the controller. getController
 * and releaseHost check both ends of that link. Every path out (consume, host death, releaseHost)
 * goes through eject, which undoes the AI change, the effects, the input state and both keys.
 */
package com.pribemex.infest;

import com.pribemex.item.ModItems;
import com.pribemex.network.ModNetwork;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public final class InfestHelper {
    /**
     * Stored in the controller's data; its presence alone is what isInfesting tests.
     */
    public static final String HOST_KEY = "pribemex_infest_host";
    /**
     * Holds the mob's own earlier flag, so eject can put back what the mob had rather than a fixed
     * value.
     */
    public static final String HOST_NOAI_KEY = "pribemex_host_noai";
    /**
     * Stored in a host player's data, pointing back at the controller.
     */
    public static final String INFESTED_BY_KEY = "pribemex_infested_by";
    public static final String DRAIN_ENABLED_KEY = "pribemex_drain_enabled";
    /**
     * Drain deals 2 damage every 20 player ticks and heals the controller half of that, 1 point.
     */
    private static final float DRAIN_DAMAGE = 2.0f;
    private static final float DRAIN_HEAL_RATIO = 0.5f;
    /**
     * Consume damage is the larger of 6 and a quarter of the host's m_21233_ value: 20 gives 5,
     * raised to 6 with 3 healed; 100 gives 25 with 12.5 healed.
     */
    private static final float CONSUME_MAX_HEALTH_RATIO = 0.25f;
    private static final float CONSUME_MIN_DAMAGE = 6.0f;
    private static final float CONSUME_HEAL_RATIO = 0.5f;
    private static final float HOST_DEATH_HEAL = 6.0f;
    /**
     * consume sets this cooldown on the Life Stealer item, and infest checks that same item on the
     * same player object.
     */
    private static final int COOLDOWN_TICKS = 100;

    private InfestHelper() {
    }

    public static boolean isInfesting(Player player) {
        return player.getPersistentData().m_128403_(HOST_KEY);
    }

    public static boolean infest(Player player, LivingEntity host) {
        // Refuses self-infesting, and a host that fails either of its two checks.
        if (host == player || !host.m_6084_() || host.m_21224_()) {
            return false;
        }
        if (player.m_36335_().m_41519_(ModItems.LIFE_STEALER.get())) {
            return false;
        }

        // The rider link is made before HOST_KEY is written, so the two stay in step for tick.
        player.m_7998_(host, true);
        player.getPersistentData().m_128362_(HOST_KEY, host.m_20148_());
        // Clears input left over from an earlier infest, so the host does not move on stale keys.
        InfestInputStorage.clear(player);
        if (player instanceof ServerPlayer serverPlayer) {
            ModNetwork.sendInfestState(serverPlayer, true);
        }

        if (host instanceof Mob mob) {
            // remember the mob's own no-AI flag so it can be restored on eject
            player.getPersistentData().m_128379_(HOST_NOAI_KEY, mob.m_21525_());
            // These three calls repeat each tick in applyHostControl, so the mob cannot win back
            // control between ticks.
            mob.m_21557_(true);
            mob.m_6710_(null);
            mob.m_21573_().m_26573_();
        }
        if (host instanceof Player hostPlayer) {
            hostPlayer.getPersistentData().m_128362_(INFESTED_BY_KEY, player.m_20148_());
            if (hostPlayer instanceof ServerPlayer serverHost) {
                ModNetwork.sendInfestedState(serverHost, true);
            }
        }

        applyInfestEffects(player);
        player.m_9236_().m_5594_(null, host.m_20183_(), SoundEvents.f_215762_, SoundSource.PLAYERS, 1.0f, 0.6f);
        return true;
    }

    public static void consume(Player player) {
        LivingEntity host = getHost(player);
        // A missing or dead host still goes through eject, so keys and effects are cleared even
        // when there is nothing to consume.
        if (host == null || !host.m_6084_()) {
            eject(player);
            return;
        }

        float damage = Math.max(CONSUME_MIN_DAMAGE, host.m_21233_() * CONSUME_MAX_HEALTH_RATIO);
        if (isDrainEnabled(player)) {
            host.m_6469_(player.m_269291_().m_269425_(), damage);
            player.m_5634_(damage * CONSUME_HEAL_RATIO);
            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                Vec3 center = host.m_20182_().m_82520_(0.0, host.m_20206_() * 0.5, 0.0);
                serverLevel.m_8767_(ParticleTypes.f_123798_, center.f_82479_, center.f_82480_, center.f_82481_, 24, 0.45, 0.45, 0.45, 0.15);
                serverLevel.m_8767_(ParticleTypes.f_123746_, center.f_82479_, center.f_82480_, center.f_82481_, 16, 0.35, 0.35, 0.35, 0.05);
            }
        }
        // The sound and the eject happen whether or not drain is on; only the damage, heal and
        // particles depend on it.
        player.m_9236_().m_5594_(null, host.m_20183_(), SoundEvents.f_12644_, SoundSource.PLAYERS, 0.8f, 0.45f);
        eject(player);
        player.m_36335_().m_41524_(ModItems.LIFE_STEALER.get(), COOLDOWN_TICKS);
    }

    public static boolean isDrainEnabled(Player player) {
        CompoundTag tag = player.getPersistentData();
        // drain defaults to on until the player toggles it
        return !tag.m_128441_(DRAIN_ENABLED_KEY) || tag.m_128471_(DRAIN_ENABLED_KEY);
    }

    public static boolean toggleDrain(Player player) {
        boolean enabled = !isDrainEnabled(player);
        // Always writes an explicit value, so the first toggle from the default writes false.
        player.getPersistentData().m_128379_(DRAIN_ENABLED_KEY, enabled);
        return enabled;
    }

    public static void tick(Player player) {
        if (!isInfesting(player)) {
            return;
        }

        LivingEntity host = getHost(player);
        // getHost returns null both for a dead host and for a host that can't be found, so either
        // case ends the infestation.
        if (host == null || !host.m_6084_()) {
            onHostDeath(player);
            return;
        }

        // Re-mounts if the player was dismounted or is riding something else.
        if (!player.m_20159_() || player.m_20202_() != host) {
            player.m_7998_(host, true);
        }
        // Reapplied every tick; the 80-tick effect is refreshed long before it runs out.
        applyInfestEffects(player);
        applyHostControl(player);

        if (player.f_19797_ % 20 == 0 && isDrainEnabled(player)) {
            host.m_6469_(player.m_269291_().m_269425_(), DRAIN_DAMAGE);
            player.m_5634_(DRAIN_DAMAGE * DRAIN_HEAL_RATIO);
            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123750_, host.m_20185_(), host.m_20186_() + host.m_20206_() * 0.6, host.m_20189_(), 1, 0.2, 0.2, 0.2, 0.0);
            }
        }
    }

    public static void onHostDeath(Player player) {
        // Read before eject, because eject removes HOST_KEY; heal and sound happen only if a host
        // was really held.
        boolean hadHost = isInfesting(player);
        eject(player);
        if (hadHost) {
            player.m_5634_(HOST_DEATH_HEAL);
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 0.5f, 1.6f);
        }
    }

    public static void eject(Player player) {
        // Resolved before HOST_KEY is removed, since getHost needs that key; the host's position
        // becomes the drop point.
        LivingEntity host = getHost(player);
        double x = player.m_20185_();
        double y = player.m_20186_();
        double z = player.m_20189_();
        if (host != null) {
            x = host.m_20185_();
            y = host.m_20186_();
            z = host.m_20189_();
            restoreHostAi(player, host);
            clearInfested(host);
        }

        player.getPersistentData().m_128473_(HOST_KEY); // before stopRiding, which onMount refuses while infesting
        player.m_8127_();
        clearInfestEffects(player);
        player.getPersistentData().m_128473_(HOST_NOAI_KEY);
        InfestInputStorage.clear(player);
        if (player instanceof ServerPlayer serverPlayer) {
            ModNetwork.sendInfestState(serverPlayer, false);
        }
        if (host instanceof ServerPlayer serverHost) {
            ModNetwork.sendInfestedState(serverHost, false);
        }
        // Moves the player to the host's position, or back to its own position if there was no
        // host, after dismounting.
        player.m_6021_(x, y, z);
    }

    public static void attackAsHost(Player player, LivingEntity target) {
        LivingEntity host = getHost(player);
        // Does nothing for a target that is the host itself, or that fails the same check used on
        // hosts.
        if (host == null || target == host || !target.m_6084_()) {
            return;
        }
        // A player host attacks through its own player path; any other host swings its main hand
        // and attacks directly.
        if (host instanceof Player hostPlayer) {
            hostPlayer.m_5706_(target);
            return;
        }
        host.m_6674_(InteractionHand.MAIN_HAND);
        if (host.m_7327_(target)) {
            target.f_19802_ = 0;
        }
    }

    public static boolean isInfested(Player host) {
        return host.getPersistentData().m_128403_(INFESTED_BY_KEY);
    }

    public static boolean isControllingPlayerHost(Player controller) {
        return getHost(controller) instanceof Player;
    }

    public static Player getController(Player host) {
        // Lookup only works on a ServerLevel; elsewhere there is no controller.
        if (!isInfested(host) || !(host.m_9236_() instanceof ServerLevel serverLevel)) {
            return null;
        }
        Player controller = serverLevel.m_46003_(host.getPersistentData().m_128342_(INFESTED_BY_KEY));
        // Only a two-way link counts: the controller must still be infesting and point back at
        // this host, so a stale INFESTED_BY_KEY gives null.
        if (controller != null && isInfesting(controller) && host.equals(getHost(controller))) {
            return controller;
        }
        return null;
    }

    public static void applyHostControl(Player controller) {
        LivingEntity host = getHost(controller);
        if (host == null) {
            return;
        }
        if (host instanceof Mob mob) {
            mob.m_21557_(true);
            mob.m_6710_(null);
            mob.m_21573_().m_26573_();
        }

        InfestInputState input = InfestInputStorage.get(controller);
        // The input yaw goes into three rotation fields, so the host's body, head and facing all
        // turn together.
        host.m_146922_(input.yRot());
        host.f_20885_ = input.yRot();
        host.f_20883_ = input.yRot();
        if (host instanceof Player hostPlayer) {
            hostPlayer.m_146926_(input.xRot());
        } else {
            // Pitch is copied only for player hosts; other hosts are kept level at 0.
            host.m_146926_(0.0f);
        }

        host.f_20902_ = input.zza();
        host.f_20900_ = input.xxa();
        host.m_6858_(input.sprint());

        float forward = input.zza();
        float strafe = input.xxa();
        if (forward != 0.0f || strafe != 0.0f) {
            Vec3 movement = new Vec3(strafe, 0.0, forward);
            // Diagonal input is clamped: forward 1 and strafe 1 give a squared length of 2,
            // normalized to about 0.707 on each axis.
            if (movement.m_82556_() > 1.0) {
                movement = movement.m_82541_();
            }
            host.m_7023_(movement);
        } else if (host.m_20096_()) {
            // slow the host down when there is no movement input
            Vec3 motion = host.m_20184_();
            // Horizontal motion is halved each tick while the m_20096_ check passes, and vertical
            // motion is kept.
            host.m_20334_(motion.f_82479_ * 0.5, motion.f_82480_, motion.f_82481_ * 0.5);
        }

        if (input.jump() && host.m_20096_()) {
            Vec3 motion = host.m_20184_();
            // Jump sets vertical motion to 0.42 and needs the same m_20096_ check as the braking
            // branch.
            host.m_20334_(motion.f_82479_, 0.42, motion.f_82481_);
            host.m_6853_(false);
            host.f_19864_ = true;
        }

        if (host instanceof ServerPlayer serverHost) {
            // A player host is also sent its position and the controller's yaw and pitch through
            // its f_8906_ object.
            serverHost.f_8906_.m_9774_(host.m_20185_(), host.m_20186_(), host.m_20189_(), input.yRot(), input.xRot());
        }
    }

    /**
     * Has no effect on non-player hosts, which never get INFESTED_BY_KEY.
     */
    public static void clearInfested(LivingEntity host) {
        if (host instanceof Player hostPlayer) {
            hostPlayer.getPersistentData().m_128473_(INFESTED_BY_KEY);
        }
    }

    public static void releaseHost(Player host) {
        Player controller = getController(host);
        // With a valid controller, eject clears both ends of the link; otherwise only the stale
        // tag on the host is removed.
        if (controller != null) {
            eject(controller);
        } else {
            clearInfested(host);
        }
    }

    private static void restoreHostAi(Player player, LivingEntity host) {
        if (host instanceof Mob mob) {
            CompoundTag tag = player.getPersistentData();
            // A mob infested before HOST_NOAI_KEY was saved keeps its current flag.
            if (tag.m_128441_(HOST_NOAI_KEY)) {
                mob.m_21557_(tag.m_128471_(HOST_NOAI_KEY));
            }
        }
    }

    public static LivingEntity getHost(Player player) {
        CompoundTag tag = player.getPersistentData();
        // Returns null off a ServerLevel, and when no host key is stored.
        if (!tag.m_128403_(HOST_KEY) || !(player.m_9236_() instanceof ServerLevel serverLevel)) {
            return null;
        }
        Entity entity = serverLevel.m_8791_(tag.m_128342_(HOST_KEY));
        // Filters to living entities that pass the m_6084_ check, so a dead or unloaded host reads
        // as no host.
        return entity instanceof LivingEntity living && living.m_6084_() ? living : null;
    }

    public static boolean isLifeStealer(ItemStack stack) {
        return stack.m_150930_(ModItems.LIFE_STEALER.get());
    }

    private static void applyInfestEffects(Player player) {
        // The two flags set here are turned back off in clearInfestEffects, and the effect is
        // removed there too.
        player.m_6842_(true);
        player.m_20331_(true);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 80, 0, false, false, false));
    }

    private static void clearInfestEffects(Player player) {
        player.m_6842_(false);
        player.m_20331_(false);
        player.m_21195_(MobEffects.f_19609_);
    }
}
