// Stand-in for NeoForge.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public final class Capabilities {
    public static final class FluidHandler {
        /**
         * NeoForge makes this a BlockCapability.
         */
        public static final Map<BlockEntityType<?>, BiFunction<BlockEntity, Direction, IFluidHandler>> BLOCK = new HashMap<>();
    }
}
