package com.example.goingnuclear.reactor;

import com.example.goingnuclear.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

public class ReactorControllerBlockEntity extends BlockEntity {
    /** Room for the Reactor Creator's priming: 6,000 mB of water and 4,000 mB of fuel. */
    public final FluidTank coldBuffer = new FluidTank(8_000);
    public final FluidTank fuel = new FluidTank(8_000);
    private int fuelLoaded;
    private float enrichment;

    public ReactorControllerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.REACTOR_CONTROLLER.get(), pos, state);
    }

    /** Records a fuel charge of mB at the given enrichment in percent. */
    public void onFuelAdded(int mB, float enrichmentPercent) {
        fuelLoaded += mB;
        enrichment = enrichmentPercent;
    }

    @Override
    public String toString() {
        return coldBuffer.getFluid() + " cold, " + fuel.getFluid() + " fuel, " + fuelLoaded + " mB loaded at " + enrichment + "%";
    }
}
