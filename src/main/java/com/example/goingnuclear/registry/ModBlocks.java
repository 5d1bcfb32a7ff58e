/*
 * Registers the reactor's building blocks: five blocks with default properties, the nozzle with a
 * port mode, and two MachineBlocks tied to their block entity types. The controller's state
 * carries a horizontal facing and the steam generator's carries an axis. The generator passes a
 * ticker that runs its block entity's tick, while the controller passes null in that place.
 */
package com.example.goingnuclear.registry;

import com.example.goingnuclear.GoingNuclear;
import com.example.goingnuclear.machine.MachineBlock;
import com.example.goingnuclear.reactor.ReactorPortBlock;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, GoingNuclear.MODID);

    public static final DeferredHolder<Block, Block> REACTOR_CASING = plain("reactor_casing");
    public static final DeferredHolder<Block, Block> REACTOR_GLASS = plain("reactor_glass");
    public static final DeferredHolder<Block, Block> FUEL_CHANNEL = plain("fuel_channel");
    public static final DeferredHolder<Block, Block> CONTROL_ROD = plain("control_rod");
    public static final DeferredHolder<Block, Block> GRAPHITE_MODERATOR = plain("graphite_moderator");
    public static final DeferredHolder<Block, ReactorPortBlock> REACTOR_NOZZLE =
            BLOCKS.register("reactor_nozzle", () -> new ReactorPortBlock(Properties.of()));
    /**
     * Block.box is measured in sixteenths of a block, so 0 to 16 on each axis is a full cube.
     */
    public static final DeferredHolder<Block, Block> REACTOR_CONTROLLER = BLOCKS.register("reactor_controller",
            () -> new MachineBlock<>(Properties.of(), ModBlockEntities.REACTOR_CONTROLLER, null, Block.box(0, 0, 0, 16, 16, 16)) {
                // Each anonymous subclass sets the state properties for its own machine. Apart
                // from these, the two MachineBlocks differ only in entity type and ticker.
                @Override
                protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
                    builder.add(HorizontalDirectionalBlock.FACING);
                }
            });
    public static final DeferredHolder<Block, Block> STEAM_GENERATOR = BLOCKS.register("steam_generator",
            () -> new MachineBlock<>(Properties.of(), ModBlockEntities.STEAM_GENERATOR, (level, pos, state, be) -> be.tick(),
                    Block.box(0, 0, 0, 16, 16, 16)) {
                @Override
                protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
                    // The test swaps this axis to Z and expects the block entity and its coolant
                    // to stay, with nothing spilled.
                    builder.add(BlockStateProperties.AXIS);
                }
            });

    /**
     * Shared helper for blocks that have no behaviour of their own.
     */
    private static DeferredHolder<Block, Block> plain(String name) {
        return BLOCKS.register(name, () -> new Block(Properties.of()));
    }
}
