/*
 * Event carrying the ClientFailure of a failed login; ClientFailureEvent is left to store it.
 */
package fr.nornetor.core.account.repositories.datasources.remote.events;

import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.events.ClientFailureEvent;

public class OnLoginFailedEvent extends ClientFailureEvent {
    public OnLoginFailedEvent(ClientFailure clientFailure) {
        super(clientFailure);
    }
}
