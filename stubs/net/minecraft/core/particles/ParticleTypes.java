// Stand-in of Minecraft (see README): particles are not drawn here.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123744_ = new ParticleOptions(); // FLAME
    public static final ParticleOptions f_123746_ = new ParticleOptions(); // SOUL
    public static final ParticleOptions f_123750_ = new ParticleOptions(); // HEART
    public static final ParticleOptions f_123756_ = new ParticleOptions(); // LAVA
    public static final ParticleOptions f_123798_ = new ParticleOptions(); // DAMAGE_INDICATOR
    public static final ParticleOptions f_123810_ = new ParticleOptions(); // END_ROD
    public static final ParticleOptions f_175830_ = new ParticleOptions(); // ELECTRIC_SPARK
}
