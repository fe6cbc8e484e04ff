/*
 * Keeps one RemotePlayer per entity UUID in a static map, each mirroring a LivingEntity. getDummy
 * reuses a cached dummy or builds a new one on the current level. On every call it copies the
 * entity's pose flags, tick counters, f_267362_ values and equipment into the dummy. invalidate
 * removes a dummy and discards it, so the next getDummy call builds a fresh one. Entries leave the
 * map only through invalidate.
 */
package com.pribemex.client;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;

import org.jetbrains.annotations.Nullable;

public final class SkinRenderCache {
    private static final Map<UUID, RemotePlayer> DUMMY_PLAYERS = new HashMap<>();

    private SkinRenderCache() {
    }

    @Nullable
    public static RemotePlayer getDummy(LivingEntity entity) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // Without a level no dummy can be built, so callers must handle a null result.
        if (level == null) {
            return null;
        }

        RemotePlayer cached = DUMMY_PLAYERS.get(entity.m_20148_());
        // A cached dummy for which m_213877_ is true is not reused; a new one is built below and
        // put overwrites the old entry.
        if (cached != null && !cached.m_213877_()) {
            syncAnimation(entity, cached);
            return cached;
        }

        // Every dummy uses the same fixed profile name and takes the entity's UUID as its profile
        // id.
        GameProfile profile = new GameProfile(entity.m_20148_(), "RamSkin");
        RemotePlayer dummy = new RemotePlayer(level, profile);
        syncAnimation(entity, dummy);
        DUMMY_PLAYERS.put(entity.m_20148_(), dummy);
        return dummy;
    }

    public static void syncAnimation(LivingEntity source, RemotePlayer dummy) {
        // The pose is always STANDING and m_20282_ always false; the other flags follow the
        // source.
        dummy.m_20124_(Pose.STANDING);
        dummy.m_6858_(source.m_20142_());
        dummy.m_20260_(source.m_6144_());
        dummy.m_20282_(false);
        dummy.m_6853_(source.m_20096_());

        dummy.f_19797_ = source.f_19797_;
        dummy.f_20921_ = source.f_20921_;
        dummy.f_20920_ = source.f_20920_;
        dummy.f_20911_ = source.f_20911_;
        dummy.f_20913_ = source.f_20913_;

        dummy.f_267362_.f_267358_ = source.f_267362_.m_267756_();
        dummy.f_267362_.f_267371_ = source.f_267362_.m_267731_();
        dummy.f_267362_.f_267406_ = source.f_267362_.f_267406_;

        // Copies every EquipmentSlot, so slots that are empty on the source are emptied on the
        // dummy too.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            dummy.m_8061_(slot, source.m_6844_(slot));
        }
    }

    public static void invalidate(UUID entityId) {
        RemotePlayer dummy = DUMMY_PLAYERS.remove(entityId);
        if (dummy != null) {
            // The removed dummy is marked DISCARDED; a UUID with no entry is simply ignored.
            dummy.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }
}
