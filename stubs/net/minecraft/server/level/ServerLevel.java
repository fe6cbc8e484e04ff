// Stand-in of Minecraft (see README): the integrated server's level; the host ticks it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    /** sendParticles: no client draws them here */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
                                                   double xDist, double yDist, double zDist, double speed) {
        return 0;
    }

    /** getEntity by UUID */
    public Entity m_8791_(UUID id) {
        return entities.values().stream().filter(e -> !e.m_213877_() && e.m_20148_().equals(id)).findFirst().orElse(null);
    }

    /** Host: ticks every entity, then drops the removed ones. */
    public void tick() {
        for (Entity entity : new ArrayList<>(entities.values())) {
            if (!entity.m_213877_()) entity.m_8119_();
        }
        entities.values().removeIf(Entity::m_213877_);
    }
}
