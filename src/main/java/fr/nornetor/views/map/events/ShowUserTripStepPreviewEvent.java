/*
 * Wraps one user trip step in a public, non-final field that the constructor sets.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.usertrips.UserTripStep;

public class ShowUserTripStepPreviewEvent {
    public ShowUserTripStepPreviewEvent(UserTripStep userTripStep) {
        this.userTripStep = userTripStep;
    }

    public UserTripStep userTripStep;
}
