/*
 * Replaces the normal drawing of any living entity that ModSkinCapabilities.hasRamSkin accepts
 * with a ram-skinned player model, then cancels the original render event. Players are drawn as
 * themselves from RenderPlayerEvent.Pre. Other entities are drawn through a dummy RemotePlayer
 * from SkinRenderCache, which first receives the source's rotations and animation state. Both
 * paths go through renderRamSkin and one lazily created RamSkinPlayerRenderer.
 */
package com.pribemex.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.pribemex.PribeMexMod;
import com.pribemex.skin.ModSkinCapabilities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = PribeMexMod.MODID, value = Dist.CLIENT)
public class SkinRenderEvents {
    /**
     * Built on first use by getRamRenderer and reused for every later draw.
     */
    private static RamSkinPlayerRenderer ramRenderer;

    @SubscribeEvent
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        if (event.getRenderer() instanceof RamSkinPlayerRenderer) {
            return; // our own ram drawing, from renderRamSkin
        }

        if (!(event.getEntity() instanceof AbstractClientPlayer player)) {
            return;
        }

        if (!ModSkinCapabilities.hasRamSkin(player)) {
            return;
        }

        renderRamSkin(
            player,
            player,
            event.getPartialTick(),
            event.getPoseStack(),
            event.getMultiBufferSource(),
            event.getPackedLight()
        );
        // Cancelling stops the regular player renderer, so the entity is drawn only once, as the
        // ram.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onRenderLivingPre(RenderLivingEvent.Pre<?, ?> event) {
        LivingEntity entity = event.getEntity();
        // Players are left to onRenderPlayerPre. This check also stops the dummy's own render,
        // since the dummy is an AbstractClientPlayer, from re-entering this handler.
        if (entity instanceof AbstractClientPlayer) {
            return;
        }

        if (!ModSkinCapabilities.hasRamSkin(entity)) {
            return;
        }

        RemotePlayer dummy = SkinRenderCache.getDummy(entity);
        // Without a dummy the entity keeps its usual rendering.
        if (dummy == null) {
            return;
        }

        renderRamSkin(
            dummy,
            entity,
            event.getPartialTick(),
            event.getPoseStack(),
            event.getMultiBufferSource(),
            event.getPackedLight()
        );
        event.setCanceled(true);
    }

    private static void renderRamSkin(AbstractClientPlayer modelEntity,
                                      LivingEntity source,
                                      float partialTick,
                                      PoseStack poseStack,
                                      MultiBufferSource buffer,
                                      int packedLight) {
        // Both angles are blended at partialTick from the source's stored pair, and yRot is also
        // passed to the renderer as its second argument.
        float yRot = Mth.m_14189_(partialTick, source.f_19859_, source.m_146908_());
        float xRot = Mth.m_14179_(partialTick, source.f_19860_, source.m_146909_());
        if (source != modelEntity) { // a player is drawn as itself; only a mob's dummy copies its source
            modelEntity.m_146922_(yRot);
            modelEntity.m_146926_(xRot);
            modelEntity.f_20885_ = Mth.m_14189_(partialTick, source.f_20886_, source.f_20885_);
            modelEntity.f_20883_ = Mth.m_14189_(partialTick, source.f_20884_, source.f_20883_);
            modelEntity.f_20886_ = source.f_20886_;
            modelEntity.f_20884_ = source.f_20884_;
            modelEntity.f_19860_ = source.f_19860_;
            modelEntity.f_19859_ = source.f_19859_;

            if (modelEntity instanceof RemotePlayer dummy) {
                SkinRenderCache.syncAnimation(source, dummy);
            }
        }

        // The push and pop around the draw keep the scale from leaking into the rest of the
        // frame's rendering.
        poseStack.m_85836_();
        if (source != modelEntity) {
            // Mobs are scaled by m_20206_() / 1.8 with a floor of 0.5: an m_20206_() of 0.6 gives
            // 0.5, and 2.7 gives 1.5.
            float scale = Math.max(0.5F, source.m_20206_() / 1.8F);
            poseStack.m_85841_(scale, scale, scale);
        }
        getRamRenderer().m_7392_(modelEntity, yRot, partialTick, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }

    private static RamSkinPlayerRenderer getRamRenderer() {
        if (ramRenderer == null) {
            Minecraft mc = Minecraft.m_91087_();
            // The context is assembled from the client's own renderer and model sources, and the
            // non-slim model is chosen below.
            EntityRendererProvider.Context context = new EntityRendererProvider.Context(
                mc.m_91290_(),
                mc.m_91291_(),
                mc.m_91289_(),
                mc.f_91063_.f_109055_,
                mc.m_91098_(),
                mc.m_167973_(),
                mc.f_91062_
            );
            ramRenderer = new RamSkinPlayerRenderer(context, false);
        }
        return ramRenderer;
    }

    private static final class RamSkinPlayerRenderer extends PlayerRenderer {
        private RamSkinPlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
            super(context, slim);
        }

        /**
         * Every entity this renderer draws uses the ram texture, whatever its own skin.
         */
        @Override
        public ResourceLocation m_5478_(AbstractClientPlayer player) {
            return ModSkinCapabilities.RAM_SKIN;
        }

        @Override
        protected void m_7546_(AbstractClientPlayer entity, PoseStack poseStack, float partialTick) {
            float scale = 0.9375F;
            poseStack.m_85841_(scale, scale, scale);
        }
    }
}
