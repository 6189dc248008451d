/*
 * A bottle item that, when the player's hit test lands on a block whose fluid carries
 * FluidTags.f_13131_, plays a sound, posts a game event and swaps the held stack for a newly built
 * potion-typed stack; on any other outcome it defers to the base Item behaviour. The isLingering
 * flag, set at construction, is the only per-instance state and picks which item the filled result
 * is built from.
 */
package tech.evberio.witchesbrew;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.NotNull;

public class GenericBottleItem extends Item {

    /**
     * Fixed for each registered item; false builds the result from Items.f_42736_, true from
     * Items.f_42739_.
     */
    private final boolean isLingering;

    public GenericBottleItem(Properties pProperties, boolean isLingering) {
        super(pProperties);
        this.isLingering = isLingering;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player pPlayer, @NotNull InteractionHand hand) {
        ItemStack itemstack = pPlayer.m_21120_(hand);
        // The trace uses SOURCE_ONLY, so non-source fluid is ignored and only source fluid or
        // solid blocks can be hit.
        BlockHitResult hitResult = m_41435_(level, pPlayer, ClipContext.Fluid.SOURCE_ONLY);
        if (hitResult.m_6662_() != HitResult.Type.MISS) {
            if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
                BlockPos blockpos = hitResult.m_82425_();
                // If the player may not act at this position, the unchanged stack is returned at
                // once, before any fluid check.
                if (!level.m_7966_(pPlayer, blockpos)) {
                    return InteractionResultHolder.m_19098_(itemstack);
                }
                if (level.m_6425_(blockpos).m_76153_(FluidTags.f_13131_)) {
                    level.m_6263_(pPlayer, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_11770_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                    level.m_142346_(pPlayer, GameEvent.f_157816_, blockpos);
                    // A fresh filled stack is made on each use and given Potions.f_43599_, then
                    // turnBottleIntoItem combines it with the held stack.
                    return InteractionResultHolder.m_19092_(this.turnBottleIntoItem(itemstack, pPlayer, PotionUtils.m_43549_(new ItemStack(isLingering ? Items.f_42739_ : Items.f_42736_), Potions.f_43599_)), level.m_5776_());
                }
            }
        }
        // Reached on a miss, on a hit that is not a block, or on a block without the tagged fluid.
        return super.m_7203_(level, pPlayer, hand);
    }

    /**
     * Increments the player's Stats.f_12982_ entry for this item, then returns what
     * ItemUtils.m_41813_ yields from the held and filled stacks; it is protected so subclasses can
     * change the exchange.
     */
    protected ItemStack turnBottleIntoItem(ItemStack pBottleStack, Player pPlayer, ItemStack pFilledBottleStack) {
        pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        return ItemUtils.m_41813_(pBottleStack, pPlayer, pFilledBottleStack);
    }
}
