/*
 * Holds the mod's deferred registers for blocks, block entity types and items, together with the
 * entries queued on them. register must be given the mod event bus so that the queued suppliers
 * run when the game fills its registries.
 */
package tech.evberio.witchesbrew;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import tech.evberio.witchesbrew.blocks.CauldronBlock;
import tech.evberio.witchesbrew.blocks.CauldronBlockEntity;

public class Registry {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, WitchesBrew.MODID);
    public static final DeferredRegister<BlockEntityType<?>> TILE_ENTITY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, WitchesBrew.MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, WitchesBrew.MODID);

    /**
     * All three registers are attached here; until that happens none of the RegistryObject fields
     * below can resolve through get().
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
        TILE_ENTITY.register(bus);
    }

    public static final RegistryObject<Block> CAULDRON = Registry.BLOCKS.register("cauldron", CauldronBlock::new);
    /**
     * The supplier calls CAULDRON.get() lazily, so the block must already be registered when items
     * are built.
     */
    public static final RegistryObject<Item> CAULDRON_ITEM = Registry.ITEMS.register("cauldron", () -> new BlockItem(CAULDRON.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40758_)));

    /**
     * Both containers use GenericBottleItem; only the boolean separates splash (false) from
     * lingering (true).
     */
    public static final RegistryObject<Item> SPLASH_POTION_CONTAINER = Registry.ITEMS.register("splash_potion", () -> new GenericBottleItem(new Item.Properties().m_41491_(CreativeModeTab.f_40758_), false));
    public static final RegistryObject<Item> LINGERING_POTION_CONTAINER = Registry.ITEMS.register("lingering_potion", () -> new GenericBottleItem(new Item.Properties().m_41491_(CreativeModeTab.f_40758_), true));

    /**
     * Binds CauldronBlockEntity::new to the cauldron block alone; the id "cauldron" is reused
     * across three separate registries, which do not clash.
     */
    public static final RegistryObject<BlockEntityType<CauldronBlockEntity>> CAULDRON_BLOCK_ENTITY = Registry.TILE_ENTITY.register("cauldron",
            () -> BlockEntityType.Builder.m_155273_(CauldronBlockEntity::new, CAULDRON.get()).m_58966_(null)
    );
}
