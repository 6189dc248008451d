// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Air and water are plain Blocks here, not Minecraft's own block subclasses.
 */
public class Blocks {
    public static final Block f_50016_ = new Block(new BlockBehaviour.Properties());
    public static final Block f_49990_ = new Block(new BlockBehaviour.Properties());
    public static final Block f_50683_ = new CampfireBlock();
    public static final Block f_50684_ = new CampfireBlock();
}
