/*
 * Wraps the user trip step that was selected, in a public, non-final field that the constructor
 * sets.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.usertrips.UserTripStep;

public class UserTripStepSelectedEvent {
    public UserTripStepSelectedEvent(UserTripStep userTripStep) {
        this.userTripStep = userTripStep;
    }

    public UserTripStep userTripStep;
}
