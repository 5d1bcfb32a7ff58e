// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

/**
 * Lacks NeoForge's register methods.
 */
public class RegisterEvent extends net.neoforged.bus.api.Event {
    final java.util.Map<?, ?> registry;

    public RegisterEvent(java.util.Map<?, ?> registry) { this.registry = registry; }
}
