// Stand-in of Minecraft (see README).
package net.minecraft.world.effect;

public class MobEffect {
}
