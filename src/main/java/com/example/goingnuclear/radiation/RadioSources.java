/*
 * Holds the Emission record; NONE is zero throughout, without neutrons.
 */
package com.example.goingnuclear.radiation;

public final class RadioSources {
    public record Emission(double activity, long ticks, double alpha, double beta, double gamma, boolean neutrons) {
        public static final Emission NONE = new Emission(0, 0, 0, 0, 0, false);
    }
}
