package fr.nornetor.core.account.webservices;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.user.User;

public interface RegistrationClient {

    /**
     * Registers a Nornetor account (email and password) and stores the user and its authorization
     * token.
     */
    void registerWithNornetor(String email, String password, NornetorCallback<User> callback);
}
