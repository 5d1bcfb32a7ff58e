/*
 * Runs the mod inside a minimal host. Each test instance loads Create and the mod once, then
 * builds generators in a fresh level and drives them with fills and ticks. One test plays a whole
 * round through Main.play and checks its report line by line. The others check which fluids a
 * generator takes and gives back, how a slow feed turns it, that saving keeps its volume and heat,
 * and what breaking or restating a generator spills.
 */
package com.example.goingnuclear.machine;

import static net.minecraft.core.Direction.*;
import static net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE;
import static org.junit.jupiter.api.Assertions.*;

import com.example.goingnuclear.hazard.Contamination;
import com.example.goingnuclear.registry.*;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.Main;
import net.minecraft.server.level.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;

class JobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets an empty level and its own
     * players.
     */
    final ServerLevel level = new ServerLevel();
    final BlockPos at = new BlockPos(0, 64, 0);

    {
        // Main.load returns at once after its first call, so registration happens a single time
        // across all tests.
        Main.load();
    }

    @Test
    void aRoundBuildsTheReactorRunsTheGeneratorAndSpillsWhenItBreaks() {
        // The 1000 mB of contamination after the break matches the hot coolant the tooltip showed
        // just before it. The tank on top reports the generator's boiler heat of 18.
        assertEquals(List.of("Reactor built, primed and fuelled", "    Steam Generator", "     Primary, hot: 1000 mB",
                "     Primary, cold: 0 mB", "     Hot flow: 400 mB/s", "     Boiler heat: 18",
                "Controller: 6000 mB cold, 4000 mB fuel, 4000 mB loaded at 4.0%",
                "Boiler heat on top: 18.0; tank beside: 4000 mB", "256.0 RPM; [goingnuclear:first_steam]",
                "Broken; contamination there: 1000 mB"), Main.play(level, at));
        // On the client the Reactor Creator places nothing, and it needs no player.
        Level client = new Level(true);
        ModItems.REACTOR_CREATOR.get().useOn(new UseOnContext(client, null, at, UP));
        assertNull(client.getBlockEntity(at.offset(1, 3, 4)));
        // No assertion follows; this only checks that a server-side use with no player completes
        // without throwing.
        ModItems.REACTOR_CREATOR.get().useOn(new UseOnContext(level, null, at.above(), UP));
    }

    FluidStack hot(int mB) {
        return new FluidStack(ModFluids.PRIMARY_COOLANT_HOT.get(), mB);
    }

    /**
     * Places a generator with flag 3, which updates neighbours and clients, and fills it through
     * the unsided handler; a hotMB of 0 adds nothing.
     */
    SteamGeneratorBlockEntity generator(BlockPos pos, int hotMB) {
        level.setBlock(pos, ModBlocks.STEAM_GENERATOR.get().defaultBlockState(), 3);
        var g = (SteamGeneratorBlockEntity) level.getBlockEntity(pos);
        g.getHandler(null).fill(hot(hotMB), EXECUTE);
        return g;
    }

    @Test
    void theGeneratorKeepsHotCoolantAndSendsColdNeitherUpNorBackWithin60Ticks() {
        // Stands 24 blocks east of at and must get no advancement.
        ServerPlayer far = new ServerPlayer(at.offset(24, 0, 0));
        level.players().add(far);
        SteamGeneratorBlockEntity g = generator(at, 0), up = generator(at.above(), 0), down = generator(at.relative(DOWN), 0),
                low = generator(at.offset(-9, 0, 0), 0);
        // Water is refused outright: the fill reports 0 mB taken.
        assertEquals(0, g.getHandler(null).fill(new FluidStack(Fluids.WATER, 100), EXECUTE));
        // At 3 mB a step heat comes late.
        for (int t = 0; t < 60; t++) {
            // Fills at t = 4, 9 … 59, twelve times and 36 mB in all, the last just before the
            // sixtieth tick.
            if (t % 5 == 4) low.getHandler(null).fill(hot(3), EXECUTE);
            level.tick();
        }
        // Even that trickle brings the low generator to 256 RPM by tick 60.
        assertEquals(256, low.getSpeed());
        g.getHandler(DOWN).fill(hot(1000), EXECUTE);
        // Hot coolant put in from below cannot be drained back out on that side.
        assertTrue(g.getHandler(DOWN).drain(hot(1000), EXECUTE).isEmpty());
        for (int t = 0; t < 59; t++) level.tick();
        // After 59 ticks neither neighbour holds anything.
        assertEquals(List.of(0, 0), List.of(up.radioactiveVolume(), down.radioactiveVolume()));
        CompoundTag saved = new CompoundTag();
        // Saved before the sixtieth tick, so the round trip must carry the held volume and heat
        // level.
        g.write(saved, null, false);
        var loaded = new SteamGeneratorBlockEntity(at, null);
        loaded.read(saved, null, false);
        assertEquals(List.of(g.radioactiveVolume(), g.heatLevel()), List.of(loaded.radioactiveVolume(), loaded.heatLevel()));
        level.tick();
        // The sixtieth tick moves 1000 mB into the generator below and none into the one above.
        assertEquals(List.of(0, 1000), List.of(up.radioactiveVolume(), down.radioactiveVolume()));
        assertTrue(far.advancements().isEmpty());
    }

    @Test
    void lessThan125mBOrAStateChangeSpillsNothing() {
        generator(at, 100);
        generator(at.above(), 200);
        // Breaking a generator that holds 100 mB, under 125 mB, spills nothing.
        level.setBlock(at, Blocks.AIR.defaultBlockState(), 3);
        // Only the axis changes, so the block entity and its 200 mB stay and nothing spills.
        level.setBlock(at.above(), level.getBlockState(at.above()).setValue(BlockStateProperties.AXIS, Axis.Z), 3);
        assertEquals(0, Contamination.get(level).volumeAt(at) + Contamination.get(level).volumeAt(at.above()));
        assertNull(level.getBlockEntity(at));
        assertNotNull(level.getBlockEntity(at.above()));
    }
}
