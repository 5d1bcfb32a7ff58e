// Stand-in for NeoForge.
package net.neoforged.neoforge.fluids;

import net.minecraft.world.level.material.*;

/**
 * Immutable here; NeoForge stacks change via setAmount.
 */
public record FluidStack(Fluid getFluid, int getAmount) {
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);

    public boolean isEmpty() { return getAmount <= 0 || getFluid == Fluids.EMPTY; }
    public FluidStack copyWithAmount(int amount) { return new FluidStack(getFluid, amount); }
    public String toString() { return getAmount + " mB"; }
}
