// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

/**
 * The use-on hook always returns PASS, as Minecraft's default does.
 */
public class Item {
    public Item(Properties props) {}
    public InteractionResult useOn(UseOnContext ctx) { return InteractionResult.PASS; }
    /**
     * Holds no settings here, unlike Minecraft's properties builder.
     */
    public static class Properties {}
}
