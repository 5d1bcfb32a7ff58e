/*
 * The port roles a reactor nozzle's mode can take, saved in lower case, so HOT_LEG becomes
 * hot_leg.
 */
package com.example.goingnuclear.reactor;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum ReactorPortKind implements StringRepresentable {
    WASTE, FUEL, RELIEF, HOT_LEG, COLD_LEG;

    @Override
    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
