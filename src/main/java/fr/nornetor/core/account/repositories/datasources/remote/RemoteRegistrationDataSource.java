/*
 * Asynchronous registration from an email and password, reporting a User through the given
 * NornetorCallback.
 */
package fr.nornetor.core.account.repositories.datasources.remote;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.user.User;

public interface RemoteRegistrationDataSource {

    /**
     * Registers with Nornetor.
     */
    void registerWithNornetor(String email, String password, NornetorCallback<User> callback);
}
