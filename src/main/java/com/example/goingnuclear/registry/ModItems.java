/*
 * Registers the Reactor Creator with default item properties.
 */
package com.example.goingnuclear.registry;

import com.example.goingnuclear.GoingNuclear;
import com.example.goingnuclear.item.ReactorCreatorItem;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, GoingNuclear.MODID);

    /**
     * Used on a block, it builds a reactor there; on the client it places nothing, as the test
     * checks.
     */
    public static final DeferredHolder<Item, ReactorCreatorItem> REACTOR_CREATOR =
            ITEMS.register("reactor_creator", () -> new ReactorCreatorItem(new Item.Properties()));
}
