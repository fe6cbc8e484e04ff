// Stand-in of Minecraft (see README).
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random = new Random();

    /** nextDouble */
    public double m_188500_() { return random.nextDouble(); }
}
