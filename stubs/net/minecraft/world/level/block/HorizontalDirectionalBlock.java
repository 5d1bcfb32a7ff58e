// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public abstract class HorizontalDirectionalBlock {
    /**
     * Allows all six directions here, unlike Minecraft's four horizontal ones.
     */
    public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", Direction.class);
}
