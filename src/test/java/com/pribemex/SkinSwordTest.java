/*
 * Checks the Ram skin flag from server to client and into rendering. A Skin Sword hit sets it on
 * the server mob and on client copies that already exist. A copy created later gets it only once
 * the player starts tracking the mob, and clearing the flag reaches that copy too. Rendering is
 * checked with a mob renderer whose own drawing step only records the mob, plus a
 * RenderPlayerEvent.Pre listener that records the texture. A mob saved and loaded again keeps the
 * flag.
 */
package com.pribemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.pribemex.item.ModItems;
import com.pribemex.skin.ModSkinCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

class SkinSwordTest extends PlayTest {

    @Test
    void aHitGivesTheRamSkinToTheTargetAndToTheClientsThatTrackIt() {
        Mob mob = spawn(2, 0);
        Mob copy = clientCopy(mob);
        hold(player, ModItems.SKIN_SWORD);
        player.m_5706_(mob);
        assertTrue(ModSkinCapabilities.hasRamSkin(mob));
        assertTrue(ModSkinCapabilities.hasRamSkin(copy));

        // Created after the hit, so it missed the update sent then; only startTracking brings it
        // the current flag.
        Mob seenLater = clientCopy(mob);
        assertFalse(ModSkinCapabilities.hasRamSkin(seenLater));
        player.startTracking(mob);
        assertTrue(ModSkinCapabilities.hasRamSkin(seenLater));
        // Setting the flag on the server mob also pushes the change to the client that tracks it.
        ModSkinCapabilities.setRamSkin(mob, false);
        assertFalse(ModSkinCapabilities.hasRamSkin(seenLater));
    }

    @Test
    void theClientDrawsRamSkinnedMobsAndPlayersAsARamSkinnedPlayer() {
        List<ResourceLocation> drawnAsPlayer = new ArrayList<>();
        // Each RenderPlayerEvent.Pre records the texture that the firing renderer gives for its
        // entity.
        MinecraftForge.EVENT_BUS.addListener((RenderPlayerEvent.Pre event) ->
                drawnAsPlayer.add(event.getRenderer().m_5478_((AbstractClientPlayer) event.getEntity())));
        List<Mob> drawnAsMob = new ArrayList<>();
        LivingEntityRenderer<Mob, Object> mobRenderer = new LivingEntityRenderer<>(null) {
            @Override
            public ResourceLocation m_5478_(Mob mob) { return null; }

            @Override
            protected void m_7546_(Mob mob, PoseStack poseStack, float partialTick) { drawnAsMob.add(mob); }
        };
        Mob ram = spawn(2, 0), plain = spawn(-2, 0);
        Mob ramCopy = clientCopy(ram), plainCopy = clientCopy(plain);
        ModSkinCapabilities.setRamSkin(ram, true);

        // The ram-skinned copy is sent down the player path and never reaches the mob's own
        // drawing step, while the plain copy does; the player path reports RAM_SKIN once.
        mobRenderer.m_7392_(ramCopy, 0, 1, new PoseStack(), null, 0);
        mobRenderer.m_7392_(plainCopy, 0, 1, new PoseStack(), null, 0);
        assertEquals(List.of(plainCopy), drawnAsMob);
        assertEquals(List.of(ModSkinCapabilities.RAM_SKIN), drawnAsPlayer);

        RemotePlayer other = new RemotePlayer(mc.f_91073_, new GameProfile(UUID.randomUUID(), "Alex"));
        ModSkinCapabilities.setRamSkin(other, true);
        other.m_146922_(90); // turned from yaw 0 this tick
        // Partial tick 0.5 falls between the previous yaw 0 and the current 90.
        new PlayerRenderer(null, false).m_7392_(other, 0, 0.5F, new PoseStack(), null, 0);
        assertEquals(List.of(ModSkinCapabilities.RAM_SKIN, ModSkinCapabilities.RAM_SKIN), drawnAsPlayer);
        assertEquals(90, other.m_146908_()); // drawing a player leaves its own state alone
    }

    @Test
    void theRamSkinSurvivesASaveAndLoad() {
        Mob mob = spawn(2, 0);
        ModSkinCapabilities.setRamSkin(mob, true);
        // A fresh zombie loads the saved tag, so the flag must travel in the mob's save data.
        Mob loaded = EntityType.ZOMBIE.create(level);
        loaded.load(mob.save());
        assertTrue(ModSkinCapabilities.hasRamSkin(loaded));
    }
}
