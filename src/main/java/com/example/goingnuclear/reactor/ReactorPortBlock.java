/*
 * A plain block whose state holds a ReactorPortKind mode, one state per port kind.
 */
package com.example.goingnuclear.reactor;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class ReactorPortBlock extends Block {
    public static final EnumProperty<ReactorPortKind> MODE = EnumProperty.create("mode", ReactorPortKind.class);

    public ReactorPortBlock(Properties props) {
        super(props);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this, reading or setting MODE on this block's states throws.
        builder.add(MODE);
    }
}
