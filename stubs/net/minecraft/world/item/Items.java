// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

/**
 * Each entry is a plain Item, while Minecraft gives most of these their own item subclasses.
 */
public class Items {
    public static final Item f_41852_ = new Item(new Item.Properties());
    public static final Item f_42446_ = new Item(new Item.Properties());
    public static final Item f_42447_ = new Item(new Item.Properties());
    public static final Item f_42590_ = new Item(new Item.Properties());
    public static final Item f_42589_ = new Item(new Item.Properties());
    public static final Item f_42736_ = new Item(new Item.Properties());
    public static final Item f_42739_ = new Item(new Item.Properties());
    public static final Item f_42588_ = new Item(new Item.Properties());
    public static final Item f_42501_ = new Item(new Item.Properties());
}
