// Stand-in of Mojang's blaze3d (see README).
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
