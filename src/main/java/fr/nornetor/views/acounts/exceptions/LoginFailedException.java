/*
 * Wraps a ClientFailure in a ClientFailureException tagged "LoginFailed", giving failed logins
 * their own exception type.
 */
package fr.nornetor.views.acounts.exceptions;

import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.events.ClientFailureException;

public class LoginFailedException extends ClientFailureException {
    public LoginFailedException(ClientFailure clientFailure) {
        super("LoginFailed", clientFailure);
    }
}
