package fr.nornetor.views.map.events;

import fr.nornetor.core.rides.RideStep;

/**
 * A ride step was picked, on the map or from its notification; the step may be null when the
 * notification carried none.
 */
public class OnRideStepSelectedEvent {
    public RideStep rideStep;

    public OnRideStepSelectedEvent(RideStep rideStep) {
        this.rideStep = rideStep;
    }
}
