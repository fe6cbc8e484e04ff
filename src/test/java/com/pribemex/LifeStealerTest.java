/*
 * Tests the Life Stealer in one world: getting into a mob, steering it with the client's keys, the
 * drain each second, consuming the host on use, and being ejected when the host dies or the rider
 * leaves. It also covers a player as host. Five of the six tests start from infestedMob, which
 * gives the local player the item and hits a zombie at x 3. The client flags live in
 * InfestClientState and InfestHostClientState rather than in the world, so clearClientState resets
 * them before every test.
 */
package com.pribemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pribemex.client.InfestClientState;
import com.pribemex.client.InfestHostClientState;
import com.pribemex.item.ModItems;

import net.minecraft.client.player.Input;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LifeStealerTest extends PlayTest {

    @BeforeEach
    void clearClientState() {
        InfestClientState.setActive(false);
        InfestHostClientState.setInfested(false);
    }

    private Mob infestedMob() {
        Mob host = spawn(3, 0);
        hold(player, ModItems.LIFE_STEALER);
        player.m_5706_(host);
        return host;
    }

    @Test
    void aHitOrAUseRidesAndControlsTheVictimUnlessTheItemIsCoolingDown() {
        Mob host = infestedMob();
        assertSame(host, player.m_20202_());
        assertTrue(player.isInvisible() && player.isInvulnerable());
        assertTrue(host.m_21525_());
        // Getting in costs the host no health; health is taken only as ticks pass.
        assertEquals(20, host.getHealth());
        assertTrue(InfestClientState.isActive());

        ServerPlayer other = join("Alex");
        Mob used = spawn(-3, 0);
        hold(other, ModItems.LIFE_STEALER);
        other.interactOn(used, InteractionHand.MAIN_HAND);
        assertSame(used, other.m_20202_());

        ServerPlayer cooling = join("Sam");
        // Puts the Life Stealer on a 100-tick cooldown for this player alone, so this player's hit
        // must not start riding.
        cooling.m_36335_().m_41524_(ModItems.LIFE_STEALER.get(), 100);
        hold(cooling, ModItems.LIFE_STEALER);
        cooling.m_5706_(spawn(0, 3));
        assertNull(cooling.m_20202_());
    }

    @Test
    void theRidersKeysSteerTurnAndJumpTheHostAndItsAttacksStrikeAsTheHost() {
        Mob host = infestedMob();
        Input keys = mc.f_91074_.f_108618_;
        mc.f_91074_.m_146922_(90);
        keys.f_108568_ = true;
        mc.tick();
        level.tick();
        // 3 - 0.2 is the spawn x less two moves of 0.1 over the client tick and the server tick
        // above.
        assertEquals(3 - 0.2, host.m_20185_(), 1e-9); // toward -X, 0.1 a move
        assertEquals(0, host.m_20189_(), 1e-9);
        assertEquals(90, host.m_146908_());

        keys.f_108568_ = false;
        keys.f_108572_ = true;
        mc.tick();
        // Only a client tick has run since jump was set, yet the host already carries the 0.42
        // jump value.
        assertEquals(0.42, host.m_20184_().f_82480_);
        assertFalse(host.m_20096_());

        Mob target = spawn(0, 3);
        player.m_5706_(target);
        assertEquals(20 - 3, target.getHealth()); // a mob's hit, not the player's
        player.m_8127_();
        assertSame(host, player.m_20202_());
    }

    @Test
    void drainTakesFromTheHostAndHealsTheRiderEachSecond() {
        Mob host = infestedMob();
        player.setHealth(10);
        // 20 ticks is one second: one drain step takes 2 from the host (20 to 18) and heals the
        // rider 1 (10 to 11).
        tick(20);
        assertEquals(18, host.getHealth());
        assertEquals(11, player.getHealth());
    }

    @Test
    void usingTheItemConsumesTheHostAndEjectsTheRider() {
        Mob host = infestedMob();
        player.setHealth(10);
        // Consuming takes 6 from the host and heals the rider 3, then ejects the rider and gives
        // control of the host back.
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(20 - 6, host.getHealth());
        assertEquals(10 + 3, player.getHealth());
        assertNull(player.m_20202_());
        assertFalse(host.m_21525_());
        assertFalse(InfestClientState.isActive());
        Item lifeStealer = ModItems.LIFE_STEALER.get();
        // The cooldown lasts exactly 100 ticks from use: it is still on after 99 and off after the
        // 100th.
        tick(99);
        assertTrue(player.m_36335_().m_41519_(lifeStealer));
        tick(1);
        assertFalse(player.m_36335_().m_41519_(lifeStealer));

        MOD.keyMappings().get(0).click(); // drain off
        mc.tick();
        // With drain off, using the item still ejects the rider but takes no health from the host.
        Mob spared = infestedMob();
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(20, spared.getHealth());
        assertNull(player.m_20202_());
    }

    @Test
    void theHostsDeathOrTheRidersLogoutEjectsTheRider() {
        Mob host = infestedMob();
        player.setHealth(10);
        // The host's death ejects the rider and heals it 6, from 10 to 16.
        host.m_6074_();
        assertNull(player.m_20202_());
        assertEquals(16, player.getHealth());

        Mob next = infestedMob();
        // Logging out ejects the rider and clears the host's m_21525_ flag, which Example prints
        // as mob AI off.
        player.logout();
        assertNull(player.m_20202_());
        assertFalse(next.m_21525_());
    }

    @Test
    void anInfestedPlayerCanNeitherAttackNorInteractAndItsKeysDoNothing() {
        ServerPlayer rider = join("Alex");
        hold(rider, ModItems.LIFE_STEALER);
        // Alex rides the local player itself, so from here on player is the host.
        rider.m_5706_(player);
        assertSame(player, rider.m_20202_());

        Mob mob = spawn(0, 3);
        hold(player, ModItems.LIFE_STEALER);
        // As a host, the player's hit and use with its own Life Stealer do nothing: the mob keeps
        // 20 health and the player rides nothing.
        player.m_5706_(mob);
        player.interactOn(mob, InteractionHand.MAIN_HAND);
        assertEquals(20, mob.getHealth());
        assertNull(player.m_20202_());

        Input keys = mc.f_91074_.f_108618_;
        // While the local player is a host, the next client tick clears the up key that was held.
        keys.f_108568_ = true;
        mc.tick();
        assertFalse(keys.f_108568_);

        // The host logging out ejects its rider and clears the client's infested flag.
        player.logout();
        assertNull(rider.m_20202_());
        assertFalse(InfestHostClientState.isInfested());
    }
}
