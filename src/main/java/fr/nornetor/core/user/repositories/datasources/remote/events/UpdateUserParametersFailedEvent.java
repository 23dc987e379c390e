/*
 * Event for a failed update of user parameters, which passes its ClientFailure straight to the
 * ClientFailureEvent base class.
 */
package fr.nornetor.core.user.repositories.datasources.remote.events;

import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.events.ClientFailureEvent;

public class UpdateUserParametersFailedEvent extends ClientFailureEvent {

    public UpdateUserParametersFailedEvent(ClientFailure event) {
        super(event);
    }
}
