/*
 * Keeps, for each level, the mB of radioactive fluid spilled at each block, saved under the name
 * goingnuclear_contamination. spill finds or creates the record through get, adds to it and marks
 * it dirty. save writes one int per position, keyed by the packed long in decimal, and load parses
 * those keys back.
 */
package com.example.goingnuclear.hazard;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/** Radioactive fluid spilled in a level, mB by packed position. */
public class Contamination extends SavedData {
    private final Map<Long, Integer> spilled = new HashMap<>();

    public static void spill(ServerLevel level, BlockPos pos, int mB) {
        Contamination c = get(level);
        // Repeated spills add up: 100 mB and then 25 mB at one block give 125.
        c.spilled.merge(pos.asLong(), mB, Integer::sum);
        c.setDirty();
    }

    public static Contamination get(ServerLevel level) {
        return level.getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(Contamination::new, Contamination::load, null), "goingnuclear_contamination");
    }

    public int volumeAt(BlockPos pos) {
        return spilled.getOrDefault(pos.asLong(), 0);
    }

    private static Contamination load(CompoundTag tag, HolderLookup.Provider registries) {
        Contamination c = new Contamination();
        // Each key must be a decimal long, as save writes it; any other key makes parseLong throw.
        for (String key : tag.getAllKeys()) c.spilled.put(Long.parseLong(key), tag.getInt(key));
        return c;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        spilled.forEach((packed, mB) -> tag.putInt(packed.toString(), mB));
        return tag;
    }
}
