// Stand-in for Create: a tank, and a boiler heated by the block below.
package com.simibubi.create.content.fluids.tank;

import com.simibubi.create.Create;
import com.simibubi.create.api.boiler.BoilerHeater;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

public class FluidTankBlockEntity extends BlockEntity {
    public final FluidTank tank = new FluidTank(8_000);
    public float boilerHeat = BoilerHeater.NO_HEAT;

    public FluidTankBlockEntity(BlockPos pos, BlockState state) { super(Create.FLUID_TANK, pos, state); }

    /**
     * Reads only the one block below, whereas Create's boiler counts heaters under the whole
     * multiblock's base.
     */
    public void updateBoilerTemperature() {
        BlockPos below = worldPosition.relative(Direction.DOWN);
        BlockState state = level.getBlockState(below);
        BoilerHeater heater = BoilerHeater.REGISTRY.get(state.getBlock());
        boilerHeat = heater == null ? BoilerHeater.NO_HEAT : heater.getHeat(level, below, state);
    }
}
