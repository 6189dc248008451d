/*
 * Keeps the state of one brewing cauldron: a fill level of 0 to 4, the potion it holds, and a
 * pending potion that a timed brew will turn into the held one. The static tick drives that timer,
 * while useItem changes the contents for the held stack and returns a stack for the caller to hand
 * back, or null. isItemAllowed checks a stack against the contents and, when an ingredient matches
 * a mix, starts the brew itself. The state goes through NBT under four keys, and the client update
 * packet reuses the same tag so client copies stay in step.
 */
package tech.evberio.witchesbrew.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tech.evberio.witchesbrew.Registry;
import tech.evberio.witchesbrew.utils.BrewingUtils;

public class CauldronBlockEntity extends BlockEntity {

    /**
     * -1 means no brew is running, a positive value counts down a running brew, and 0 means the
     * brew is done on this tick.
     */
    private int brewTime = -1;
    /**
     * Fill level; useItem and the fill checks keep it between 0 and 4.
     */
    private int brewAmount = 0;
    @Nullable
    private Potion currentPotion = null;
    /**
     * The result of a matched mix, waiting for brewTime to run out; while it is set, isItemAllowed
     * refuses every stack.
     */
    @Nullable
    private Potion nextPotion = null;

    public CauldronBlockEntity(BlockPos pos, BlockState state) {
        super(Registry.CAULDRON_BLOCK_ENTITY.get(), pos, state);
    }

    /**
     * The four steps run in this order on each tick: clear an empty cauldron, count down while the
     * block is lit, promote a finished brew, then start a waiting one.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, CauldronBlockEntity entity) {
        if (entity.getBrewAmount() == 0 && entity.getCurrentPotion() != null) {
            entity.setCurrentPotion(null);
        }
        // Brewing only progresses while the block is lit
        if (entity.getBrewTime() > 0 && state.m_61143_(CampfireBlock.f_51227_)) {
            entity.brewTime--;
        }
        // Runs on the same tick that the countdown reaches 0. For example, a brew started at 400
        // swaps potions on its 400th lit tick, then drops back to the idle value -1.
        if (entity.getBrewTime() == 0) {
            entity.setCurrentPotion(entity.getNextPotion());
            entity.nextPotion = null;
            entity.brewTime = -1;
        }
        // The timer only starts from the idle value, so a second mix cannot restart a brew that is
        // already running.
        if (entity.getNextPotion() != null && entity.getBrewTime() == -1) {
            entity.brewTime = 400;
        }
    }

    public int getBrewTime() {
        return brewTime;
    }

    public int getBrewAmount() {
        return brewAmount;
    }

    @Nullable
    public Potion getCurrentPotion() {
        return currentPotion;
    }

    /**
     * Unlike the direct field writes in tick, this also calls m_7260_ on f_58857_ with the
     * position, the state twice, and flag 3, whenever f_58857_ is non-null.
     */
    private void setCurrentPotion(@Nullable Potion potion) {
        this.currentPotion = potion;
        if (this.f_58857_ != null) {
            f_58857_.m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public Potion getNextPotion() {
        return nextPotion;
    }

    /**
     * A potion is written only when it has a registry name, so a null potion leaves its key out,
     * and m_142466_ then reads it back as null.
     */
    protected void m_183515_(CompoundTag nbt) {
        nbt.m_128405_("brewAmount", brewAmount);
        nbt.m_128405_("brewTime", brewTime);
        if (this.currentPotion != null && this.currentPotion.getRegistryName() != null){
            nbt.m_128359_("currentPotion", currentPotion.getRegistryName().toString());
        }
        if (this.nextPotion != null && this.nextPotion.getRegistryName() != null){
            nbt.m_128359_("nextPotion", nextPotion.getRegistryName().toString());
        }
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        brewAmount = nbt.m_128451_("brewAmount");
        brewTime = nbt.m_128451_("brewTime");
        // Both potions are cleared before reading because onDataPacket reuses this on an existing
        // entity; without it, a potion removed on the server would stay set on the client.
        currentPotion = null;
        nextPotion = null;
        // Absent keys leave a potion null. Unknown names resolve to the empty potion, which is
        // stored as null as well.
        if (nbt.m_128441_("currentPotion")){
            currentPotion = Potion.m_43489_(nbt.m_128461_("currentPotion"));
            if (Potions.f_43598_.equals(currentPotion)){
                currentPotion = null;
            }
        }
        if (nbt.m_128441_("nextPotion")){
            nextPotion = Potion.m_43489_(nbt.m_128461_("nextPotion"));
            if (Potions.f_43598_.equals(nextPotion)){
                nextPotion = null;
            }
        }
        super.m_142466_(nbt);
    }

    @Override
    public @NotNull CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }


    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket packet) {
        CompoundTag tag = packet.m_131708_();
        if (tag != null) {
            this.m_142466_(tag);
        }
    }

