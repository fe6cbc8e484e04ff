/*
 * Declares the drain-toggle key mapping, with the grave-accent key as its default, in the mod's
 * own key category. It is registered on the mod bus on the client only, and InfestClientEvents
 * polls it each tick.
 */
package com.pribemex.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.pribemex.PribeMexMod;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = PribeMexMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModKeyBindings {
    /**
     * A static constant, so the instance that is registered is the same one that
     * InfestClientEvents polls.
     */
    public static final KeyMapping TOGGLE_DRAIN = new KeyMapping(
        "key.pribemex.toggle_drain",
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_GRAVE_ACCENT,
        "key.categories.pribemex"
    );

    private ModKeyBindings() {}

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_DRAIN);
    }
}
