// Stand-in for Minecraft's CampfireBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class CampfireBlock extends Block {
    public static final DirectionProperty f_51230_ = BlockStateProperties.f_61374_;
    public static final BooleanProperty f_51227_ = BlockStateProperties.f_61443_;

    public CampfireBlock() {
        super(new BlockBehaviour.Properties());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Only facing and lit are declared; Minecraft's campfire also has signal_fire and
        // waterlogged properties.
        builder.m_61104_(f_51230_, f_51227_);
    }
}
