/*
 * Event carrying the User that a successful user update produced.
 */
package fr.nornetor.core.user.repositories.datasources.remote.events;

import fr.nornetor.core.user.User;

public class UpdateUserSuccessEvent {

    public User user;

    public UpdateUserSuccessEvent(User user) {
        this.user = user;
    }
}
