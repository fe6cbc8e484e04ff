// Stand-in of Forge (see README): posted before a living entity is drawn; canceling skips the drawing.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forge's version is abstract and bounds M to an entity model; here it is concrete and M is free.
 */
public class RenderLivingEvent<T extends LivingEntity, M> extends Event {
    private final T entity;
    private final LivingEntityRenderer<?, ?> renderer;
    private final float partialTick;
    private final PoseStack poseStack;
    private final MultiBufferSource buffer;
    private final int packedLight;

    public RenderLivingEvent(T entity, LivingEntityRenderer<?, ?> renderer, float partialTick, PoseStack poseStack,
                             MultiBufferSource buffer, int packedLight) {
        this.entity = entity;
        this.renderer = renderer;
        this.partialTick = partialTick;
        this.poseStack = poseStack;
        this.buffer = buffer;
        this.packedLight = packedLight;
    }

    public T getEntity() { return entity; }

    /**
     * Returns a wildcard renderer here, where Forge's is typed by T and M.
     */
    public LivingEntityRenderer<?, ?> getRenderer() { return renderer; }

    public float getPartialTick() { return partialTick; }

    public PoseStack getPoseStack() { return poseStack; }

    public MultiBufferSource getMultiBufferSource() { return buffer; }

    public int getPackedLight() { return packedLight; }

    public static class Pre<T extends LivingEntity, M> extends RenderLivingEvent<T, M> {
        public Pre(T entity, LivingEntityRenderer<T, M> renderer, float partialTick, PoseStack poseStack,
                   MultiBufferSource buffer, int packedLight) {
            super(entity, renderer, partialTick, poseStack, buffer, packedLight);
        }
    }
}
