// Stand-in of Minecraft (see README).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Here only AIR is air; Minecraft also counts cave air.
 */
public record BlockState(Block block, float hardness) {
    /** is */
    public boolean m_60713_(Block other) { return block == other; }

    /** isAir */
    public boolean m_60795_() { return block == Blocks.AIR; }

    /** getDestroySpeed: the hardness */
    public float m_60800_(Level level, BlockPos pos) { return hardness; }
}
