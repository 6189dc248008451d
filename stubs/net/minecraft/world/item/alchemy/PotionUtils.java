// Stand-in for Minecraft's PotionUtils.
package net.minecraft.world.item.alchemy;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    /**
     * Writes the key even for the empty potion, which Minecraft removes instead.
     */
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        stack.m_41784_().m_128359_("Potion", potion.getRegistryName().toString());
        return stack;
    }

    public static Potion m_43579_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return Potion.m_43489_(tag == null ? "" : tag.m_128461_("Potion"));
    }

    public static int m_43559_(Potion potion) {
        return potion.color;
    }
}
