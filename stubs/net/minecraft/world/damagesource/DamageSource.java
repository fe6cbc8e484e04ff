// Stand-in of Minecraft (see README).
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public record DamageSource(ResourceKey<?> type, Entity entity) {
    /** is */
    public boolean m_276093_(ResourceKey<?> key) { return type.equals(key); }

    /** getEntity: the attacker */
    public Entity m_7639_() { return entity; }
}
