// Stand-in for Minecraft.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public record UseOnContext(Level getLevel, ServerPlayer getPlayer, BlockPos getClickedPos, Direction getClickedFace) {}
