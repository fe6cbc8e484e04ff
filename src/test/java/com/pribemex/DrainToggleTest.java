/*
 * Presses the mod's first registered key through client ticks and checks the drain flag the server
 * keeps for the player. It also checks the action-bar message the server sends and the
 * DrainStatePacket last delivered on the mod's channel, including after the player relogs. Drain
 * starts enabled, so the first press turns it off.
 */
package com.pribemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pribemex.infest.InfestHelper;
import com.pribemex.network.ModNetwork;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class DrainToggleTest extends PlayTest {

    private void pressDrainKey() {
        MOD.keyMappings().get(0).click();
        mc.tick();
    }

    @Test
    void theDrainKeyTogglesDrainOnTheServerWhichSaysSoAndSendsItAgainAtLogin() {
        pressDrainKey();
        assertFalse(InfestHelper.isDrainEnabled(player));
        assertEquals("Life drain disabled", player.lastMessage.getString());
        assertTrue(player.lastMessageOnActionBar);
        assertEquals(new ModNetwork.DrainStatePacket(false), ModNetwork.CHANNEL.lastDelivered);
        pressDrainKey();
        assertTrue(InfestHelper.isDrainEnabled(player));
        assertEquals("Life drain enabled", player.lastMessage.getString());

        pressDrainKey();
        // Cleared here so the assertion below can pass only if logging back in sends the packet
        // again, not because of the earlier key press.
        ModNetwork.CHANNEL.lastDelivered = null;
        ServerPlayer back = relog(player);
        assertFalse(InfestHelper.isDrainEnabled(back));
        assertEquals(new ModNetwork.DrainStatePacket(false), ModNetwork.CHANNEL.lastDelivered);
    }
}
