// Stand-in of Minecraft (see README): nothing is drawn here.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
