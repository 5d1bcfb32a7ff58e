// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour {
    public static final int UPDATE_CLIENTS = 2, UPDATE_ALL = 3;
    private final StateDefinition.Builder<Block, BlockState> definition = new StateDefinition.Builder<>();
    private final BlockState defaultState;

    /**
     * The properties argument is ignored here, whereas Minecraft takes strength, sound and other
     * settings from it.
     */
    public Block(Properties props) {
        createBlockStateDefinition(definition);
        Map<Property<?>, Comparable<?>> values = new HashMap<>();
        definition.properties.values().forEach(p -> values.put(p, p.values.get(0)));
        defaultState = new BlockState(this, values);
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
    public StateDefinition<Block, BlockState> getStateDefinition() { return definition; }
    public BlockState defaultBlockState() { return defaultState; }
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(x1, y1, z1, x2, y2, z2); }
}
