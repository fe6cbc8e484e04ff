// Stand-in of Minecraft (see README): air, stone and the unbreakable blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block(0.0F);
    public static final Block STONE = new Block(1.5F);
    public static final Block f_50752_ = new Block(-1.0F); // BEDROCK
    public static final Block f_50375_ = new Block(-1.0F); // BARRIER
    public static final Block f_50257_ = new Block(-1.0F); // END_PORTAL
    public static final Block f_50258_ = new Block(-1.0F); // END_PORTAL_FRAME
    public static final Block f_50272_ = new Block(-1.0F); // COMMAND_BLOCK
    public static final Block f_50447_ = new Block(-1.0F); // REPEATING_COMMAND_BLOCK
    public static final Block f_50448_ = new Block(-1.0F); // CHAIN_COMMAND_BLOCK
    public static final Block f_50677_ = new Block(-1.0F); // STRUCTURE_BLOCK
    public static final Block f_50678_ = new Block(-1.0F); // JIGSAW
}
