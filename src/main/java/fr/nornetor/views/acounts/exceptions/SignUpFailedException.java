/*
 * Wraps a ClientFailure in a ClientFailureException tagged "SignUpFailed", so failed sign-ups can
 * be caught as their own type.
 */
package fr.nornetor.views.acounts.exceptions;

import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.events.ClientFailureException;

public class SignUpFailedException extends ClientFailureException {
    public SignUpFailedException(ClientFailure clientFailure) {
        super("SignUpFailed", clientFailure);
    }
}
