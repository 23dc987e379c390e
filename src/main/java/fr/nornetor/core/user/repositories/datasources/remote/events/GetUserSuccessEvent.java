/*
 * Event carrying the User returned by a successful get-user call, in a public field.
 */
package fr.nornetor.core.user.repositories.datasources.remote.events;

import fr.nornetor.core.user.User;

public class GetUserSuccessEvent {

    public User user;

    public GetUserSuccessEvent(User user) {
        this.user = user;
    }
}
