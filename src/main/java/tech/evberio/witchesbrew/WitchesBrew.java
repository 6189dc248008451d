/*
 * Mod entry point. The constructor wires the event handlers and the deferred registers, and on the
 * client only it adds a setup listener that configures how the cauldron is drawn.
 */
package tech.evberio.witchesbrew;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import tech.evberio.witchesbrew.renderer.CauldronRenderer;
import tech.evberio.witchesbrew.utils.BrewingUtils;

@Mod("witchesbrew")
public class WitchesBrew {

    public static final String MODID = "witchesbrew";

    public WitchesBrew() {
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new BrewingUtils());
        Registry.register(FMLJavaModLoadingContext.get().getModEventBus());
        // The nested lambda keeps client-only classes from being loaded on a dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> FMLJavaModLoadingContext.get().getModEventBus().addListener(WitchesBrew::doClientStuff));
    }

    @OnlyIn(Dist.CLIENT)
    private static void doClientStuff(FMLClientSetupEvent event) {
        ItemBlockRenderTypes.setRenderLayer(Registry.CAULDRON.get(), RenderType.m_110463_());

        BlockEntityRenderers.m_173590_(Registry.CAULDRON_BLOCK_ENTITY.get(), (context) -> new CauldronRenderer());
    }
}
