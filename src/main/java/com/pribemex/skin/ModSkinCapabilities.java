/*
 * Registers the skin-override capability, attaches it to living entities, and offers static
 * helpers to read and change the ram-skin flag. setRamSkin updates the capability and then, on the
 * server, pushes the new value through ModNetwork. When a player starts tracking an entity, the
 * StartTracking handler sends it the flag, so players who see the entity later are also told.
 */
package com.pribemex.skin;

import com.pribemex.network.ModNetwork;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "pribemex", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModSkinCapabilities {
    public static final Capability<IEntitySkinOverride> SKIN_OVERRIDE = CapabilityManager.get(new CapabilityToken<>() {});
    public static final ResourceLocation SKIN_CAPABILITY_ID = new ResourceLocation("pribemex", "skin_override");
    public static final ResourceLocation RAM_SKIN = new ResourceLocation("pribemex", "textures/skins/ram.png");

    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.register(IEntitySkinOverride.class);
    }

    public static boolean hasRamSkin(LivingEntity entity) {
        // An entity without the capability attached reads as false.
        return entity.getCapability(SKIN_OVERRIDE).map(IEntitySkinOverride::hasRamSkin).orElse(false);
    }

    public static void setRamSkin(LivingEntity entity, boolean value) {
        entity.getCapability(SKIN_OVERRIDE).ifPresent(skin -> skin.setRamSkin(value));
        // Only the server side syncs; a call on a client changes local state alone.
        if (entity.m_9236_() instanceof ServerLevel serverLevel) {
            ModNetwork.syncRamSkin(serverLevel, entity, value);
        }
    }

    @Mod.EventBusSubscriber(modid = "pribemex")
    public static class Events {
        @SubscribeEvent
        public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            // Only living entities get the provider, which matches the LivingEntity parameters of
            // the helpers above.
            if (event.getObject() instanceof LivingEntity) {
                event.addCapability(SKIN_CAPABILITY_ID, new EntitySkinOverrideProvider());
            }
        }

        @SubscribeEvent
        public static void onStartTracking(PlayerEvent.StartTracking event) {
            if (!(event.getTarget() instanceof LivingEntity target)) {
                return;
            }
            // Packets go to a ServerPlayer, so non-server players are skipped here.
            if (!(event.getEntity() instanceof ServerPlayer tracker)) {
                return;
            }

            // Only a true flag is sent, because a fresh capability already starts at false. A
            // newly tracked ram-skinned entity produces one packet with its id and true; an
            // unskinned entity produces none.
            if (hasRamSkin(target)) {
                ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> tracker),
                        new ModNetwork.RamSkinPacket(target.m_19879_(), true));
            }
        }
    }
}
