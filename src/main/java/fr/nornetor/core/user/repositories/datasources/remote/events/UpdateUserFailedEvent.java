/*
 * Wraps a failed user update in an event by handing its ClientFailure unchanged to the
 * ClientFailureEvent base.
 */
package fr.nornetor.core.user.repositories.datasources.remote.events;

import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.events.ClientFailureEvent;

public class UpdateUserFailedEvent extends ClientFailureEvent {

    public UpdateUserFailedEvent(ClientFailure event) {
        super(event);
    }
}
