/*
 * Registers the laser beam entity's renderer on the mod event bus, only on the client. The
 * renderer is built through LaserBeamRenderer's constructor.
 */
package com.pribemex.client;

import com.pribemex.PribeMexMod;
import com.pribemex.entity.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = PribeMexMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModEntityRenderers {
    private ModEntityRenderers() {}

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // get() needs the entity type to be registered already; Forge fires this event after
        // registration.
        event.registerEntityRenderer(ModEntities.LASER_BEAM.get(), LaserBeamRenderer::new);
    }
}
