// Stand-in for Minecraft's player.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public record ServerPlayer(BlockPos blockPosition, List<Component> messages, Set<ResourceLocation> advancements) {
    public ServerPlayer(BlockPos pos) { this(pos, new ArrayList<>(), new HashSet<>()); }
    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }
    public ServerPlayer getAdvancements() { return this; }
    /**
     * Ignores the criterion and grants the whole advancement at once.
     */
    public boolean award(ResourceLocation advancement, String criterion) { return advancements.add(advancement); }
}
