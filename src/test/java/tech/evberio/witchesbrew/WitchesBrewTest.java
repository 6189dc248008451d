/*
 * Exercises the cauldron through host.Game: load registers everything once, and before each test a
 * campfire state goes below (0, 1, 0) with the cauldron placed on it. click, light and useBottle
 * act on that level as a player would. Results are read from the main hand, the player's
 * inventory, dropped list and stats, and the cauldron's getters. clientCopy and assertQuad check
 * what the update packet carries and what the renderer draws from it.
 */
package tech.evberio.witchesbrew;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import host.Game;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tech.evberio.witchesbrew.blocks.CauldronBlock;
import tech.evberio.witchesbrew.blocks.CauldronBlockEntity;
import tech.evberio.witchesbrew.renderer.CauldronRenderer;
import tech.evberio.witchesbrew.utils.BrewingUtils;

class WitchesBrewTest {
    /**
     * JUnit creates a new test instance for each test by default, so every test starts with its
     * own level, player and empty inventory.
     */
    private final Level level = new Level(false);
    private final Player player = new Player();
    private final BlockPos pos = new BlockPos(0, 1, 0);

    /**
     * Game.load returns early after its first call, so registration and the first reload happen
     * once per JVM, not once per test class.
     */
    @BeforeAll
    static void load() {
        Game.load();
    }

    /**
     * The block below goes in first, so the cauldron's placement state is computed with it
     * present; theCauldronFollowsTheCampfireBelow expects that state to carry FACING EAST and LIT
     * true.
     */
    @BeforeEach
    void placeCauldronOnSoulCampfire() {
        level.m_46597_(pos.m_7495_(), Blocks.f_50684_.m_49966_().m_61124_(CampfireBlock.f_51230_, Direction.EAST));
        level.m_46597_(pos, Registry.CAULDRON.get().m_5573_(new BlockPlaceContext(level, pos)));
    }

    private CauldronBlockEntity cauldron() {
        return (CauldronBlockEntity) level.m_7702_(pos);
    }

