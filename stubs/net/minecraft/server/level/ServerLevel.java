// Stand-in for Minecraft: the level is also its server and its data storage.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

public class ServerLevel extends Level {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<String, SavedData> loaded = new HashMap<>();

    public ServerLevel() { super(false); }
    public List<ServerPlayer> players() { return players; }
    public ServerLevel getServer() { return this; }
    public ServerLevel getAdvancements() { return this; }
    public ServerLevel getDataStorage() { return this; }

    public ResourceLocation get(ResourceLocation id) {
        return getClass().getResource("/data/" + id.namespace() + "/advancement/" + id.path() + ".json") == null ? null : id;
    }

    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        // Always constructs new data and never calls the factory's loader, whereas Minecraft first
        // reads the saved file.
        return (T) loaded.computeIfAbsent(name, n -> factory.constructor().get());
    }
}
