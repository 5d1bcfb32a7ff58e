// Stand-in for Create.
package com.simibubi.create.api.boiler;

import com.simibubi.create.api.registry.SimpleRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface BoilerHeater {
    float NO_HEAT = -1;
    SimpleRegistry<Block, BoilerHeater> REGISTRY = new SimpleRegistry<>();

    float getHeat(Level level, BlockPos pos, BlockState state);
}
