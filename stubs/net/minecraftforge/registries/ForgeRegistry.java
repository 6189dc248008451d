// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.Set;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final BiMap<ResourceLocation, V> entries = HashBiMap.create();

    /**
     * Stores only the name-value pair; unlike Forge's registry, which also assigns each entry a
     * numeric ID, this stub keeps no IDs.
     */
    public void register(ResourceLocation name, V value) {
        entries.put(name, value);
    }

    public V getValue(ResourceLocation name) {
        return entries.get(name);
    }

    public ResourceLocation getKey(V value) {
        return entries.inverse().get(value);
    }

    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }
}
