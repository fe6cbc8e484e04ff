/*
 * Defines a Forge SimpleChannel and six message types that keep infestation, drain and ram-skin
 * state in step between server and clients. Server code calls the send helpers, which push a
 * boolean to one player, or a ram-skin flag to every player tracking an entity; the client
 * handlers queue work onto the main thread and write into client-side state holders. Input and
 * drain-toggle messages go the other way, and their handlers act on the sending player on the
 * server. register must run on both sides before any send, because message ids come from
 * registration order.
 */
package com.pribemex.network;

import com.pribemex.client.InfestClientState;
import com.pribemex.client.InfestHostClientState;
import com.pribemex.client.SkinRenderCache;
import com.pribemex.infest.InfestHelper;
import com.pribemex.infest.InfestInputState;
import com.pribemex.infest.InfestInputStorage;
import com.pribemex.skin.ModSkinCapabilities;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {

    /**
     * Client and server each accept only this exact string, so changing it makes sides with
     * different values refuse the channel.
     */
    private static final String PROTOCOL = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("pribemex", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals);

    public static void register() {
        // Ids follow call order, so both sides must register the same messages in the same order;
        // inserting a message in the middle shifts the id of every later one. The last call uses
        // id without incrementing because nothing follows it.
        int id = 0;
        CHANNEL.registerMessage(id++, InfestSyncPacket.class, InfestSyncPacket::encode, InfestSyncPacket::decode, InfestSyncPacket::handle);
        CHANNEL.registerMessage(id++, InfestedSyncPacket.class, InfestedSyncPacket::encode, InfestedSyncPacket::decode, InfestedSyncPacket::handle);
        CHANNEL.registerMessage(id++, InfestInputPacket.class, InfestInputPacket::encode, InfestInputPacket::decode, InfestInputPacket::handle);
        CHANNEL.registerMessage(id++, ToggleDrainPacket.class, ToggleDrainPacket::encode, ToggleDrainPacket::decode, ToggleDrainPacket::handle);
        CHANNEL.registerMessage(id++, DrainStatePacket.class, DrainStatePacket::encode, DrainStatePacket::decode, DrainStatePacket::handle);
        CHANNEL.registerMessage(id, RamSkinPacket.class, RamSkinPacket::encode, RamSkinPacket::decode, RamSkinPacket::handle);
    }

    /**
     * Goes to every player tracking the entity, and receivers find the entity again by the int id
     * carried in the packet.
     */
    public static void syncRamSkin(ServerLevel level, Entity entity, boolean active) {
        CHANNEL.send(PacketDistributor.TRACKING_ENTITY.with(() -> entity), new RamSkinPacket(entity.m_19879_(), active));
    }

    public static void sendDrainState(ServerPlayer player, boolean enabled) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new DrainStatePacket(enabled));
    }

    public static void sendInfestState(ServerPlayer controller, boolean active) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> controller), new InfestSyncPacket(active));
    }

    public static void sendInfestedState(ServerPlayer host, boolean active) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> host), new InfestedSyncPacket(active));
    }

    /**
     * Carries one flag that the client stores through InfestClientState.setActive.
     */
    public record InfestSyncPacket(boolean active) {
        public static void encode(InfestSyncPacket packet, FriendlyByteBuf buf) { buf.writeBoolean(packet.active); }
        public static InfestSyncPacket decode(FriendlyByteBuf buf) { return new InfestSyncPacket(buf.readBoolean()); }
        public static void handle(InfestSyncPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            // enqueueWork moves the update onto the main thread, and unsafeRunWhenOn keeps the
            // client-only class from running on a dedicated server, where this does nothing.
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> InfestClientState.setActive(packet.active)));
            context.setPacketHandled(true);
        }
    }

    /**
     * Same shape as InfestSyncPacket, but the flag goes to InfestHostClientState, which is the
     * host-side view of being infested.
     */
    public record InfestedSyncPacket(boolean active) {
        public static void encode(InfestedSyncPacket packet, FriendlyByteBuf buf) { buf.writeBoolean(packet.active); }
        public static InfestedSyncPacket decode(FriendlyByteBuf buf) { return new InfestedSyncPacket(buf.readBoolean()); }
        public static void handle(InfestedSyncPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> InfestHostClientState.setInfested(packet.active)));
            context.setPacketHandled(true);
        }
    }

    /**
     * encode and decode must use the same field order: zza, xxa, jump, sprint, yRot, xRot. That is
     * four floats and two booleans, 4*4 + 2*1 = 18 bytes per packet.
     */
    public record InfestInputPacket(float zza, float xxa, boolean jump, boolean sprint, float yRot, float xRot) {
        public static void encode(InfestInputPacket packet, FriendlyByteBuf buf) {
            buf.writeFloat(packet.zza);
            buf.writeFloat(packet.xxa);
            buf.writeBoolean(packet.jump);
            buf.writeBoolean(packet.sprint);
            buf.writeFloat(packet.yRot);
            buf.writeFloat(packet.xRot);
        }

        public static InfestInputPacket decode(FriendlyByteBuf buf) {
            return new InfestInputPacket(
                    buf.readFloat(),
                    buf.readFloat(),
                    buf.readBoolean(),
                    buf.readBoolean(),
                    buf.readFloat(),
                    buf.readFloat());
        }

        public static void handle(InfestInputPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            context.enqueueWork(() -> {
                ServerPlayer player = context.getSender();
                // getSender is null when the message did not come from a player connection, so
                // there is nobody to apply input to.
                if (player == null) {
                    return;
                }
                // Input from a player who is not infesting is dropped, leaving any stored state as
                // it was.
                if (InfestHelper.isInfesting(player)) {
                    // The input is stored and then applied within the same main-thread task, so
                    // each accepted packet moves the host at once.
                    InfestInputStorage.set(player, new InfestInputState(packet.zza, packet.xxa, packet.jump, packet.sprint, packet.yRot, packet.xRot));
                    InfestHelper.applyHostControl(player);
                }
            });
            context.setPacketHandled(true);
        }
    }

    /**
     * Has no payload: encode writes nothing, and decode builds a fresh instance from an empty
     * body.
     */
    public record ToggleDrainPacket() {
        public static void encode(ToggleDrainPacket packet, FriendlyByteBuf buf) {}
        public static ToggleDrainPacket decode(FriendlyByteBuf buf) { return new ToggleDrainPacket(); }
        public static void handle(ToggleDrainPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            context.enqueueWork(() -> {
                ServerPlayer player = context.getSender();
                if (player == null) {
                    return;
                }
                // The value returned by toggleDrain is taken as the new state. It is echoed back
                // to the sender, so the client's copy follows the server after every toggle.
                boolean enabled = InfestHelper.toggleDrain(player);
                sendDrainState(player, enabled);
                // Shows the translation key that matches the new state, for example
                // message.pribemex.drain_on after a toggle that returns true.
                player.m_5661_(Component.m_237115_(enabled
                        ? "message.pribemex.drain_on"
                        : "message.pribemex.drain_off"), true);
            });
            context.setPacketHandled(true);
        }
    }

    public record DrainStatePacket(boolean enabled) {
        public static void encode(DrainStatePacket packet, FriendlyByteBuf buf) { buf.writeBoolean(packet.enabled); }
        public static DrainStatePacket decode(FriendlyByteBuf buf) { return new DrainStatePacket(buf.readBoolean()); }
        public static void handle(DrainStatePacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            // Only updates the client's stored flag; the server already changed its own state
            // before this packet was sent.
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> InfestClientState.setDrainEnabled(packet.enabled)));
            context.setPacketHandled(true);
        }
    }

    /**
     * entityId is written with m_130130_ and read with m_130242_; these calls must stay paired, or
     * the boolean that follows is read from the wrong offset.
     */
    public record RamSkinPacket(int entityId, boolean active) {
        public static void encode(RamSkinPacket packet, FriendlyByteBuf buf) {
            buf.m_130130_(packet.entityId);
            buf.writeBoolean(packet.active);
        }

        public static RamSkinPacket decode(FriendlyByteBuf buf) {
            return new RamSkinPacket(buf.m_130242_(), buf.readBoolean());
        }

        public static void handle(RamSkinPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                Minecraft mc = Minecraft.m_91087_();
                // With no client level loaded there are no entities to update, so the packet is
                // ignored.
                if (mc.f_91073_ == null) {
                    return;
                }
                Entity entity = mc.f_91073_.m_6815_(packet.entityId);
                // Unknown ids and non-living entities are skipped, and ifPresent skips living
                // entities that lack the skin capability.
                if (entity instanceof LivingEntity living) {
                    living.getCapability(ModSkinCapabilities.SKIN_OVERRIDE)
                            .ifPresent(skin -> skin.setRamSkin(packet.active));
                    // The render cache entry, keyed by the entity's m_20148_ value, is dropped
                    // only when the skin is turned off; turning it on leaves the cache untouched.
                    if (!packet.active) {
                        SkinRenderCache.invalidate(living.m_20148_());
                    }
                }
            }));
            context.setPacketHandled(true);
        }
    }
}
