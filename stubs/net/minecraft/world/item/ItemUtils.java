// Stand-in for Minecraft's ItemUtils.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public class ItemUtils {
    /**
     * Unlike Minecraft, this always shrinks the emptied stack, with no creative-mode case.
     */
    public static ItemStack m_41813_(ItemStack empty, Player player, ItemStack filled) {
        empty.m_41774_(1);
        if (empty.m_41619_()) {
            return filled;
        }
        if (!player.m_36356_(filled)) {
            player.m_36176_(filled, false);
        }
        return empty;
    }
}
