// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

public final class NeoForgeRegistries {
    /**
     * NeoForge's is a Registry.
     */
    public static final java.util.Map<net.minecraft.resources.ResourceLocation, net.neoforged.neoforge.fluids.FluidType> FLUID_TYPES = new java.util.HashMap<>();
}
