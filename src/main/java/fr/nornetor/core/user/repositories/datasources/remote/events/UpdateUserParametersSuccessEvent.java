/*
 * Event carrying the UserParameters returned by a successful update call.
 */
package fr.nornetor.core.user.repositories.datasources.remote.events;

import fr.nornetor.core.user.UserParameters;

public class UpdateUserParametersSuccessEvent {

    /**
     * The field is public and not final, so a subscriber can replace it.
     */
    public UserParameters parameters;

    public UpdateUserParametersSuccessEvent(UserParameters parameters) {
        this.parameters = parameters;
    }
}
