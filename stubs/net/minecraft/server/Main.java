// Stand-in for the host, Minecraft with NeoForge: loads Create and goingnuclear, then plays one round.
package net.minecraft.server;

import static net.minecraft.core.registries.BuiltInRegistries.*;

import com.example.goingnuclear.GoingNuclear;
import com.example.goingnuclear.hazard.Contamination;
import com.example.goingnuclear.machine.SteamGeneratorBlockEntity;
import com.example.goingnuclear.registry.*;
import com.simibubi.create.Create;
import com.simibubi.create.content.fluids.tank.FluidTankBlockEntity;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.registries.*;

public final class Main {
    private static IEventBus bus;

    public static void load() {
        if (bus != null) return;
        // Creates the mod bus itself and calls both mod constructors directly, where NeoForge's
        // loader constructs mods from their @Mod classes.
        bus = BusBuilder.builder().build();
        new Create(bus);
        new GoingNuclear(bus);
        for (Map<?, ?> r : List.of(BLOCK, NeoForgeRegistries.FLUID_TYPES, FLUID, ITEM, BLOCK_ENTITY_TYPE)) bus.post(new RegisterEvent(r));
        bus.post(new RegisterCapabilitiesEvent());
        bus.post(new FMLCommonSetupEvent());
    }

    /** A player uses the Reactor Creator on the clicked block, a pipe feeds the generator, then it is broken. */
    public static List<String> play(ServerLevel level, BlockPos clicked) {
        load();
        BlockPos gen = clicked.offset(5, 4, 1);
        ServerPlayer player = new ServerPlayer(clicked);
        level.players().add(player);
        ModItems.REACTOR_CREATOR.get().useOn(new UseOnContext(level, player, clicked, Direction.UP));
        level.setBlock(gen.above(), BLOCK.get(ResourceLocation.fromNamespaceAndPath("create", "fluid_tank")).defaultBlockState(), 3);
        IFluidHandler west = level.getCapability(Capabilities.FluidHandler.BLOCK, gen, Direction.WEST);
        // A little more hot coolant than the generator turns cold.
        for (int t = 0; t < 200; t++) {
            west.fill(new FluidStack(ModFluids.PRIMARY_COOLANT_HOT.get(), 25), IFluidHandler.FluidAction.EXECUTE);
            level.tick();
        }
        var generator = (SteamGeneratorBlockEntity) level.getBlockEntity(gen);
        List<Component> seen = new ArrayList<>(player.messages());
        generator.addToGoggleTooltip(seen, false);
        level.setBlock(gen, Blocks.AIR.defaultBlockState(), 3);
        List<String> lines = new ArrayList<>(seen.stream().map(Component::getString).toList());
        lines.add("Controller: " + level.getBlockEntity(clicked.offset(1, 3, 4)));
        lines.add("Boiler heat on top: " + ((FluidTankBlockEntity) level.getBlockEntity(gen.above())).boilerHeat + "; tank beside: "
                + ((FluidTankBlockEntity) level.getBlockEntity(gen.relative(Direction.SOUTH))).tank.getFluid());
        lines.add(generator.getSpeed() + " RPM; " + player.advancements());
        lines.add("Broken; contamination there: " + Contamination.get(level).volumeAt(gen) + " mB");
        return lines;
    }

    /**
     * Runs one scripted round and prints it, rather than starting a dedicated server as
     * Minecraft's Main does.
     */
    public static void main(String[] args) {
        int[] a = args.length == 3 ? Arrays.stream(args).mapToInt(Integer::parseInt).toArray() : new int[] {0, 64, 0};
        play(new ServerLevel(), new BlockPos(a[0], a[1], a[2])).forEach(System.out::println);
    }
}
