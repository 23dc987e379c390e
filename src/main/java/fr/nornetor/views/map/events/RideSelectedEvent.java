/*
 * Wraps a single Ride object in a public field.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.rides.Ride;

public class RideSelectedEvent {
    public Ride ride;
    public RideSelectedEvent(Ride ride) {
        this.ride = ride;
    }
}
