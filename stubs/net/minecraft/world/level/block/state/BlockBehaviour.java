// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
    /**
     * Gives null here, where Minecraft's default is a full block.
     */
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return null; }
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        if (!state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }

    public static class Properties {
        public static Properties of() { return new Properties(); }
    }
}
