/*
 * Carries the chosen BikeType in a single mutable field.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.views.map.utils.BikeType;

public class OnBikeTypeSelectedEvent {
    public BikeType bikeType;

    public OnBikeTypeSelectedEvent(BikeType type) {
        this.bikeType = type;
    }
}