    /**
     * Returns the main-hand stack after the call, not the stack passed in, because the block may
     * replace the hand contents (a f_42447_ click comes back as f_42446_); the hit result is null,
     * so m_6227_ must not need it here.
     */
    private ItemStack click(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        BlockState state = level.m_8055_(pos);
        state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, null);
        return player.m_21120_(InteractionHand.MAIN_HAND);
    }

    private static ItemStack potion(Potion potion) {
        return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion);
    }

    /**
     * Changes only f_51227_ on the existing state below, keeping its facing, then ticks; with 0
     * ticks a test sees the reaction to the block change alone.
     */
    private void light(boolean lit, int ticks) {
        level.m_46597_(pos.m_7495_(), level.m_8055_(pos.m_7495_()).m_61124_(CampfireBlock.f_51227_, lit));
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    /**
     * Overwrites pos with target's default state, replacing the cauldron, and holds a fresh
     * one-item stack, so no call depends on an earlier one.
     */
    private InteractionResultHolder<ItemStack> useBottle(Level world, Item bottle, Block target) {
        world.m_46597_(pos, target.m_49966_());
        player.lookingAt = pos;
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(bottle));
        return bottle.m_7203_(world, player, InteractionHand.MAIN_HAND);
    }

    /**
     * The copy creates its own block entity from the same state and then holds only what the
     * server cauldron's update packet carries.
     */
    private CauldronBlockEntity clientCopy() {
        Level client = new Level(true);
        client.m_46597_(pos, level.m_8055_(pos));
        CauldronBlockEntity copy = (CauldronBlockEntity) client.m_7702_(pos);
        copy.onDataPacket(null, (ClientboundBlockEntityDataPacket) cauldron().m_183216_());
        return copy;
    }

    /**
     * Every render type maps to one buffer, so exactly 4 vertices means one quad. For 0x7CAFC6,
     * colour >> 16 is 124, colour >> 8 & 255 is 175 (the shift binds before &) and colour & 255 is
     * 198.
     */
    private static void assertQuad(CauldronBlockEntity copy, float height, int colour) {
        VertexConsumer buffer = new VertexConsumer();
        new CauldronRenderer().m_6922_(copy, 0, new PoseStack(), type -> buffer, 0, 0);
        assertEquals(4, buffer.vertices.size());
        for (float[] v : buffer.vertices) {
            assertArrayEquals(new float[]{height, colour >> 16, colour >> 8 & 255, colour & 255}, new float[]{v[1], v[3], v[4], v[5]});
        }
    }

    @Test
    void loadingJoinsThePartsAndAReloadRebuildsTheMixes() {
        for (String name : List.of("cauldron", "splash_potion", "lingering_potion")) {
            assertInstanceOf(Item.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation(WitchesBrew.MODID, name)), name);
        }
        assertSame(Registry.CAULDRON.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("witchesbrew:cauldron")));
        assertSame(Registry.CAULDRON_BLOCK_ENTITY.get(), ForgeRegistries.BLOCK_ENTITIES.getValue(new ResourceLocation("witchesbrew:cauldron")));
        assertSame(RenderType.m_110463_(), ItemBlockRenderTypes.LAYERS.get(Registry.CAULDRON.get()));
        assertInstanceOf(CauldronRenderer.class, BlockEntityRenderers.PROVIDERS.get(Registry.CAULDRON_BLOCK_ENTITY.get()).m_173570_(null));
        AddReloadListenerEvent reload = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(reload);
        // Game.load already ran every listener once; running the first again, with a null manager,
        // must still leave exactly one mix for f_43599_.
        reload.listeners.get(0).m_6213_(null);
        assertEquals(1, BrewingUtils.getMix(Potions.f_43599_).size());
    }

    @Test
    void bottlesFillAtWaterOnly() {
        InteractionResultHolder<ItemStack> splash = useBottle(level, Registry.SPLASH_POTION_CONTAINER.get(), Blocks.f_49990_);
        assertSame(Items.f_42736_, splash.m_19095_().m_41720_());
        assertSame(Potions.f_43599_, PotionUtils.m_43579_(splash.m_19095_()));
        assertEquals(1, player.stats.get(Stats.f_12982_.m_12902_(Registry.SPLASH_POTION_CONTAINER.get())));
        assertSame(Items.f_42739_, useBottle(level, Registry.LINGERING_POTION_CONTAINER.get(), Blocks.f_49990_).m_19095_().m_41720_());
        assertEquals(InteractionResult.PASS, useBottle(level, Registry.SPLASH_POTION_CONTAINER.get(), Blocks.f_50684_).m_19089_());
        // m_7966_ answering false makes the use fail: the result is FAIL and the unchanged
        // container comes back.
        Level guarded = new Level(false) {
            @Override
            public boolean m_7966_(Player player, BlockPos pos) {
                return false;
            }
        };
        InteractionResultHolder<ItemStack> refused = useBottle(guarded, Registry.SPLASH_POTION_CONTAINER.get(), Blocks.f_49990_);
        assertEquals(InteractionResult.FAIL, refused.m_19089_());
        assertSame(Registry.SPLASH_POTION_CONTAINER.get(), refused.m_19095_().m_41720_());
    }

    @Test
    void theCauldronFollowsTheCampfireBelow() {
        BlockState placed = level.m_8055_(pos);
        assertEquals(List.of(Direction.EAST, true), List.of(placed.m_61143_(CauldronBlock.FACING), placed.m_61143_(CauldronBlock.LIT)));
        assertSame(CauldronBlock.SHAPE, placed.m_60734_().m_5940_(placed, level, pos, null));
        assertSame(CauldronBlock.SHAPE_OTHER, placed.m_60734_().m_5940_(placed.m_61124_(CauldronBlock.FACING, Direction.NORTH), level, pos, null));
        click(new ItemStack(Items.f_42447_));
        // With zero ticks, LIT turns false from the block change itself, and the 4 units from the
        // f_42447_ click stay.
        light(false, 0);
        assertFalse(level.m_8055_(pos).m_61143_(CauldronBlock.LIT));
        assertEquals(4, cauldron().getBrewAmount());
        level.m_46597_(pos.m_7495_(), Blocks.f_50683_.m_49966_());
        assertSame(Blocks.f_50016_, level.m_8055_(pos).m_60734_());
        placeCauldronOnSoulCampfire();
        level.m_46597_(pos.m_7495_(), Blocks.f_50016_.m_49966_());
        assertNull(level.m_7702_(pos));
    }

    @Test
    void bucketsAndBottlesFillAndEmptyIt() {
        assertSame(Items.f_42446_, click(new ItemStack(Items.f_42447_)).m_41720_());
        assertFalse(cauldron().isItemAllowed(potion(Potions.f_43599_)));
        assertFalse(cauldron().isItemAllowed(potion(Potions.AWKWARD)));
        ItemStack drawn = click(new ItemStack(Items.f_42590_));
        assertSame(Potions.f_43599_, PotionUtils.m_43579_(drawn));
        // With a stack of 2, one is used and the filled bottle goes to the inventory, leaving 1 in
        // hand; two draws take the amount from 4 to 2.
        assertEquals(1, click(new ItemStack(Items.f_42590_, 2)).m_41613_());
        assertSame(Potions.f_43599_, PotionUtils.m_43579_(player.inventory.get(0)));
        assertEquals(2, cauldron().getBrewAmount());
        // 35 copies plus the bottle already stored make 36 entries, and Player.m_36356_ refuses at
        // 36, so the next filled bottle lands in dropped.
        player.inventory.addAll(Collections.nCopies(35, new ItemStack(Items.f_42588_)));
        click(new ItemStack(Items.f_42590_, 2));
        assertSame(Potions.f_43599_, PotionUtils.m_43579_(player.dropped.get(0)));
        click(drawn);
        click(drawn);
        assertSame(Items.f_42590_, click(drawn).m_41720_());
        assertSame(Items.f_42447_, click(new ItemStack(Items.f_42446_)).m_41720_());
        light(true, 1);
        assertSame(Items.f_42590_, click(potion(Potions.AWKWARD)).m_41720_());
        assertSame(Potions.AWKWARD, cauldron().getCurrentPotion());
    }

    @Test
    void netherWartBrewsAwkwardWhileLit() {
        click(new ItemStack(Items.f_42447_));
        assertEquals(0, click(new ItemStack(Items.f_42588_)).m_41613_());
        assertFalse(cauldron().isItemAllowed(new ItemStack(Items.f_42590_)));
        // 500 unlit ticks leave brew time at 400; the next 400 lit ticks then turn the contents
        // AWKWARD.
        light(false, 500);
        assertEquals(400, cauldron().getBrewTime());
        light(true, 400);
        assertSame(Potions.AWKWARD, cauldron().getCurrentPotion());
        // m_142354_ gives null for a level built with true.
        assertNull(((CauldronBlock) Registry.CAULDRON.get()).m_142354_(new Level(true), level.m_8055_(pos), Registry.CAULDRON_BLOCK_ENTITY.get()));
    }

    @Test
    void theUpdatePacketAndRendererShowTheContents() {
        click(potion(Potions.SWIFTNESS));
        CauldronBlockEntity copy = clientCopy();
        assertEquals(1, copy.getBrewAmount());
        // assertArrayEquals gets no delta, so heights must match exactly; -0.1484375 (-19/128) and
        // 0.15625 (5/32) are exact binary fractions.
        assertQuad(copy, -0.1484375f, 0x7CAFC6);
        click(new ItemStack(Items.f_42590_));
        light(true, 1);
        copy.onDataPacket(null, (ClientboundBlockEntityDataPacket) cauldron().m_183216_());
        assertNull(copy.getCurrentPotion());
        click(new ItemStack(Items.f_42447_));
        assertQuad(clientCopy(), 0.15625f, 0x3F76E4);
        CompoundTag unknown = new CompoundTag();
        // A name with no registered potion must load as a null current potion rather than fail.
        unknown.m_128359_("currentPotion", "witchesbrew:unknown");
        copy.m_142466_(unknown);
        assertNull(copy.getCurrentPotion());
    }

    @Test
    void tooltipLineComesFirst() {
        List<Component> lines = new ArrayList<>();
        // The list starts empty, so index 0 is the first line the block adds;
        // TranslatableComponent is a record here, so equality compares only the key.
        Registry.CAULDRON.get().m_5871_(null, null, lines, null);
        assertEquals(new TranslatableComponent("item.witchesbrew.cauldron.tooltip"), lines.get(0));
    }
}
