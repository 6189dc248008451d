/*
 * Maps each potion to the brewing mixes that take it as input, and caches a color per potion for
 * the client. The mix index is static state that BrewingReloadListener rebuilds on every resource
 * reload, and onResourceReload is what registers that listener, so hasMix and getMix see no mixes
 * until a reload has run.
 */
package tech.evberio.witchesbrew.utils;

import com.google.common.collect.ArrayListMultimap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.jetbrains.annotations.NotNull;

public class BrewingUtils {

    /**
     * A multimap, so a potion used by several mixes keeps all of them, in PotionBrewing.f_43494_
     * order.
     */
    private static final ArrayListMultimap<Potion, PotionBrewing.Mix<Potion>> MIXES = ArrayListMultimap.create();
    private static final Map<Potion, Integer> MIX_COLORS = new HashMap<>();

    public static boolean hasMix(Potion potion) {
        return MIXES.containsKey(potion);
    }

    /**
     * For a potion with no mix, this returns an empty list rather than null.
     */
    public static List<PotionBrewing.Mix<Potion>> getMix(Potion potion) {
        return MIXES.get(potion);
    }

    @OnlyIn(Dist.CLIENT)
    public static int getColor(Potion potion) {
        // Entries are never removed, so a color computed once is reused across reloads.
        if (MIX_COLORS.containsKey(potion)) {
            return MIX_COLORS.get(potion);
        } else {
            int color = PotionUtils.m_43559_(potion);
            MIX_COLORS.put(potion, color);
            return color;
        }
    }

    @SubscribeEvent
    public void onResourceReload(AddReloadListenerEvent event) {
        event.addListener(new BrewingReloadListener());
    }

    static class BrewingReloadListener implements ResourceManagerReloadListener {
        // Rebuilds the index of brewing mixes keyed by their input potion.
        @Override
        public void m_6213_(@NotNull ResourceManager manager) {
            // Without clearing, each reload would append duplicate mixes.
            MIXES.clear();
            for (PotionBrewing.Mix<Potion> entry : PotionBrewing.f_43494_) {
                MIXES.put(entry.f_43532_.get(), entry);
            }
        }
    }
}
