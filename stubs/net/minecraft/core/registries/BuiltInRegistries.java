// Stand-in for Minecraft.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;

public final class BuiltInRegistries {
    public static final Map<ResourceLocation, Block> BLOCK = new HashMap<>() {
        public Block get(Object id) { return getOrDefault(id, Blocks.AIR); }
    };
    /**
     * Missing ids give null here, where Minecraft's item registry gives air.
     */
    public static final Map<ResourceLocation, Item> ITEM = new HashMap<>();
    public static final Map<ResourceLocation, Fluid> FLUID = new HashMap<>();
    public static final Map<ResourceLocation, BlockEntityType<?>> BLOCK_ENTITY_TYPE = new HashMap<>();
}
