// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    public final Map<String, Property<?>> properties = new LinkedHashMap<>();

    public Property<?> getProperty(String name) { return properties.get(name); }

    public static class Builder<O, S> extends StateDefinition<O, S> {
        public Builder<O, S> add(Property<?>... added) {
            // A repeated name replaces the earlier property, where Minecraft throws.
            for (Property<?> p : added) properties.put(p.name, p);
            return this;
        }
    }
}
