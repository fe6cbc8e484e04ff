// Stand-in of Minecraft (see README): sounds are not played here.
package net.minecraft.sounds;

public class SoundEvent {
}
