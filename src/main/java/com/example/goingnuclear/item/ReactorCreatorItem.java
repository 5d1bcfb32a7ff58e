/*
 * Builds a complete reactor in one server-side click. It clears a 10×8×7 volume measured from the
 * block touching the clicked face, then places a hollow casing with fuel channels, control rods,
 * moderators, a window, the controller and five port nozzles. Beside the casing it places a steam
 * generator, a tank and a shaft, the last two taken from Create. Every position is an offset from
 * that origin, with +x east, +y up and +z south, so the controller, nozzles and priming lookup
 * must move together. Finally it fills the controller's block entity with water and fuel so the
 * reactor starts loaded.
 */
package com.example.goingnuclear.item;

import com.example.goingnuclear.reactor.ReactorControllerBlockEntity;
import com.example.goingnuclear.reactor.ReactorPortBlock;
import com.example.goingnuclear.reactor.ReactorPortKind;
import com.example.goingnuclear.registry.ModBlocks;
import com.example.goingnuclear.registry.ModFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/** Right-click a block to build a complete reactor next to the clicked face,
 *  with its coolant buffer primed and the fuel charge already loaded. */
public class ReactorCreatorItem extends Item {

    public ReactorCreatorItem(Properties props) {
        super(props);
    }

    /**
     * Looks up a block in the "create" namespace by registry path; the pillars, tank and shaft are
     * all fetched this way rather than through typed references.
     */
    private static Block create(String path) {
        return BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("create", path));
    }

    /**
     * Sets a property by name and string value, so a state can be adjusted without compile-time
     * access to the Property object.
     */
    private static BlockState with(BlockState state, String name, String value) {
        Property<?> prop =
                state.getBlock().getStateDefinition().getProperty(name);
        // A block without a property of that name keeps its state unchanged.
        if (prop == null) return state;
        return set(state, prop, value);
    }

    /**
     * Generic helper that captures the property's value type so setValue type-checks.
     */
    private static <T extends Comparable<T>> BlockState set(
            BlockState state, Property<T> prop, String value) {
        // A value the property cannot parse leaves the state as it was.
        return prop.getValue(value).map(v -> state.setValue(prop, v)).orElse(state);
    }

    /**
     * Nozzle whose MODE is the given port kind; every other property stays at its default.
     */
    private static BlockState nozzle(ReactorPortKind kind) {
        return ModBlocks.REACTOR_NOZZLE.get().defaultBlockState()
                .setValue(ReactorPortBlock.MODE, kind);
    }

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        Level level = ctx.getLevel();
        // The client only returns success so the hand swings; all block changes happen on the
        // server and reach clients through UPDATE_ALL in put.
        if (level.isClientSide) return InteractionResult.SUCCESS;
        // Whichever face is clicked, the build extends east, up and south from this adjacent
        // block.
        BlockPos origin = ctx.getClickedPos().relative(ctx.getClickedFace());

        // Clear the whole build volume, with a margin around the casing.
        for (int x = -1; x <= 8; x++) {
            // Covers x -1..8, y 0..7, z -1..5: one block beyond the casing to the west and north,
            // two above its roof, and east to the shaft's last block.
            for (int y = 0; y <= 7; y++) {
                for (int z = -1; z <= 5; z++) {
                    put(level, origin, x, y, z, Blocks.AIR.defaultBlockState());
                }
            }
        }

        BlockState casing = ModBlocks.REACTOR_CASING.get().defaultBlockState();
        BlockState glass = ModBlocks.REACTOR_GLASS.get().defaultBlockState();
        BlockState channel = ModBlocks.FUEL_CHANNEL.get().defaultBlockState();
        BlockState rod = ModBlocks.CONTROL_ROD.get().defaultBlockState();
        BlockState moderator = ModBlocks.GRAPHITE_MODERATOR.get().defaultBlockState();

        // Casing shell, 5 wide, 6 high, 5 deep.
        for (int x = 0; x <= 4; x++) for (int y = 0; y <= 5; y++) for (int z = 0; z <= 4; z++) {
            // A cell is casing when it lies on any of the six faces, leaving a hollow interior at
            // x and z 1..3, y 1..4.
            boolean wall = x == 0 || x == 4 || y == 0 || y == 5 || z == 0 || z == 4;
            if (wall) put(level, origin, x, y, z, casing);
        }
        // Five channel columns in a plus shape around the centre (2,2) fill y 1..3, each capped by
        // a control rod at y 4 just under the roof.
        for (int[] cell : new int[][]{{2, 2}, {1, 2}, {3, 2}, {2, 1}, {2, 3}}) {
            for (int y = 1; y <= 3; y++) put(level, origin, cell[0], y, cell[1], channel);
            put(level, origin, cell[0], 4, cell[1], rod);
        }
        // The four diagonal interior corners get two-high moderator columns, leaving y 3..4 of
        // those corners empty.
        for (int[] cell : new int[][]{{1, 1}, {3, 1}, {1, 3}, {3, 3}}) {
            for (int y = 1; y <= 2; y++) put(level, origin, cell[0], y, cell[1], moderator);
        }
        // Viewing window, controller and the port nozzles.
        for (int x = 2; x <= 3; x++) for (int y = 2; y <= 3; y++) {
            // Glass replaces four casing blocks in the south wall (z 4), next to the controller at
            // x 1.
            put(level, origin, x, y, 4, glass);
        }
        // Controller sits in the same south wall facing outward; the priming step below reads its
        // block entity from this exact offset (1, 2, 4).
        put(level, origin, 1, 2, 4,
                ModBlocks.REACTOR_CONTROLLER.get().defaultBlockState()
                        .setValue(HorizontalDirectionalBlock.FACING, Direction.SOUTH));
        // Nozzles overwrite casing: waste in the floor centre, fuel and relief in the roof, and
        // the hot and cold legs in the east wall at y 3, directly beside the generator and tank at
        // x 5.
        put(level, origin, 2, 0, 2, nozzle(ReactorPortKind.WASTE));
        put(level, origin, 1, 5, 2, nozzle(ReactorPortKind.FUEL));
        put(level, origin, 3, 5, 2, nozzle(ReactorPortKind.RELIEF));
        put(level, origin, 4, 3, 1, nozzle(ReactorPortKind.HOT_LEG));
        put(level, origin, 4, 3, 2, nozzle(ReactorPortKind.COLD_LEG));

        // Pillars carrying the steam generator and a tank, plus the output shaft.
        BlockState pillar = create("industrial_iron_block").defaultBlockState();
        // Two iron pillars at x 5 lift the generator and tank to y 3, level with the hot and cold
        // leg nozzles.
        for (int y = 0; y <= 2; y++) {
            put(level, origin, 5, y, 1, pillar);
            put(level, origin, 5, y, 2, pillar);
        }
        put(level, origin, 5, 3, 1, with(ModBlocks.STEAM_GENERATOR.get().defaultBlockState(), "axis", "x"));
        put(level, origin, 5, 3, 2, create("fluid_tank").defaultBlockState());
        // Shaft line runs east from the generator over x 6..8, on the same x axis.
        BlockState shaft = with(create("shaft").defaultBlockState(), "axis", "x");
        for (int x = 6; x <= 8; x++) {
            put(level, origin, x, 3, 1, shaft);
        }

        // Prime with water and the full fuel charge.
        if (level.getBlockEntity(origin.offset(1, 2, 4))
                instanceof ReactorControllerBlockEntity controller) {
            // Priming runs only if the controller block entity exists at its offset; 6,000 mB of
            // water and 4,000 mB of fuel are filled directly into its tanks.
            controller.coldBuffer.fill(new FluidStack(Fluids.WATER, 6_000),
                    IFluidHandler.FluidAction.EXECUTE);
            controller.fuel.fill(new FluidStack(
                    ModFluids.ENRICHED_URANYL_NITRATE.get(), 4_000),
                    IFluidHandler.FluidAction.EXECUTE);
            // The same 4,000 amount is reported to the controller, and setChanged marks the block
            // entity for saving.
            controller.onFuelAdded(4_000, 4.0f);
            controller.setChanged();
        }

        // With no player the confirmation is skipped; true shows it on the action bar.
        if (ctx.getPlayer() != null) {
            ctx.getPlayer().displayClientMessage(
                    Component.translatable("item.goingnuclear.reactor_creator.built"), true);
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Every placement goes through here with offsets from origin and UPDATE_ALL, so neighbours are
     * notified and clients receive each change.
     */
    private static void put(Level level, BlockPos origin, int x, int y, int z, BlockState state) {
        level.setBlock(origin.offset(x, y, z), state, Block.UPDATE_ALL);
    }
}
