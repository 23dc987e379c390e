/*
 * Wraps a ClientFailure in its own event type, so failed bike station availability requests can be
 * told apart from other client failures.
 */
package fr.nornetor.core.bikestations.repositories.datasources.remote.events;

import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.events.ClientFailureEvent;

public final class GetBikeStationAvailabilityFailedEvent extends ClientFailureEvent {
    public GetBikeStationAvailabilityFailedEvent(ClientFailure clientFailure) {
        super(clientFailure);
    }
}
