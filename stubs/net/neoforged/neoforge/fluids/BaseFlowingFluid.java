// Stand-in for NeoForge.
package net.neoforged.neoforge.fluids;

import java.util.function.Supplier;
import net.minecraft.world.level.material.Fluid;

/**
 * The properties and both constructors keep nothing here.
 */
public abstract class BaseFlowingFluid extends Fluid {
    public static class Properties {
        public Properties(Supplier<? extends FluidType> type, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {}
    }

    public static class Source extends BaseFlowingFluid {
        public Source(Properties properties) {}
    }

    public static class Flowing extends BaseFlowingFluid {
        public Flowing(Properties properties) {}
    }
}
