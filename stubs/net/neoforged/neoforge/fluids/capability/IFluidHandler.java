// Stand-in for NeoForge.
package net.neoforged.neoforge.fluids.capability;

import net.neoforged.neoforge.fluids.FluidStack;

public interface IFluidHandler {
    /**
     * These defaults are absent in NeoForge, where every tank method is abstract.
     */
    default int getTanks() { return 1; }
    FluidStack getFluidInTank(int tank);
    default int getTankCapacity(int tank) { return 0; }
    default boolean isFluidValid(int tank, FluidStack stack) { return true; }
    int fill(FluidStack resource, FluidAction action);
    FluidStack drain(FluidStack resource, FluidAction action);
    FluidStack drain(int maxDrain, FluidAction action);

    enum FluidAction {
        EXECUTE, SIMULATE;
        public boolean execute() { return this == EXECUTE; }
    }
}
