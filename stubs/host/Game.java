// Stand-in for the game and Forge's loader: loads the mod as Forge does, then plays a world from typed commands.
package host;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Scanner;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import tech.evberio.witchesbrew.WitchesBrew;
import tech.evberio.witchesbrew.utils.BrewingUtils;

public class Game {
    private static final Level level = new Level(false);
    private static final Player player = new Player();
    private static final InteractionHand hand = InteractionHand.MAIN_HAND;
    private static boolean loaded;

    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        new WitchesBrew();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITIES)) {
            modBus.post(new RegistryEvent.Register<>(registry));
            System.out.println("registered: " + registry.getKeys().stream().filter(name -> name.namespace().equals(WitchesBrew.MODID)).toList());
        }
        modBus.post(new FMLClientSetupEvent());
        AddReloadListenerEvent reload = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(reload);
        // Every listener gets an empty anonymous ResourceManager, so reload code sees no data-pack
        // resources, unlike the game, which passes its loaded resource manager.
        reload.listeners.forEach(listener -> listener.m_6213_(new ResourceManager() {}));
        ItemBlockRenderTypes.LAYERS.forEach((block, layer) -> System.out.println("render layer of " + ForgeRegistries.BLOCKS.getKey(block) + ": " + layer.name()));
        BlockEntityRenderers.PROVIDERS.keySet().forEach(type -> System.out.println("renderer for " + ForgeRegistries.BLOCK_ENTITIES.getKey(type)));
        System.out.println("input potions with brewing mixes: " + ForgeRegistries.POTIONS.getKeys().stream().filter(name -> BrewingUtils.hasMix(ForgeRegistries.POTIONS.getValue(name))).count());
    }

    public static void main(String[] args) {
        load();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine().trim();
            if (!line.isEmpty()) {
                System.out.println("> " + line);
                try {
                    run(line.split("\\s+"));
                } catch (RuntimeException e) {
                    System.out.println("cannot do that: " + e);
                }
            }
        }
    }

    private static void run(String[] words) {
        ItemStack held = player.m_21120_(hand);
        switch (words[0]) {
            case "setblock" -> {
                BlockState state = entry(ForgeRegistries.BLOCKS, words[4]).m_49966_();
                for (int i = 5; i < words.length; i++) {
                    String[] setting = words[i].split("=");
                    state = withValue(state, state.values().keySet().stream().filter(p -> p.toString().equals(setting[0])).findFirst().orElseThrow(), setting[1]);
                }
                level.m_46597_(pos(words), state);
            }
            case "hold" -> {
                player.m_21008_(hand, new ItemStack(entry(ForgeRegistries.ITEMS, words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1));
                if (words.length > 3) {
                    PotionUtils.m_43549_(player.m_21120_(hand), entry(ForgeRegistries.POTIONS, words[3]));
                }
            }
            case "place" -> {
                BlockPos pos = pos(words);
                // Placement only asks the block for a state and whether it survives at pos, then
                // shrinks the held stack; Minecraft's BlockItem also checks collisions, runs
                // placement hooks and leaves the stack alone in creative mode.
                BlockState state = ((BlockItem) held.m_41720_()).m_40614_().m_5573_(new BlockPlaceContext(level, pos));
                if (state != null && state.m_60734_().m_7898_(state, level, pos)) {
                    level.m_46597_(pos, state);
                    held.m_41774_(1);
                } else {
                    System.out.println("cannot be placed here");
                }
            }
            case "click" -> {
                BlockPos pos = pos(words);
                BlockState state = level.m_8055_(pos);
                System.out.println("result: " + state.m_60734_().m_6227_(state, level, pos, player, hand, new BlockHitResult(HitResult.Type.BLOCK, pos)));
            }
            case "use" -> {
                player.lookingAt = pos(words);
                InteractionResultHolder<ItemStack> result = held.m_41720_().m_7203_(level, player, hand);
                player.m_21008_(hand, result.m_19095_());
                System.out.println("result: " + result.m_19089_());
            }
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    level.tick();
                }
            }
            case "show" -> {
                show(pos(words));
                return;
            }
            case "tooltip" -> {
                List<Component> lines = new ArrayList<>();
                ((BlockItem) entry(ForgeRegistries.ITEMS, words[1])).m_40614_().m_5871_(held, level, lines, new TooltipFlag() {});
                System.out.println("tooltip: " + lines);
                return;
            }
            default -> throw new IllegalArgumentException("unknown command " + words[0]);
        }
        System.out.println("main hand: " + describe(player.m_21120_(hand)) + "; inventory: " + player.inventory.stream().map(Game::describe).toList());
    }

    private static BlockPos pos(String[] words) {
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    private static <T> T entry(ForgeRegistry<T> registry, String name) {
        return Objects.requireNonNull(registry.getValue(new ResourceLocation(name)), "unknown name " + name);
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String value) {
        return state.m_61124_(property, property.m_6215_(value).orElseThrow());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void show(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        System.out.println("block: " + state);
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity != null) {
            Level client = new Level(true);
            client.m_46597_(pos, state);
            BlockEntity copy = client.m_7702_(pos);
            // The packet goes straight to a new copy in a level built with true, with an empty
            // Connection; in the game it travels over the network to the client's existing block
            // entity.
            copy.onDataPacket(new Connection(), (ClientboundBlockEntityDataPacket) blockEntity.m_183216_());
            System.out.println("client copy: " + copy.m_5995_());
            VertexConsumer buffer = new VertexConsumer();
            BlockEntityRendererProvider provider = BlockEntityRenderers.PROVIDERS.get(copy.m_58903_());
            provider.m_173570_(new BlockEntityRendererProvider.Context()).m_6922_(copy, 0, new PoseStack(), type -> buffer, 0, 0);
            buffer.vertices.forEach(v -> System.out.printf("vertex: %.2f %.5f %.2f colour #%02X%02X%02X%n", v[0], v[1], v[2], (int) v[3], (int) v[4], (int) v[5]));
        }
    }

    private static String describe(ItemStack stack) {
        return stack.m_41619_() ? "empty" : stack.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + (stack.m_41783_() == null ? "" : " of " + PotionUtils.m_43579_(stack).getRegistryName());
    }
}
