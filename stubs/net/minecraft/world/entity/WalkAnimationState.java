// Stand-in of Minecraft (see README): limb-swing animation state.
package net.minecraft.world.entity;

public class WalkAnimationState {
    public float f_267358_; // position
    public float f_267371_; // speed
    public float f_267406_; // speedOld

    public float m_267756_() { return f_267358_; }

    public float m_267731_() { return f_267371_; }
}
