/*
 * Carries a single ride in a public field that stays reassignable after construction.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.rides.Ride;

public class ShowRideSetStepPreviewEvent {
    public Ride ride;

    public ShowRideSetStepPreviewEvent(Ride ride) {
        this.ride = ride;
    }

}
