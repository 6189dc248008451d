// Stand-in for Minecraft's Potion.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Potion {
    /**
     * A fixed colour here; Minecraft's Potion takes its colour from its effects.
     */
    final int color;

    public Potion(int color) {
        this.color = color;
    }

    public ResourceLocation getRegistryName() {
        return ForgeRegistries.POTIONS.getKey(this);
    }

    public static Potion m_43489_(String name) {
        Potion potion = ForgeRegistries.POTIONS.getValue(new ResourceLocation(name));
        return potion == null ? Potions.f_43598_ : potion;
    }
}
