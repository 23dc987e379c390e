package fr.nornetor.core.account.repositories.datasources.remote;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.user.User;

/**
 * Only loginWithNornetor and logout take a callback; the token-based logins take none.
 */
public interface RemoteAuthenticationDataSource {
    void loginWithNornetor(String email, String password, NornetorCallback<User> callback);
    void loginWithFacebook(String accessToken);
    void loginWithFirebase(String firebaseToken);
    void loginWithGooglePlus(String accessToken);
    void logout(NornetorCallback<?> callback);
}
