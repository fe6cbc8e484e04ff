/*
 * MOD is loaded once, when PlayTest is initialised, and shared by every test in every subclass.
 * startWorld runs before each test and replaces level and player with a new world, so state held
 * by those objects does not carry over between tests. JUnit runs this @BeforeEach ahead of any
 * subclass's own, so a subclass's setup can already use level and player.
 */
package com.pribemex;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeEach;

/** Loads the mod as a client once, and gives each test a new world with the local player logged in. */
abstract class PlayTest {
    static final ModLoader.LoadedMod MOD = load();
    final Minecraft mc = Minecraft.m_91087_();
    ServerLevel level;
    ServerPlayer player;

    private static ModLoader.LoadedMod load() {
        try {
            return ModLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            // Wraps the checked exception so load can serve a static field initialiser; a failure
            // then surfaces as ExceptionInInitializerError when the class is initialised.
            throw new IllegalStateException(e);
        }
    }

    @BeforeEach
    void startWorld() {
        player = mc.startWorld("Steve");
        level = mc.serverLevel;
    }

    Mob spawn(double x, double z) {
        Mob mob = new Mob(EntityType.ZOMBIE, level);
        mob.m_6034_(x, 0, z);
        mob.m_6853_(true);
        level.m_7967_(mob);
        return mob;
    }

    Mob clientCopy(Mob mob) {
        // The copy is put under the server mob's id, so anything the mod sends by that id reaches
        // this copy.
        Mob copy = new Mob(EntityType.ZOMBIE, mc.f_91073_);
        mc.f_91073_.putEntity(mob.m_19879_(), copy);
        return copy;
    }

    ServerPlayer join(String name) {
        ServerPlayer other = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), name));
        other.login();
        return other;
    }

    /** Logs the player out and back in, loaded from what it saved. */
    ServerPlayer relog(ServerPlayer leaving) {
        leaving.logout();
        // Same UUID as the leaving player, but the name is always "Steve", whatever the leaving
        // player was called.
        ServerPlayer back = new ServerPlayer(level, new GameProfile(leaving.m_20148_(), "Steve"));
        back.load(leaving.save());
        back.login();
        return back;
    }

    static void hold(Player holder, RegistryObject<Item> item) {
        holder.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item.get()));
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