    /**
     * Branches are chosen by the held item, with the potion-bottle path last. A null return means
     * the held stack was changed in place or left alone; otherwise the returned stack is meant to
     * replace it.
     */
    public ItemStack useItem(Player player, ItemStack stack) {
        if (stack.m_41720_().equals(Items.f_42447_)) {
            this.brewAmount = 4;
            this.setCurrentPotion(Potions.f_43599_);
            return Items.f_42446_.m_7968_();
        } else if (stack.m_41720_().equals(Items.f_42590_)) {
            this.brewAmount--;
            return this.shrinkOrReplace(player, stack, PotionUtils.m_43549_(Items.f_42589_.m_7968_(), this.currentPotion));
        } else if (stack.m_41720_().equals(Registry.SPLASH_POTION_CONTAINER.get())) {
            this.brewAmount--;
            return this.shrinkOrReplace(player, stack, PotionUtils.m_43549_(Items.f_42736_.m_7968_(), this.currentPotion));
        } else if (stack.m_41720_().equals(Registry.LINGERING_POTION_CONTAINER.get())) {
            this.brewAmount--;
            return this.shrinkOrReplace(player, stack, PotionUtils.m_43549_(Items.f_42739_.m_7968_(), this.currentPotion));
        } else if (stack.m_41720_().equals(Items.f_42446_)) {
            // When brewAmount is 0, the next tick clears the current potion as well.
            this.brewAmount = 0;
            return this.shrinkOrReplace(player, stack, Items.f_42447_.m_7968_());
        } else {
            Potion bottlePotion = PotionUtils.m_43579_(stack);
            if (bottlePotion.equals(Potions.f_43598_)) {
                return null;
            }
            // For example, with three units of potion P, a P bottle raises the level to 4; a fifth
            // P bottle fails both clauses and falls through to the mix lookup.
            if ((this.currentPotion == null && !bottlePotion.equals(Potions.f_43598_)) ||
                    (bottlePotion.equals(this.currentPotion) && this.brewAmount < 4)) {
                this.brewAmount++;
                this.setCurrentPotion(bottlePotion);
                if (stack.m_41720_().equals(Items.f_42736_)) {
                    return Registry.SPLASH_POTION_CONTAINER.get().m_7968_();
                } else if (stack.m_41720_().equals(Items.f_42739_)) {
                    return Registry.LINGERING_POTION_CONTAINER.get().m_7968_();
                } else {
                    return Items.f_42590_.m_7968_();
                }
            } else {
                // Only the first mix whose ingredient matches counts. It consumes one item, and
                // the next tick starts the 400-tick timer.
                for (PotionBrewing.Mix<Potion> mix : BrewingUtils.getMix(this.currentPotion)) {
                    if (mix.f_43533_.test(stack)) {
                        this.nextPotion = mix.f_43534_.get();
                        stack.m_41774_(1);
                        return null;
                    }
                }
                return null;
            }
        }
    }

    /**
     * With more than one item held, one is consumed and replacingItem goes to the player through
     * m_36356_, or is dropped through m_36176_ when the inventory is full. A single held item is
     * swapped for replacingItem instead.
     */
    private ItemStack shrinkOrReplace(Player player, ItemStack stack, ItemStack replacingItem) {
        if (stack.m_41613_() > 1) {
            stack.m_41774_(1);
            if (!player.m_36356_(replacingItem)) {
                player.m_36176_(replacingItem, false);
            }
            return null;
        } else {
            return replacingItem;
        }
    }

    /**
     * The checks run in order and the first match decides. A stack that matches no check is
     * refused.
     */
    public boolean isItemAllowed(ItemStack stack) {
        if (this.nextPotion != null) {
            return false;
        }
        Potion bottlePotion = PotionUtils.m_43579_(stack);
        if (stack.m_41720_().equals(Items.f_42590_) && this.brewAmount > 0) {
            return true;
        } else if (stack.m_41720_().equals(Registry.SPLASH_POTION_CONTAINER.get()) && this.brewAmount > 0) {
            return true;
        } else if (stack.m_41720_().equals(Registry.LINGERING_POTION_CONTAINER.get()) && this.brewAmount > 0) {
            return true;
        } else if (stack.m_41720_().equals(Items.f_42446_) && Potions.f_43599_.equals(this.currentPotion) && this.brewAmount == 4) {
            return true;
        } else if (this.currentPotion == null && stack.m_41720_().equals(Items.f_42447_)) {
            return true;
        } else if (this.currentPotion == null && !bottlePotion.equals(Potions.f_43598_)) {
            return true;
        } else if (bottlePotion.equals(this.currentPotion)) {
            return this.brewAmount < 4;
        } else if (BrewingUtils.hasMix(this.currentPotion)) {
            for (PotionBrewing.Mix<Potion> mix : BrewingUtils.getMix(this.currentPotion)) {
                if (mix.f_43533_.test(stack)) {
                    this.nextPotion = mix.f_43534_.get();
                    stack.m_41774_(1);
                    return true;
                }
            }
        }
        return false;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return getUpdatePacket();
    }
}
