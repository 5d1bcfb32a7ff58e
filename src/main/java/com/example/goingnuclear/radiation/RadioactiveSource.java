/*
 * Implementers report their radiation as one RadioSources.Emission.
 */
package com.example.goingnuclear.radiation;

public interface RadioactiveSource {
    RadioSources.Emission emission();
}
