/*
 * Registers the mod's two block entity types, each valid on exactly one block. Their suppliers
 * read the ModBlocks holders, so they must run only after the block registry is filled. The
 * holders here feed the capability listener in GoingNuclear and the MachineBlock constructors in
 * ModBlocks.
 */
package com.example.goingnuclear.registry;

import com.example.goingnuclear.GoingNuclear;
import com.example.goingnuclear.machine.SteamGeneratorBlockEntity;
import com.example.goingnuclear.reactor.ReactorControllerBlockEntity;

import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, GoingNuclear.MODID);

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SteamGeneratorBlockEntity>> STEAM_GENERATOR =
            BLOCK_ENTITIES.register("steam_generator", () -> new BlockEntityType<>(
                    SteamGeneratorBlockEntity::new, Set.of(ModBlocks.STEAM_GENERATOR.get()), null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ReactorControllerBlockEntity>> REACTOR_CONTROLLER =
            BLOCK_ENTITIES.register("reactor_controller", () -> new BlockEntityType<>(
                    ReactorControllerBlockEntity::new, Set.of(ModBlocks.REACTOR_CONTROLLER.get()), null));
}
