package com.example.goingnuclear.machine;

public interface Spillable {
    /** mB of radioactive fluid held. */
    int radioactiveVolume();
}
