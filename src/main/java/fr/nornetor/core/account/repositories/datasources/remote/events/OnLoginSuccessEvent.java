/*
 * Event whose final field holds the User of a successful login.
 */
package fr.nornetor.core.account.repositories.datasources.remote.events;

import fr.nornetor.core.user.User;

public class OnLoginSuccessEvent {

    public final User user;

    public OnLoginSuccessEvent(User user) {
        this.user = user;
    }
}
