// Stand-in of Minecraft (see README).
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
