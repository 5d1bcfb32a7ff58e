/*
 * Generic block for machines that each own one block entity type. It creates that entity, renders
 * its model with a fixed shape, and attaches the optional ticker only on the server. When the
 * block is replaced by a different block, a block entity implementing Spillable is asked for its
 * radioactive volume, and at 125 mB or more the contents spill as contamination before the entity
 * is removed.
 */
package com.example.goingnuclear.machine;

import com.example.goingnuclear.hazard.Contamination;
import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * Shared block for machines with their own block entity, a fixed shape and an
 * optional server-side ticker.
 */
public class MachineBlock<T extends BlockEntity> extends BaseEntityBlock {

    /**
     * Read through get() only when an entity or ticker is needed.
     */
    private final Supplier<BlockEntityType<T>> type;
    private final @Nullable BlockEntityTicker<T> serverTicker;
    private final VoxelShape shape;

    public MachineBlock(BlockBehaviour.Properties props, Supplier<BlockEntityType<T>> type,
            @Nullable BlockEntityTicker<T> serverTicker, VoxelShape shape) {
        super(props);
        this.type = type;
        this.serverTicker = serverTicker;
        this.shape = shape;
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // Unit codec that yields this instance; the block carries no serialised configuration.
        return MapCodec.unit(this);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level,
            BlockPos pos, CollisionContext ctx) {
        return shape;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each call creates a fresh entity of the supplied type.
        return type.get().create(pos, state);
    }

    @Override
    public <E extends BlockEntity> @Nullable BlockEntityTicker<E> getTicker(
            Level level, BlockState state, BlockEntityType<E> given) {
        // Null means no ticking: clients never tick, and a machine built without a ticker never
        // ticks on either side.
        if (level.isClientSide || serverTicker == null) return null;
        // createTickerHelper gives null when the requested type differs from this block's type,
        // which keeps the ticker cast valid.
        return createTickerHelper(given, type.get(), serverTicker);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos,
            BlockState newState, boolean moved) {
        // Breaking a machine that holds enough radioactive fluid spills it.
        if (!state.is(newState.getBlock()) && level instanceof ServerLevel sl
                && level.getBlockEntity(pos) instanceof Spillable s) {
            // Volume is read here, before super.onRemove removes the block entity once the block
            // changes.
            int mb = s.radioactiveVolume();
            if (mb >= 125) Contamination.spill(sl, pos, mb);
        }
        super.onRemove(state, level, pos, newState, moved);
    }
}
