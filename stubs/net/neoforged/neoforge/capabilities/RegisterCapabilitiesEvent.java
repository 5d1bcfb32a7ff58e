// Stand-in for NeoForge.
package net.neoforged.neoforge.capabilities;

import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.entity.*;

public class RegisterCapabilitiesEvent extends net.neoforged.bus.api.Event {
    public <T, C, E extends BlockEntity> void registerBlockEntity(Map<BlockEntityType<?>, BiFunction<BlockEntity, C, T>> cap,
            BlockEntityType<E> type, BiFunction<? super E, C, T> provider) {
        // Re-registering replaces the provider; NeoForge keeps both.
        cap.put(type, (BiFunction<BlockEntity, C, T>) provider);
    }
}
