// Stand-in for NeoForge.
package net.neoforged.neoforge.fluids.capability.templates;

import java.util.function.Predicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler {
    private final int capacity;
    private final Predicate<FluidStack> validator;
    private FluidStack fluid = FluidStack.EMPTY;

    public FluidTank(int capacity) { this(capacity, s -> true); }
    public FluidTank(int capacity, Predicate<FluidStack> validator) { this.capacity = capacity; this.validator = validator; }
    public FluidStack getFluid() { return fluid; }
    public int getFluidAmount() { return fluid.getAmount(); }
    public int getCapacity() { return capacity; }
    public boolean isEmpty() { return fluid.isEmpty(); }
    public boolean isFluidValid(FluidStack stack) { return validator.test(stack); }
    public FluidStack getFluidInTank(int tank) { return fluid; }

    public int fill(FluidStack in, FluidAction action) {
        // Compares only the fluid, where NeoForge also compares data components, so stacks that
        // differ only in components merge here.
        int n = !isFluidValid(in) || !isEmpty() && fluid.getFluid() != in.getFluid() ? 0 : Math.min(capacity - getFluidAmount(), in.getAmount());
        // Unlike NeoForge, no onContentsChanged hook runs after a fill or drain.
        if (action.execute() && n > 0) fluid = in.copyWithAmount(getFluidAmount() + n);
        return n;
    }

    public FluidStack drain(FluidStack out, FluidAction action) {
        return out.getFluid() == fluid.getFluid() ? drain(out.getAmount(), action) : FluidStack.EMPTY;
    }

    public FluidStack drain(int max, FluidAction action) {
        int n = Math.min(max, getFluidAmount());
        FluidStack out = fluid.copyWithAmount(n);
        if (action.execute()) fluid = fluid.copyWithAmount(getFluidAmount() - n);
        return out;
    }

    public CompoundTag writeToNBT(HolderLookup.Provider registries, CompoundTag tag) { tag.put("Fluid", fluid); return tag; }
    public FluidTank readFromNBT(HolderLookup.Provider registries, CompoundTag tag) {
        fluid = tag.get("Fluid") instanceof FluidStack s ? s : FluidStack.EMPTY;
        return this;
    }
}
