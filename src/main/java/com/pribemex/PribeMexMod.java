/*
 * Mod entry point: the constructor takes the mod event bus, hands it to the item and entity
 * registries, sets up networking, and subscribes addCreative. When creative tab contents are
 * built, addCreative adds the four mod items to a single tab.
 */
package com.pribemex;

import com.mojang.logging.LogUtils;
import com.pribemex.entity.ModEntities;
import com.pribemex.item.ModItems;
import com.pribemex.network.ModNetwork;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(PribeMexMod.MODID)
public class PribeMexMod {

    public static final String MODID = "pribemex";
    private static final Logger LOGGER = LogUtils.getLogger();

    public PribeMexMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModNetwork.register();
        // Bound to this instance and added to the mod bus, so the tab event is received there.
        modEventBus.addListener(this::addCreative);
        LOGGER.info("Sky Blaster mod loaded");
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Tab keys are compared by identity, so every other tab passes through unchanged.
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(ModItems.SKY_BLASTER);
            event.accept(ModItems.LAPIS_SWORD);
            event.accept(ModItems.LIFE_STEALER);
            event.accept(ModItems.SKIN_SWORD);
        }
    }
}
