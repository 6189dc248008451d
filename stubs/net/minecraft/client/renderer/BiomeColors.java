// Stand-in for Minecraft's BiomeColors.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class BiomeColors {
    /**
     * Returns one fixed colour for any level and position, unlike Minecraft, which looks up the
     * biome colours there.
     */
    public static int m_108811_(Level level, BlockPos pos) {
        return 0x3F76E4;
    }
}
