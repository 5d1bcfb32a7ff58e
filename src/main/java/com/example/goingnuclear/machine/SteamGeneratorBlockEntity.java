/*
 * Drains hot primary coolant into a cold tank at up to 100 mB every 5 ticks, smooths that rate
 * into a flow figure, and derives a 0..18 heat level from it. Any heat gives a fixed 256 RPM of
 * Create rotation, while stress capacity scales with the smoothed flow. Pipes reach the tanks
 * through one combined handler or through per-side wrappers that note when hot coolant arrives,
 * and every 2 ticks cold coolant is pushed out through the other sides. Both tanks count as
 * radioactive volume for emission and spills. Tanks, heat and flow are saved and synced through
 * write and read.
 */
package com.example.goingnuclear.machine;

import com.example.goingnuclear.radiation.RadioSources;
import com.example.goingnuclear.radiation.RadioactiveSource;
import com.example.goingnuclear.reactor.Radiation;
import com.example.goingnuclear.registry.ModBlockEntities;
import com.example.goingnuclear.registry.ModFluids;
import com.simibubi.create.content.fluids.tank.FluidTankBlockEntity;
import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

import org.jetbrains.annotations.Nullable;

/**
 * Turns hot primary coolant into cold coolant. While hot coolant flows it
 * generates rotation, with stress capacity scaled by the flow, and heats a
 * Create boiler tank placed on top.
 */
