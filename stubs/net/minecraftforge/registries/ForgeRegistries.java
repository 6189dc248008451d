// Stand-in for Forge's ForgeRegistries, holding the vanilla entries the mod uses before any mod's.
package net.minecraftforge.registries;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Only a handful of vanilla blocks, items and potions are registered, far fewer than Forge's
 * registries hold, and block entity types start empty.
 */
public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = new ForgeRegistry<>();
    public static final ForgeRegistry<Potion> POTIONS = new ForgeRegistry<>();

    static {
        Map.of("air", Blocks.f_50016_, "water", Blocks.f_49990_, "campfire", Blocks.f_50683_, "soul_campfire", Blocks.f_50684_)
                .forEach((name, block) -> BLOCKS.register(new ResourceLocation(name), block));
        Map.of("air", Items.f_41852_, "bucket", Items.f_42446_, "water_bucket", Items.f_42447_, "glass_bottle", Items.f_42590_,
                "potion", Items.f_42589_, "splash_potion", Items.f_42736_, "lingering_potion", Items.f_42739_,
                "nether_wart", Items.f_42588_, "sugar", Items.f_42501_)
                .forEach((name, item) -> ITEMS.register(new ResourceLocation(name), item));
        Map.of("empty", Potions.f_43598_, "water", Potions.f_43599_, "awkward", Potions.AWKWARD, "swiftness", Potions.SWIFTNESS)
                .forEach((name, potion) -> POTIONS.register(new ResourceLocation(name), potion));
    }
}
