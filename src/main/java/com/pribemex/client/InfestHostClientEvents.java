/*
 * Freezes the local player's own movement while InfestHostClientState says it is infested. On
 * every movement-input update, all six Input flags and both float values are cleared. For a
 * LocalPlayer, two movement fields are also cleared and the velocity's first and third components
 * are zeroed. At each tick end those two fields are cleared again.
 */
package com.pribemex.client;

import com.pribemex.PribeMexMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = PribeMexMod.MODID, value = Dist.CLIENT)
public class InfestHostClientEvents {

    @SubscribeEvent
    public static void onMovementInputUpdate(MovementInputUpdateEvent event) {
        if (!InfestHostClientState.isInfested()) return;
        Input input = event.getInput();
        input.f_108568_ = false;
        input.f_108569_ = false;
        input.f_108570_ = false;
        input.f_108571_ = false;
        input.f_108572_ = false;
        input.f_108573_ = false;
        input.f_108567_ = 0f;
        input.f_108566_ = 0f;
        // Only a LocalPlayer has its fields and velocity reset; any other entity just keeps the
        // cleared Input.
        if (event.getEntity() instanceof LocalPlayer player) {
            player.f_20900_ = 0f;
            player.f_20902_ = 0f;
            // Carries over f_82480_ from the current m_20184_ vector and zeroes the other two
            // components.
            player.m_20334_(0.0, player.m_20184_().f_82480_, 0.0);
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !InfestHostClientState.isInfested()) return;
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        // Clearing again at tick end keeps these fields at zero even if they were set after the
        // input event ran.
        player.f_20900_ = 0f;
        player.f_20902_ = 0f;
    }
}
