// Stand-in of Minecraft (see README): a block with its hardness (-1 for unbreakable) and one state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState state;

    public Block(float hardness) { state = new BlockState(this, hardness); }

    public BlockState defaultBlockState() { return state; }
}
