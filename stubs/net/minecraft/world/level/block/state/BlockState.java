// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block getBlock, Map<Property<?>, Comparable<?>> values) {
    public boolean is(Block block) { return getBlock == block; }
    /**
     * An unknown property gives null here and setValue adds it, where Minecraft throws in both
     * cases.
     */
    public <T extends Comparable<T>> T getValue(Property<T> p) { return (T) values.get(p); }
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V value) {
        var changed = new HashMap<>(values);
        changed.put(p, value);
        return new BlockState(getBlock, changed);
    }
    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moved) {
        getBlock.onRemove(this, level, pos, newState, moved);
    }
}
