/*
 * Gives LaserBeamEntity a renderer that draws nothing. The texture lookup returns one fixed white
 * texture location for every entity.
 */
package com.pribemex.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.pribemex.entity.LaserBeamEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class LaserBeamRenderer extends EntityRenderer<LaserBeamEntity> {
    /**
     * A single shared location is returned for every beam, whatever its state.
     */
    private static final ResourceLocation DUMMY = new ResourceLocation("minecraft", "textures/misc/white.png");

    public LaserBeamRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(LaserBeamEntity entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {
        // Intentionally empty
    }

    @Override
    public ResourceLocation m_5478_(LaserBeamEntity entity) {
        // Returns the same location regardless of the entity passed in.
        return DUMMY;
    }
}
