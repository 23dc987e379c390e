/*
 * Wraps one ride in a final field that cannot change after construction.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.rides.Ride;

public class ShowRideDetailsEvent {
    public final Ride ride;

    public ShowRideDetailsEvent(Ride ride) {
        this.ride = ride;
    }
}
