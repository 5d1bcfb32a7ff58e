/*
 * Registers three fluids under one name each: a source, a flowing form and a fluid type with
 * default properties, with the flowing form taking a flowing_ prefix. Both registers must be
 * attached to the bus, as GoingNuclear does, for any of them to exist.
 */
package com.example.goingnuclear.registry;

import com.example.goingnuclear.GoingNuclear;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class ModFluids {
    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(NeoForgeRegistries.FLUID_TYPES, GoingNuclear.MODID);
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(BuiltInRegistries.FLUID, GoingNuclear.MODID);

    /**
     * The tests fill the generator with PRIMARY_COOLANT_HOT, while water is refused.
     */
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> PRIMARY_COOLANT_HOT = fluid("primary_coolant_hot");
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> PRIMARY_COOLANT_COLD = fluid("primary_coolant_cold");
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> ENRICHED_URANYL_NITRATE = fluid("enriched_uranyl_nitrate");

    private static DeferredHolder<Fluid, BaseFlowingFluid.Source> fluid(String name) {
        // Both forms share one Properties that names them both, so it is made after their holders.
        var props = new BaseFlowingFluid.Properties[1];
        var source = FLUIDS.register(name, () -> new BaseFlowingFluid.Source(props[0]));
        // For primary_coolant_hot this gives the fluid type primary_coolant_hot and the flowing
        // fluid flowing_primary_coolant_hot.
        props[0] = new BaseFlowingFluid.Properties(FLUID_TYPES.register(name, () -> new FluidType(FluidType.Properties.create())),
                source, FLUIDS.register("flowing_" + name, () -> new BaseFlowingFluid.Flowing(props[0])));
        // Only the source holder is returned; the flowing fluid is reached through the shared
        // properties.
        return source;
    }
}
