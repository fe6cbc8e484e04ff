// Stand-in of Forge (see README): posted before a player is drawn; canceling skips the drawing.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.player.Player;

/**
 * Extends RenderLivingEvent here, whereas Forge's extends PlayerEvent.
 */
public class RenderPlayerEvent extends RenderLivingEvent<Player, Object> {
    public RenderPlayerEvent(AbstractClientPlayer player, PlayerRenderer renderer, float partialTick, PoseStack poseStack,
                             MultiBufferSource buffer, int packedLight) {
        super(player, renderer, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public PlayerRenderer getRenderer() { return (PlayerRenderer) super.getRenderer(); }

    public static class Pre extends RenderPlayerEvent {
        public Pre(AbstractClientPlayer player, PlayerRenderer renderer, float partialTick, PoseStack poseStack,
                   MultiBufferSource buffer, int packedLight) {
            super(player, renderer, partialTick, poseStack, buffer, packedLight);
        }
    }
}
