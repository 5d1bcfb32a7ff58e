// Stand-in for Create: no kinetic network, only what it generates.
package com.simibubi.create.content.kinetics.base;

import java.util.List;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class GeneratingKineticBlockEntity extends BlockEntity {
    protected float lastCapacityProvided;
    private float speed;

    public GeneratingKineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    public float getGeneratedSpeed() { return 0; }
    public float calculateAddedStressCapacity() { return lastCapacityProvided; }
    /**
     * Sets speed straight from getGeneratedSpeed, whereas in Create the speed comes through the
     * kinetic network.
     */
    public void updateGeneratedRotation() { speed = getGeneratedSpeed(); calculateAddedStressCapacity(); }
    public float getSpeed() { return speed; }
    public void tick() {}
    public void notifyUpdate() { setChanged(); }
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) { return false; }
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {}
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {}
}
