// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;

import net.minecraft.tags.Tag;

public record FluidState(Tag tag) {
    /**
     * Checks identity with one stored tag, not tag membership as in Minecraft.
     */
    public boolean m_76153_(Tag other) {
        return other == tag;
    }
}
