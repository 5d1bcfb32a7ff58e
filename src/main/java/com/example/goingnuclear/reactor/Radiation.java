package com.example.goingnuclear.reactor;

import com.example.goingnuclear.GoingNuclear;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public final class Radiation {
    /** Awards goingnuclear:name to each player within radius blocks of pos. */
    public static void awardNear(ServerLevel level, BlockPos pos, int radius, String name) {
        var adv = level.getServer().getAdvancements()
                .get(ResourceLocation.fromNamespaceAndPath(GoingNuclear.MODID, name));
        if (adv == null) return;
        for (ServerPlayer p : level.players()) {
            // "code" is the advancement's only criterion.
            if (p.blockPosition().closerThan(pos, radius)) p.getAdvancements().award(adv, "code");
        }
    }
}
