// Stand-in of Minecraft (see README): makes an entity's renderer; the renderer parts are not drawn with here.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        public Context(Object entityRenderDispatcher, Object itemRenderer, Object blockRenderDispatcher,
                       Object itemInHandRenderer, Object resourceManager, Object entityModels, Object font) {
        }
    }
}
