// Stand-in for Minecraft's block state Property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Optional;

/**
 * Uses identity equality; Minecraft's properties compare by name and value type.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    public final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public Optional<T> m_6215_(String value) {
        return values.stream().filter(v -> v.toString().equals(value)).findFirst();
    }

    @Override
    public String toString() {
        return name;
    }
}
