/*
 * Connects Forge game events to InfestHelper for a possession mechanic. A player who hits a victim
 * with a LifeStealerItem becomes its infester and rides it. The infester is shielded from damage
 * and cannot dismount. Each of its attacks, and each right-click on a living entity, is made
 * through the host. Infested players have their attacks and interactions cancelled. Tick, death,
 * logout and login handlers keep the infester and host state and the client's drain toggle
 * consistent.
 */
package com.pribemex.event;

import com.pribemex.infest.InfestHelper;
import com.pribemex.item.LifeStealerItem;
import com.pribemex.network.ModNetwork;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "pribemex")
public class InfestEvents {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Infest state is driven only on the server side.
        if (event.player.m_9236_().f_46443_) return;

        // Infesters advance in the END phase, while hosts are handled in the START phase below.
        if (event.phase == TickEvent.Phase.END && InfestHelper.isInfesting(event.player)) {
            InfestHelper.tick(event.player);
        }
        if (event.phase == TickEvent.Phase.START && InfestHelper.isInfested(event.player)) {
            Player host = event.player;
            Player infester = InfestHelper.getController(host);
            // A host whose controller can no longer be found is freed rather than left locked.
            if (infester == null) {
                InfestHelper.clearInfested(host);
                return;
            }
            // Both host fields are zeroed on every START phase before applyHostControl(infester)
            // runs.
            host.f_20900_ = 0;
            host.f_20902_ = 0;
            InfestHelper.applyHostControl(infester);
        }
    }

    /** When a host dies, let InfestHelper handle each infester riding it */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;

        // Check if this entity had an infester riding on top
        for (Entity passenger : event.getEntity().m_20197_()) {
            // Only player passengers that are infesting are passed to onHostDeath; other riders
            // are left alone.
            if (passenger instanceof Player rider && InfestHelper.isInfesting(rider)) {
                InfestHelper.onHostDeath(rider);
            }
        }
    }

    /** Prevent the infester from dismounting */
    @SubscribeEvent
    public static void onMount(EntityMountEvent event) {
        // Only dismounting is blocked; mounting by an infester is never cancelled here.
        if (event.isDismounting() && event.getEntityMounting() instanceof Player p) {
            if (InfestHelper.isInfesting(p)) {
                event.setCanceled(true);
                return;
            }
        }
    }

    /** Prevent the infesting player from taking damage */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // This has no side check and cancels damage from every source for an infesting player.
        if (event.getEntity() instanceof Player p && InfestHelper.isInfesting(p)) {
            event.setCanceled(true);
        }
    }

    /** Life Stealer hits start infesting the victim. */
    @SubscribeEvent
    public static void onAttack(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        // Each guard returns early, so infesting starts only for DamageTypes.f_268464_ damage from
        // a non-infesting player holding a LifeStealerItem who is not hitting themselves.
        if (!(event.getSource().m_276093_(DamageTypes.f_268464_))) return;
        if (!(event.getSource().m_7639_() instanceof Player attacker)) return;
        if (InfestHelper.isInfesting(attacker)) return; // can't infest mid-control
        var weapon = attacker.m_21205_();
        if (!(weapon.m_41720_() instanceof LifeStealerItem)) return;
        LivingEntity victim = event.getEntity();
        if (victim == attacker) return;

        // If infest returns false, the hit is not cancelled and deals its normal damage.
        if (InfestHelper.infest(attacker, victim)) {
            event.setCanceled(true); // the sword deals no direct damage
        }
    }

    /** Infested players cannot attack; an infester's attacks are made through the host */
    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        Player p = event.getEntity();
        if (InfestHelper.isInfested(p)) {
            event.setCanceled(true);
            return;
        }
        if (!InfestHelper.isInfesting(p)) return;
        // The infester's own attack is always cancelled; a non-living target is simply not hit.
        event.setCanceled(true);
        if (event.getTarget() instanceof LivingEntity target) {
            InfestHelper.attackAsHost(p, target);
        }
    }

    /** Infested players cannot interact; an infester's right-click on an entity attacks it as the host */
    @SubscribeEvent
    public static void onPlayerInteract(PlayerInteractEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        if (InfestHelper.isInfested(event.getEntity())) {
            event.setCanceled(true);
            return;
        }
        if (!InfestHelper.isInfesting(event.getEntity())) return;
        // Only entity interactions on living targets are redirected, so an infester's block and
        // item interactions proceed normally.
        if (event instanceof PlayerInteractEvent.EntityInteract entityInteract
                && entityInteract.getTarget() instanceof LivingEntity target) {
            event.setCanceled(true);
            InfestHelper.attackAsHost(event.getEntity(), target);
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        Player p = event.getEntity();
        // Both checks run, so a player can be ejected as infester and released as host on the same
        // logout.
        if (InfestHelper.isInfesting(p)) InfestHelper.eject(p);
        if (InfestHelper.isInfested(p)) InfestHelper.releaseHost(p);
    }

    /** Send the player's drain toggle to them on login. */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof net.minecraft.server.level.ServerPlayer sp) {
            // This brings the client's drain toggle in line with the server-side value each time
            // the player joins.
            ModNetwork.sendDrainState(sp, InfestHelper.isDrainEnabled(sp));
        }
    }
}
