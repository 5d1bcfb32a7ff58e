// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public record DeferredRegister<T>(Map<ResourceLocation, T> registry, String namespace, List<Runnable> entries) {
    public static <T> DeferredRegister<T> create(Map<ResourceLocation, T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace, new ArrayList<>());
    }

    public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, e -> { if (e.registry == registry) entries.forEach(Runnable::run); }); }

    /**
     * A repeated name is accepted here, and its later factory overwrites the entry, where NeoForge
     * throws.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
        DeferredHolder<T, I> holder = new DeferredHolder<>();
        entries.add(() -> registry.put(ResourceLocation.fromNamespaceAndPath(namespace, name), holder.value = factory.get()));
        return holder;
    }
}
