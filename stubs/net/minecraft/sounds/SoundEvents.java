// Stand-in of Minecraft (see README): sounds are not played here.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11739_ = new SoundEvent(); // BEACON_POWER_SELECT
    public static final SoundEvent f_11871_ = new SoundEvent(); // EXPERIENCE_ORB_PICKUP
    public static final SoundEvent f_11874_ = new SoundEvent(); // FIRECHARGE_USE
    public static final SoundEvent f_11913_ = new SoundEvent(); // GENERIC_EXPLODE
    public static final SoundEvent f_12275_ = new SoundEvent(); // PLAYER_LEVELUP
    public static final SoundEvent f_12644_ = new SoundEvent(); // ZOMBIE_VILLAGER_CURE
    public static final SoundEvent f_215762_ = new SoundEvent(); // WARDEN_HEARTBEAT
}
