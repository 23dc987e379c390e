/*
 * Carries one UserTrip, stored as given in a public field.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.usertrips.UserTrip;

public class OnUserTripSelectedEvent {
    public UserTrip userTrip;

    public OnUserTripSelectedEvent(UserTrip userTrip) {
        this.userTrip = userTrip;
    }
}
