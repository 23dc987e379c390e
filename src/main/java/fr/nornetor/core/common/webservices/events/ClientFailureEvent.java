package fr.nornetor.core.common.webservices.events;

import fr.nornetor.core.common.webservices.ClientFailure;

/**
 * Mutable holder for one ClientFailure, set either at construction or later through setFailure.
 */
public class ClientFailureEvent {

    public ClientFailure failure;

    public final ClientFailure getFailure () {
        return failure;
    }

    public final void setFailure (ClientFailure failure) {
        this.failure = failure;
    }

    public ClientFailureEvent (ClientFailure failure) {
        this.failure = failure;
    }

    /**
     * Leaves failure null until setFailure is called.
     */
    public ClientFailureEvent () {}

}
