// Stand-in for Minecraft: a value is known by its lower-case name.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public abstract class Property<T extends Comparable<T>> {
    public final String name;
    public final List<T> values;

    protected Property(String name, List<T> values) { this.name = name; this.values = values; }
    public Optional<T> getValue(String value) { return values.stream().filter(v -> v.toString().equalsIgnoreCase(value)).findFirst(); }
}
