// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class Item implements ItemLike {
    public Item(Properties properties) {
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    /**
     * Ignores the fluid argument and reads the player's lookingAt field, where Minecraft
     * ray-traces from the player's eyes with that fluid mode.
     */
    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluid) {
        BlockPos pos = player.lookingAt;
        boolean miss = pos == null || level.m_8055_(pos).m_60734_() == Blocks.f_50016_;
        return new BlockHitResult(miss ? HitResult.Type.MISS : HitResult.Type.BLOCK, pos);
    }

    public static class Properties {
        public Properties m_41491_(CreativeModeTab tab) {
            return this;
        }
    }
}
