// Stand-in of Minecraft (see README).
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;

public class DamageTypes {
    public static final ResourceKey<?> f_268464_ = ResourceKey.of("player_attack");
    public static final ResourceKey<?> MAGIC = ResourceKey.of("magic");
    public static final ResourceKey<?> MOB_ATTACK = ResourceKey.of("mob_attack");
}
