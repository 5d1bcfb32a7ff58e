// Stand-in for Minecraft, with NeoForge's capability look-up.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import java.util.function.BiFunction;

public class Level {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> entities = new LinkedHashMap<>();
    private long time;

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public long getGameTime() { return time; }
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity getBlockEntity(BlockPos pos) { return entities.get(pos); }
    public void removeBlockEntity(BlockPos pos) { entities.remove(pos); }
    /**
     * Does nothing here, whereas Minecraft sends the change to clients.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState old, BlockState now, int flags) {}

    /**
     * The flags argument is ignored here, whereas Minecraft uses it to choose which neighbour and
     * client updates follow the change.
     */
    public void setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        states.put(pos, state);
        old.onRemove(this, pos, state, false); // while the old block entity still stands
        if (state.getBlock() instanceof BaseEntityBlock b && !entities.containsKey(pos)) {
            entities.put(pos, b.newBlockEntity(pos, state));
            entities.get(pos).setLevel(this);
        }
    }

    public <T, C> T getCapability(Map<BlockEntityType<?>, BiFunction<BlockEntity, C, T>> cap, BlockPos pos, C context) {
        BlockEntity be = entities.get(pos);
        return be != null && cap.containsKey(be.getType()) ? cap.get(be.getType()).apply(be, context) : null;
    }

    public void tick() {
        time++;
        for (BlockEntity be : List.copyOf(entities.values())) {
            BlockState state = getBlockState(be.getBlockPos());
            BlockEntityTicker<BlockEntity> ticker = ((BaseEntityBlock) state.getBlock())
                    .getTicker(this, state, (BlockEntityType<BlockEntity>) be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
        }
    }
}
