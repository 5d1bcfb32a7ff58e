/*
 * Wires the mod into the host. Each deferred register is attached to the mod bus, so its entries
 * are created when that registry's event fires. The steam generator's fluid handler is offered as
 * a block capability. At common setup the generator block is registered as a heater for Create
 * boilers.
 */
package com.example.goingnuclear;

import com.example.goingnuclear.machine.SteamGeneratorBlockEntity;
import com.example.goingnuclear.registry.ModBlockEntities;
import com.example.goingnuclear.registry.ModBlocks;
import com.example.goingnuclear.registry.ModFluids;
import com.example.goingnuclear.registry.ModItems;
import com.simibubi.create.api.boiler.BoilerHeater;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

@Mod(GoingNuclear.MODID)
public class GoingNuclear {
    public static final String MODID = "goingnuclear";

    public GoingNuclear(IEventBus modBus) {
        // Attaching a register only adds a listener. No block exists until the block registry
        // event runs, so no holder may be read here.
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModFluids.FLUID_TYPES.register(modBus);
        ModFluids.FLUIDS.register(modBus);
        // The block entity type is read inside the listener, after registration has filled its
        // holder. The handler is then looked up for each block entity and side.
        modBus.addListener(RegisterCapabilitiesEvent.class, e -> e.registerBlockEntity(
                Capabilities.FluidHandler.BLOCK, ModBlockEntities.STEAM_GENERATOR.get(),
                SteamGeneratorBlockEntity::getHandler));
        // A Create tank on a hot generator is a boiler. A cold generator gives no heat.
        modBus.addListener(FMLCommonSetupEvent.class, e -> e.enqueueWork(() -> BoilerHeater.REGISTRY.register(
                ModBlocks.STEAM_GENERATOR.get(), (level, pos, state) ->
                        level.getBlockEntity(pos) instanceof SteamGeneratorBlockEntity g && g.heatLevel() > 0
                                ? g.heatLevel() : BoilerHeater.NO_HEAT)));
    }
}
