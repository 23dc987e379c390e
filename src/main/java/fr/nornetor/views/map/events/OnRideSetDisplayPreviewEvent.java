/*
 * Wraps a single RideSet, stored by reference in a public field.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.rides.RideSet;

public class OnRideSetDisplayPreviewEvent {
    public RideSet rideSet;

    public OnRideSetDisplayPreviewEvent(RideSet rideSet) {
        this.rideSet = rideSet;
    }
}
