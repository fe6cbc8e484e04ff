/*
 * Narrows the client's field of view while the local player is charging, scaling it down in
 * proportion to the charge progress.
 */
package com.pribemex.client;

import com.pribemex.PribeMexMod;
import com.pribemex.item.PribeMexItem;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = PribeMexMod.MODID, value = Dist.CLIENT)
class ClientEvents {
    @SubscribeEvent
    public static void onComputeFov(ViewportEvent.ComputeFov event) {
        Minecraft mc = Minecraft.m_91087_();
        // Does nothing unless f_91074_ is present and f_91080_ is null.
        if (mc.f_91074_ == null || mc.f_91080_ != null) return;
        if (!PribeMexItem.isCharging(mc.f_91074_)) return;
        float charge = PribeMexItem.getChargeProgress(mc.f_91074_);
        // A charge of 0 leaves the FOV unchanged, 0.5 gives a factor of 0.725 (70 becomes 50.75),
        // and 1 gives 0.45.
        float zoom = 1.0F - charge * 0.55F;
        event.setFOV(event.getFOV() * zoom);
    }
}
