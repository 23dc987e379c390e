/*
 * Event for a failed logout, passing its ClientFailure to ClientFailureEvent the same way login
 * failures do.
 */
package fr.nornetor.core.account.repositories.datasources.remote.events;

import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.events.ClientFailureEvent;

public class OnLogoutFailedEvent extends ClientFailureEvent {
    public OnLogoutFailedEvent(ClientFailure clientFailure) {
        super(clientFailure);
    }
}
