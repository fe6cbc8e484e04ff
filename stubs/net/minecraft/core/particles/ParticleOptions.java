// Stand-in of Minecraft (see README): particles are not drawn here.
package net.minecraft.core.particles;

public class ParticleOptions {
}
