// Stand-in for Create's mod class.
package com.simibubi.create;

import com.mojang.serialization.MapCodec;
import com.simibubi.create.content.fluids.tank.FluidTankBlockEntity;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.*;
import static net.minecraft.core.registries.BuiltInRegistries.BLOCK;

public class Create {
    /**
     * The tank type is bound to no block here, while Create binds it to its fluid tank blocks.
     */
    public static final BlockEntityType<FluidTankBlockEntity> FLUID_TANK = new BlockEntityType<>(FluidTankBlockEntity::new, Set.of(), null);

    public Create(IEventBus bus) {
        put("industrial_iron_block", new Block(Block.Properties.of()));
        put("shaft", new Block(Block.Properties.of()) {
            protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(BlockStateProperties.AXIS); }
        });
        put("fluid_tank", new BaseEntityBlock(Block.Properties.of()) {
            protected MapCodec<BaseEntityBlock> codec() { return MapCodec.unit(this); }
            public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new FluidTankBlockEntity(pos, state); }
        });
        bus.addListener(RegisterCapabilitiesEvent.class,
                e -> e.registerBlockEntity(Capabilities.FluidHandler.BLOCK, FLUID_TANK, (tank, side) -> tank.tank));
    }

    private static void put(String path, Block block) { BLOCK.put(ResourceLocation.fromNamespaceAndPath("create", path), block); }
}
