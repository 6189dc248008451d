// Stand-in for Minecraft's PotionBrewing.
package net.minecraft.world.item.alchemy;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class PotionBrewing {
    /**
     * This list holds two mixes; Minecraft's holds many more.
     */
    public static final List<Mix<Potion>> f_43494_ = List.of(
            new Mix<>(Potions.f_43599_, Items.f_42588_, Potions.AWKWARD),
            new Mix<>(Potions.AWKWARD, Items.f_42501_, Potions.SWIFTNESS));

    public static class Mix<T> {
        public final Supplier<T> f_43532_;
        public final Predicate<ItemStack> f_43533_;
        public final Supplier<T> f_43534_;

        Mix(T from, Item ingredient, T to) {
            f_43532_ = () -> from;
            f_43533_ = stack -> stack.m_41720_() == ingredient;
            f_43534_ = () -> to;
        }
    }
}
