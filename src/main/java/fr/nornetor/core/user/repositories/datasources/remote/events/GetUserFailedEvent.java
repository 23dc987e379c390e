/*
 * Event for a failed get-user call, which passes its ClientFailure straight to the
 * ClientFailureEvent base class.
 */
package fr.nornetor.core.user.repositories.datasources.remote.events;

import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.events.ClientFailureEvent;

public class GetUserFailedEvent extends ClientFailureEvent {

    public GetUserFailedEvent(ClientFailure event) {
        super(event);
    }
}
