// Stand-in for Minecraft's Level: block states and block entities by position, neighbour updates and ticks.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;

public class Level implements LevelReader {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public FluidState m_6425_(BlockPos pos) {
        return new FluidState(m_8055_(pos).m_60734_() == Blocks.f_49990_ ? FluidTags.f_13131_ : null);
    }

    public boolean m_7966_(Player player, BlockPos pos) {
        return true;
    }

    /**
     * The drop argument is ignored here: the block just becomes air, while Minecraft's
     * destroyBlock can drop the block's loot and show effects.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        return m_46597_(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return false;
        }
        states.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            if (state.m_60734_() instanceof BaseEntityBlock block) {
                BlockEntity blockEntity = block.m_142194_(pos, state);
                blockEntity.m_142339_(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        for (Direction direction : Direction.values()) {
            BlockPos neighbor = pos.m_142300_(direction);
            BlockState neighborState = m_8055_(neighbor);
            neighborState.m_60734_().m_6861_(neighborState, this, neighbor, state.m_60734_(), pos, false);
        }
        return true;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void tick() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = m_8055_(blockEntity.m_58899_());
            BlockEntityTicker ticker = ((BaseEntityBlock) state.m_60734_()).m_142354_(this, state, blockEntity.m_58903_());
            if (ticker != null) {
                ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
            }
        }
    }

    /**
     * This and the next two methods do nothing here, where Minecraft sends block updates, plays
     * sounds and posts game events.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_142346_(Player player, GameEvent event, BlockPos pos) {
    }
}
