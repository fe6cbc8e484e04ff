// Stand-in of Forge (see README): posted when an entity mounts or dismounts; canceling refuses it.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class EntityMountEvent extends Event {
    private final Entity entityMounting;
    private final boolean isMounting;

    public EntityMountEvent(Entity entityMounting, boolean isMounting) {
        this.entityMounting = entityMounting;
        this.isMounting = isMounting;
    }

    public Entity getEntityMounting() { return entityMounting; }

    public boolean isDismounting() { return !isMounting; }
}
