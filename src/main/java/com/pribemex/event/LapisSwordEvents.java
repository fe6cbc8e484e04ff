/*
 * Launches the victim upward when a player hits it with a LapisSwordItem as the weapon, and the
 * launch grows with each consecutive hit on the same target. onLivingHurt updates two static maps
 * keyed by the attacker's UUID, one for the last victim and one for the streak count, and then
 * overwrites the victim's vertical velocity. onPlayerLogout drops both entries for the leaving
 * player.
 */
package com.pribemex.event;

import com.pribemex.item.LapisSwordItem;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "pribemex")
public class LapisSwordEvents {

    /** Base upward launch of the first hit, in blocks/tick. */
    private static final double BASE_LAUNCH = 0.35;
    /** Each consecutive hit on the same target adds this much. */
    private static final double LAUNCH_PER_HIT = 0.22;

    /**
     * Attacker UUID to last victim UUID; a hit on any other victim replaces the value and resets
     * the streak.
     */
    private static final java.util.Map<java.util.UUID, java.util.UUID> LAST_TARGET = new java.util.HashMap<>();
    /**
     * Streak count per attacker, with no cap and no time window: it continues however long the gap
     * between hits, until the attacker hits someone else or logs out.
     */
    private static final java.util.Map<java.util.UUID, Integer> HIT_STREAK = new java.util.HashMap<>();

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        if (!(event.getSource().m_276093_(DamageTypes.f_268464_))) return;
        if (!(event.getSource().m_7639_() instanceof Player attacker)) return;
        var weapon = attacker.m_21205_();
        if (!(weapon.m_41720_() instanceof LapisSwordItem)) return;

        LivingEntity victim = event.getEntity();
        java.util.UUID attackerId = attacker.m_20148_();
        java.util.UUID victimId = victim.m_20148_();

        int streak;
        // Worked example: three hits in a row on one target give streaks 1, 2 and 3, so yPower is
        // 0.57, 0.79 and 1.01.
        if (victimId.equals(LAST_TARGET.get(attackerId))) {
            streak = HIT_STREAK.getOrDefault(attackerId, 0) + 1;
        } else {
            streak = 1;
            LAST_TARGET.put(attackerId, victimId);
        }
        HIT_STREAK.put(attackerId, streak);

        // Launch power rises linearly with consecutive hits on the same target.
        double yPower = BASE_LAUNCH + streak * LAUNCH_PER_HIT;

        // Launch target up. Victim keeps their existing horizontal
        // velocity but gets an upward boost.
        net.minecraft.world.phys.Vec3 vm = victim.m_20184_();
        // Y is set rather than added, so the victim's current vertical speed is discarded while X
        // and Z are kept.
        victim.m_20334_(vm.f_82479_, yPower, vm.f_82481_);
        victim.m_6853_(false);
        victim.f_19864_ = true;
        victim.f_19789_ = 0;
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        java.util.UUID id = event.getEntity().m_20148_();
        // Both maps are cleared together so they stay in step and do not keep entries for departed
        // players.
        LAST_TARGET.remove(id);
        HIT_STREAK.remove(id);
    }
}
