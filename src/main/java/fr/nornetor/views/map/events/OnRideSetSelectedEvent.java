/*
 * Holds a RideSet or just its id, depending on the constructor; the field that is not supplied
 * stays null.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.rides.RideSet;

public class OnRideSetSelectedEvent {
    public Long rideSetId;
    public RideSet rideSet;

    public OnRideSetSelectedEvent(RideSet rideSet) {
        this.rideSet = rideSet;
    }

    public OnRideSetSelectedEvent(long rideSetId) {
        this.rideSetId = rideSetId;
    }
}
