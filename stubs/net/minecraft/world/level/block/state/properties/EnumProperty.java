// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

/**
 * Minecraft also requires StringRepresentable values.
 */
public class EnumProperty<E extends Enum<E>> extends Property<E> {
    private EnumProperty(String name, Class<E> type) { super(name, java.util.List.of(type.getEnumConstants())); }
    public static <E extends Enum<E>> EnumProperty<E> create(String name, Class<E> type) { return new EnumProperty<>(name, type); }
}
