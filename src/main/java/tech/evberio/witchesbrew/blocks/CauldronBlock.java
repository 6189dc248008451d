/*
 * A block with a block entity that may only stand on Blocks.f_50684_. When placed it copies facing
 * and LIT from the block below, and it keeps LIT in step on neighbour updates. Clicks are passed
 * to CauldronBlockEntity, which decides through isItemAllowed and useItem whether the held item
 * changes. The outline is one of two prebuilt shapes picked by the FACING axis, and a ticker runs
 * CauldronBlockEntity::tick only when level.f_46443_ is false.
 */
package tech.evberio.witchesbrew.blocks;

import java.util.List;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tech.evberio.witchesbrew.Registry;

public class CauldronBlock extends BaseEntityBlock {

    /**
     * One shared translatable line, appended to every cauldron item tooltip.
     */
    private static final TranslatableComponent TOOLTIP = new TranslatableComponent("item.witchesbrew.cauldron.tooltip");
    /**
     * Built once, at class load, by folding boxes into one shape. Coordinates are in block units,
     * so 0.0625 is one sixteenth of a block. Pieces reach outside the unit cube, down to -1 and
     * out to -0.3125 and 1.3125 along x, so the outline extends into the block below and to both
     * sides.
     */
    public static final VoxelShape SHAPE = Util.m_137537_(() -> {
        VoxelShape shape = Shapes.m_83040_();

        // Main Block
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.4375, 0.0, 0.0, 0.5625, 1, 0.125), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.4375, 0, 0.875, 0.5625, 1, 1), BooleanOp.f_82695_);

        // Feet
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.5, -0.0625, 0.5, 0.5, 0, 0.5), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.3125, -0.3125, 0.3125, 0.6875, -0.25, 0.6875), BooleanOp.f_82695_);

        // Feet Slots
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.1875, 0.0625, 0.1875, 0.8125, 0.1875, 0.8125), BooleanOp.f_82695_);

        //Arms
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(-0.25, 0.125, 0.4375, -0.25, 0.9375, 0.5625), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(-0.3125, 0.125, 0.5, -0.1875, 0.9375, 0.5), BooleanOp.f_82695_);

        shape = Shapes.m_83113_(shape, Shapes.m_83048_(1.25, 0.125, 0.4375, 1.25, 0.9375, 0.5625), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(1.1875, 0.125, 0.5, 1.3125, 0.9375, 0.5), BooleanOp.f_82695_);

        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.4375, 0.875, 0.125, 0.5625, 1, 0.875), BooleanOp.f_82695_);

        // Base
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.25, -0.25, 0.25, 0.75, 0.1875, 0.75), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.5, -0.0625, 0.5, 0.5, 0, 0.5), BooleanOp.f_82695_);

        // These two posts run from y -1 to 0, a full block below the cauldron's own cell.
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.4375, -1, 0.875, 0.5625, 0, 1), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.4375, -1, 0, 0.5625, 0, 0.125), BooleanOp.f_82695_);

        return shape;
    });

    /**
     * The same layout turned a quarter turn, with the x and z ranges swapped: the first post spans
     * x 0.875–1.0 and z 0.4375–0.5625, where SHAPE has x 0.4375–0.5625 and z 0–0.125.
     */
    public static final VoxelShape SHAPE_OTHER = Util.m_137537_(() -> {
        VoxelShape shape = Shapes.m_83040_();

        // Main Block
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.875, 0.0, 0.4375, 1.0, 1.0, 0.5625), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.0, 0.0, 0.4375, 0.125, 1.0, 0.5625), BooleanOp.f_82695_);

        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.0, -1.0, 0.4375, 0.125, 0.0, 0.5625), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.875, -1.0, 0.4375, 1.0, 0.0, 0.5625), BooleanOp.f_82695_);

        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.125, 0.875, 0.4375, 0.875, 1.0, 0.5625), BooleanOp.f_82695_);

        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.25, -0.25, 0.25, 0.75, 0.1875, 0.75), BooleanOp.f_82695_);

        // Base
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.25, -0.25, 0.25, 0.75, 0.1875, 0.75), BooleanOp.f_82695_);

        // Feet
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.3125, -0.3125, 0.3125, 0.6875, -0.25, 0.6875), BooleanOp.f_82695_);

        // Feet Slots
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.1875, 0.0625, 0.1875, 0.8125, 0.1875, 0.8125), BooleanOp.f_82695_);

        //Arms
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.4375, 0.125, -0.25, 0.5625, 0.9375, -0.25), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.5, 0.125, 1.1875, 0.5, 0.9375, 1.3125), BooleanOp.f_82695_);

        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.4375, 0.125, 1.25, 0.5625, 0.9375, 1.25), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.5, 0.125, -0.3125, 0.5, 0.9375, -0.1875), BooleanOp.f_82695_);

        // Base
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.25, -0.25, 0.25, 0.75, 0.1875, 0.75), BooleanOp.f_82695_);

        return shape;
    });

    /**
     * FACING decides which shape m_5940_ returns; LIT mirrors the matching property of the block
     * below.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    /**
     * The default state is FACING NORTH with LIT false, and placement falls back to it when the
     * block below lacks either property.
     */
    public CauldronBlock() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60955_());
        m_49959_(f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(LIT, false)
        );
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Reads the state directly under the placement position.
        BlockState campfireState = pContext.m_43725_().m_8055_(pContext.m_8083_().m_7495_());
        // Both properties must be present: if only one is, the defaults NORTH and unlit are kept.
        if (campfireState.m_61138_(CampfireBlock.f_51230_) && campfireState.m_61138_(CampfireBlock.f_51227_)) {
            return m_49966_()
                    .m_61124_(FACING, campfireState.m_61143_(CampfireBlock.f_51230_))
                    .m_61124_(LIT, campfireState.m_61143_(CampfireBlock.f_51227_));
        }
        return m_49966_();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Declares FACING and LIT on the state; the constructor and placement both set them, so
        // neither may be dropped here.
        builder.m_61104_(FACING, LIT);
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState state) {
        // MODEL means the block model is drawn, in addition to the block entity renderer bound on
        // the client.
        return RenderShape.MODEL;
    }

    @Override
    public void m_6861_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Block block, @NotNull BlockPos neighborPos, boolean moving) {
        // Support is rechecked on every neighbour change. Without a valid block below, the
        // position goes to level.m_46961_ and the method returns before syncing LIT or calling
        // super.
        if (!m_7898_(state, level, pos)) {
            level.m_46961_(pos, true);
            return;
        }
        BlockState campfire = level.m_8055_(pos.m_7495_());
        // LIT is copied whenever the block below has the campfire LIT property, whether or not the
        // value differs.
        if (campfire.m_61138_(CampfireBlock.f_51227_)) {
            level.m_46597_(pos, state.m_61124_(LIT, campfire.m_61143_(CampfireBlock.f_51227_)));
        }
        super.m_6861_(state, level, pos, block, neighborPos, moving);
    }

    @Override
    public boolean m_7898_(@NotNull BlockState state, @NotNull LevelReader world, @NotNull BlockPos pos) {
        // The only support rule is that the block directly below must equal Blocks.f_50684_; its
        // state is not inspected.
        BlockState stateBelow = world.m_8055_(pos.m_7495_());
        return stateBelow.m_60734_().equals(Blocks.f_50684_);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hitResult) {
        BlockEntity tileEntity = level.m_7702_(pos);
        // Nothing happens unless the block entity here is a CauldronBlockEntity that accepts the
        // held stack.
        if (tileEntity instanceof CauldronBlockEntity cauldronBlockEntity) {
            ItemStack itemInHand = player.m_21120_(hand);
            if (cauldronBlockEntity.isItemAllowed(itemInHand)) {
                ItemStack newItemInHand = cauldronBlockEntity.useItem(player, itemInHand);
                // A null from useItem leaves the hand as it is; any other value replaces the held
                // stack.
                if (newItemInHand != null) {
                    player.m_21008_(hand, newItemInHand);
                }
                // m_19078_ is given true here, while every other path returns SUCCESS, so a click
                // that used nothing is still reported as handled.
                return InteractionResult.m_19078_(true);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext ctx) {
        // Facing along the X axis (east or west) selects SHAPE; any other direction selects
        // SHAPE_OTHER.
        Direction direction = state.m_61143_(FACING);
        if (direction.m_122434_().equals(Direction.Axis.X)) {
            return SHAPE;
        }
        return SHAPE_OTHER;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        // Each cauldron gets its own block entity, built from its position and state.
        return new CauldronBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // No ticker is returned when level.f_46443_ is set. Otherwise m_152132_ supplies
        // CauldronBlockEntity::tick only if the given type matches the registered cauldron type.
        return level.f_46443_ ? null : CauldronBlock.m_152132_(type, Registry.CAULDRON_BLOCK_ENTITY.get(), CauldronBlockEntity::tick);
    }

    @Override
    public void m_5871_(@NotNull ItemStack stack, @Nullable BlockGetter pLevel, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        // Added before super's lines, so this text comes first in the tooltip.
        tooltip.add(TOOLTIP);
        super.m_5871_(stack, pLevel, tooltip, flag);
    }
}
