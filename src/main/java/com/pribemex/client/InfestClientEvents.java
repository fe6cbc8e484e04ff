/*
 * At the end of each client tick, while InfestClientState is active, the local player's movement
 * input, one more input flag, m_20142_ and two further player values are packed into an
 * InfestInputPacket and sent to the server. A second handler on the same tick event turns key
 * presses into ToggleDrainPacket sends. Both handlers filter to the END phase, so each runs once
 * per tick.
 */
package com.pribemex.client;

import com.pribemex.PribeMexMod;
import com.pribemex.network.ModNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = PribeMexMod.MODID, value = Dist.CLIENT)
public class InfestClientEvents {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !InfestClientState.isActive()) return;
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        Input input = player.f_108618_;
        // Opposing flags add up, so each axis is 1, -1 or 0, and setting both flags cancels to 0.
        float forward = (input.f_108568_ ? 1f : 0f) + (input.f_108569_ ? -1f : 0f);
        float strafe = (input.f_108570_ ? 1f : 0f) + (input.f_108571_ ? -1f : 0f);
        ModNetwork.CHANNEL.sendToServer(new ModNetwork.InfestInputPacket(
                forward, strafe, input.f_108572_, player.m_20142_(),
                player.m_146908_(), player.m_146909_()
        ));
    }

    @SubscribeEvent
    public static void onToggleDrainKey(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // Loops while m_90859_ returns true and sends one packet per true result. Unlike the input
        // forwarder above, this handler does not check InfestClientState.
        while (ModKeyBindings.TOGGLE_DRAIN.m_90859_()) {
            ModNetwork.CHANNEL.sendToServer(new ModNetwork.ToggleDrainPacket());
        }
    }
}
