// Stand-in for Minecraft's Potions.
package net.minecraft.world.item.alchemy;

/**
 * These potions carry no effects, unlike Minecraft's.
 */
public class Potions {
    public static final Potion f_43598_ = new Potion(0xF800F8);
    public static final Potion f_43599_ = new Potion(0x385DC6);
    public static final Potion AWKWARD = new Potion(0x385DC6);
    public static final Potion SWIFTNESS = new Potion(0x7CAFC6);
}