public class SteamGeneratorBlockEntity extends GeneratingKineticBlockEntity
        implements RadioactiveSource, Spillable {

    /** Millibuckets of hot primary coolant turned into cold per eligible step. */
    private static final int HOT_PER_STEP = 100;

    /** Most cold coolant offered to one neighbour per push. */
    private static final int PUSH_PER_TICK = 2_000;
    /** Smoothed hot flow (mB/s) at which the generator runs at full capacity. */
    private static final float MAX_FLOW = 400.0f;
    /**
     * Top of the heat scale; heat is the rounded flow fraction times this, so 0..18.
     */
    private static final int MAX_HEAT = 18;

    /** RPM generated while the boiler is hot. */
    public static final float GENERATED_SPEED = 256.0f;
    /**
     * Stress capacity at full flow while heat is above zero; at a fraction of 0.25 the added
     * capacity is 8594 × 0.25 = 2148.5.
     */
    public static final float MAX_CAPACITY_PER_RPM = 8594.0f;

    /**
     * Accepts only hot primary coolant; pipes fill it, and only the conversion step in tick drains
     * it.
     */
    private final FluidTank hot = new FluidTank(
            4_000, f -> f.getFluid() == ModFluids.PRIMARY_COOLANT_HOT.get());
    /**
     * Accepts only cold primary coolant; conversion fills it, and pipes or pushCold empty it.
     */
    private final FluidTank cold = new FluidTank(
            4_000, f -> f.getFluid() == ModFluids.PRIMARY_COOLANT_COLD.get());
    /** Smoothed hot coolant throughput in mB/s. */
    private float hotFlow;
    /**
     * Fraction at the last rotation refresh, compared with the current one so small changes are
     * skipped.
     */
    private float lastFraction;
    /**
     * Heat level 0..18 derived from the smoothed flow; zero stops both rotation and capacity.
     */
    private int heat;

    /** Game time of the last hot-coolant fill per side; cold coolant is not
     *  pushed back into a side that recently delivered hot coolant. */
    private final long[] hotInAt = new long[6];
    /**
     * Per-side wrappers indexed by Direction ordinal, built on first lookup and reused.
     */
    private final IFluidHandler[] sideHandlers = new IFluidHandler[6];

    /**
     * Combined view with tank 0 hot and tank 1 cold; fills are routed by fluid type, but draining
     * only reaches the cold tank, so pipes cannot pull hot coolant out.
     */
    private final IFluidHandler handler = new IFluidHandler() {
        @Override
        public int getTanks() {
            return 2;
        }

        @Override
        public FluidStack getFluidInTank(int tank) {
            return tank == 0 ? hot.getFluid() : cold.getFluid();
        }

        @Override
        public int getTankCapacity(int tank) {
            // Both tanks are built with 4,000 mB, so one constant answers for either index.
            return 4_000;
        }

        @Override
        public boolean isFluidValid(int tank, FluidStack stack) {
            return tank == 0 ? hot.isFluidValid(stack) : cold.isFluidValid(stack);
        }

        // Hot is checked first; a fluid matching neither filter fills nothing and returns 0.
        @Override
        public int fill(FluidStack resource, IFluidHandler.FluidAction action) {
            if (hot.isFluidValid(resource)) return hot.fill(resource, action);
            if (cold.isFluidValid(resource)) return cold.fill(resource, action);
            return 0;
        }

        @Override
        public FluidStack drain(FluidStack resource, IFluidHandler.FluidAction action) {
            return cold.isFluidValid(resource)
                    ? cold.drain(resource, action)
                    : FluidStack.EMPTY;
        }

        // Draining by amount ignores fluid type and takes from the cold tank.
        @Override
        public FluidStack drain(int maxDrain, IFluidHandler.FluidAction action) {
            return cold.drain(maxDrain, action);
        }
    };

    public SteamGeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.STEAM_GENERATOR.get(), pos, state);
    }

    /** Per-side view that records when hot coolant came in through that side. */
    public IFluidHandler getHandler(@Nullable Direction side) {
        // A null side gets the plain handler, so unsided access never records hot-in times.
        if (side == null) return handler;
        int i = side.ordinal();
        if (sideHandlers[i] == null) {
            sideHandlers[i] = new IFluidHandler() {
                @Override public int getTanks() { return handler.getTanks(); }

                @Override public FluidStack
                        getFluidInTank(int tank) { return handler.getFluidInTank(tank); }

                @Override public int getTankCapacity(int tank) {
                    return handler.getTankCapacity(tank);
                }

                @Override public boolean isFluidValid(int tank, FluidStack stack) {
                    return handler.isFluidValid(tank, stack);
                }

                @Override public int fill(FluidStack r, IFluidHandler.FluidAction a) {
                    int n = handler.fill(r, a);
                    // Only an executed fill that moved hot coolant stamps the side; simulated
                    // fills and cold fills leave it alone, so pushCold still serves sides that
                    // supply only cold.
                    if (n > 0 && a.execute() && hot.isFluidValid(r) && level != null) {
                        hotInAt[i] = level.getGameTime();
                    }
                    return n;
                }

                @Override public FluidStack drain(FluidStack r, IFluidHandler.FluidAction a) {
                    return handler.drain(r, a);
                }

                @Override public FluidStack drain(int m, IFluidHandler.FluidAction a) {
                    return handler.drain(m, a);
                }
            };
        }
        return sideHandlers[i];
    }

    /**
     * Current 0..18 heat level for callers outside this class.
     */
    public int heatLevel() {
        return heat;
    }
    /**
     * Smoothed flow as a share of MAX_FLOW, clamped to 0..1: 200 mB/s gives 0.5, and anything
     * above 400 gives 1.
     */
    private float fraction() {
        return Math.max(0.0f, Math.min(1.0f, hotFlow / MAX_FLOW));
    }

    /**
     * Speed does not scale with flow: any heat above zero gives the full 256 RPM, and only
     * capacity follows the flow.
     */
    @Override
    public float getGeneratedSpeed() {
        return heat > 0 ? GENERATED_SPEED : 0.0f;
    }

    @Override
    public float calculateAddedStressCapacity() {
        float c = heat > 0 ? MAX_CAPACITY_PER_RPM * fraction() : 0.0f;
        // Stores the result in Create's lastCapacityProvided as well as returning it.
        lastCapacityProvided = c;
        return c;
    }

    @Override
    public void tick() {
        super.tick();
        // super.tick runs Create's kinetic logic on both sides; the coolant simulation runs only
        // on the server.
        if (level != null && !level.isClientSide) tick(level, worldPosition);
    }

    private void tick(Level level, BlockPos pos) {
        long t = level.getGameTime();

        // One conversion step every 5 ticks makes four per second, which is why the step amount is
        // multiplied by 4 to give mB/s.
        if (t % 5 == 0) {
            // Convert up to HOT_PER_STEP of hot coolant, limited by room in the
            // cold tank.
            int n = Math.min(Math.min(HOT_PER_STEP, hot.getFluidAmount()),
                    cold.getCapacity() - cold.getFluidAmount());
            // Stays 0 when nothing converts, so the smoothing target drops to zero.
            float steps = 0.0f;
            if (n > 0) {
                hot.drain(n, IFluidHandler.FluidAction.EXECUTE);
                cold.fill(new FluidStack(ModFluids.PRIMARY_COOLANT_COLD.get(), n),
                        IFluidHandler.FluidAction.EXECUTE);
                steps = n;
                notifyUpdate();
            }
            // Smooth toward this step's rate, including zero, so the flow winds
            // down once the hot supply stops.
            hotFlow += (steps * 4.0f - hotFlow) * 0.25f;
            // From rest with steady 100 mB steps the target is 400 mB/s, and the flow goes 0 → 100
            // → 175 → 231.25; at 100 the fraction is 0.25 and heat is round(4.5) = 5. Heat first
            // turns nonzero at about 11.1 mB/s, where fraction × 18 reaches 0.5.
            int newHeat = Math.min(MAX_HEAT,
                    Math.round(fraction() * MAX_HEAT));
            // Refresh the generated rotation when the smoothed flow moves
            // materially, not only on coarse 0..18 heat steps.
            if (Math.abs(fraction() - lastFraction) > 0.02f) {
                // A 0.02 change equals 8 mB/s of smoothed flow; below that, rotation is not
                // refreshed.
                lastFraction = fraction();
                updateGeneratedRotation();
            }
            if (newHeat != heat) {
                // Reward nearby players when the boiler heats up from cold.
                if (heat == 0 && level instanceof ServerLevel sl) {
                    Radiation.awardNear(sl, pos, 24, "first_steam");
                }
                heat = newHeat;
                // Heat is assigned before the refresh so the new speed and capacity see it;
                // crossing to or from zero switches rotation on or off.
                updateGeneratedRotation();
                setChanged();
                // Sends the block update so clients receive the new heat in the synced data.
                level.sendBlockUpdated(pos, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
                // Let a Create tank sitting on top recalculate its boiler heat.
                if (level.getBlockEntity(pos.above()) instanceof FluidTankBlockEntity tank) {
                    tank.updateBoilerTemperature();
                }
            }
        }

        // Cold coolant is pushed every 2 ticks, independent of the 5-tick conversion.
        if (t % 2 == 0) pushCold(level, pos);
    }

    /** Pushes cold coolant into neighbouring fluid handlers, skipping the top
     *  and any side that recently delivered hot coolant. */
    private void pushCold(Level level, BlockPos pos) {
        if (cold.isEmpty()) return;
        for (Direction d : Direction.values()) {
            if (d == Direction.UP) continue;
            // A side is skipped for 60 ticks (3 seconds) after it last delivered hot coolant.
            if (level.getGameTime() - hotInAt[d.ordinal()] < 60) continue; // hot-in window
            var target = level.getCapability(Capabilities.FluidHandler.BLOCK,
                    pos.relative(d), d.getOpposite());
            if (target == null) continue;
            // Each neighbour is offered up to 2,000 mB as a simulation first, then only the amount
            // it accepted is drained, so a partial fill loses nothing.
            var offer = cold.drain(PUSH_PER_TICK, IFluidHandler.FluidAction.SIMULATE);
            // Stops once the cold tank empties partway through the sides.
            if (offer.isEmpty()) return;
            int moved = target.fill(offer, IFluidHandler.FluidAction.EXECUTE);
            if (moved > 0) {
                cold.drain(moved, IFluidHandler.FluidAction.EXECUTE);
                notifyUpdate();
            }
        }
    }

    @Override
    public int radioactiveVolume() {
        // Hot and cold coolant both count; this sum feeds emission and the spill check in
        // MachineBlock.
        return hot.getFluidAmount() + cold.getFluidAmount();
    }

    @Override
    public RadioSources.Emission emission() {
        int mb = radioactiveVolume();
        // Empty tanks emit nothing; otherwise the first emission value scales linearly with total
        // volume.
        return mb <= 0 ? RadioSources.Emission.NONE
                : new RadioSources.Emission(mb * 200_000.0, 0L, 0.0, 0.20, 0.30, false);
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        // The super call keeps Create's kinetic lines above the coolant rows; returning true tells
        // Create to show the tooltip.
        super.addToGoggleTooltip(tooltip, isPlayerSneaking);
        tooltip.add(Component.literal("    ")
                .append(Component.translatable("block.goingnuclear.steam_generator")));
        tooltip.add(row("tank.goingnuclear.primary_hot",
                hot.getFluidAmount() + " mB", ChatFormatting.RED));
        tooltip.add(row("tank.goingnuclear.primary_cold",
                cold.getFluidAmount() + " mB", ChatFormatting.AQUA));
        tooltip.add(row("tank.goingnuclear.hot_flow",
                String.format("%.0f mB/s", hotFlow), ChatFormatting.GOLD));
        tooltip.add(row("tank.goingnuclear.boiler_heat", String.valueOf(heat),
                heat > 0 ? ChatFormatting.GREEN : ChatFormatting.GRAY));
        return true;
    }

    /**
     * One indented row: a gray translated label, then the value in the given colour.
     */
    private static Component row(String key, String value, ChatFormatting color) {
        return Component.literal("     ")
                .append(Component.translatable(key).withStyle(ChatFormatting.GRAY))
                .append(Component.literal(": " + value).withStyle(color));
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        // The same data goes to disk and to client packets, so the tooltip and client-side speed
        // see the same tanks, heat and flow.
        super.write(tag, registries, clientPacket);
        CompoundTag ht = new CompoundTag();
        hot.writeToNBT(registries, ht);
        tag.put("Hot", ht);
        CompoundTag ct = new CompoundTag();
        cold.writeToNBT(registries, ct);
        tag.put("Cold", ct);
        tag.putInt("Heat", heat);
        tag.putFloat("Flow", hotFlow);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        hot.readFromNBT(registries, tag.getCompound("Hot"));
        cold.readFromNBT(registries, tag.getCompound("Cold"));
        // lastFraction is not stored, so after loading, the first step whose fraction differs from
        // zero by more than 0.02 refreshes rotation.
        heat = tag.getInt("Heat");
        hotFlow = tag.getFloat("Flow");
    }
}
