package fr.nornetor.core.account.webservices;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.user.User;

/**
 * Each login reports either to a callback or through bus events. The Facebook, Firebase and Google
 * Plus methods here take no callback, so their results arrive only as events.
 * AuthenticationClientRetrofit adds overloads that take a callback. There, logout fails at once
 * when no authorization token is stored.
 */
public interface AuthenticationClient {

    /**
     * Login with Nornetor account (email and password)
     * This call will automatically query and store the authorization token in HTTP headers.
     * <p>
     * Events posted:
     * - {@link OnUserAccountUpdatedEvent}
     * <p>
     * Events posted on failure:
     * - {@link OnLoginFailedEvent}
     *
     * @param email    the user email
     * @param password the user password
     */
    void loginWithNornetor(String email, String password, NornetorCallback<User> callback);

    /**
     * Login with Facebook authorization token
     * This call will automatically query and store the authorization token in HTTP headers.
     * <p>
     * Events posted:
     * - {@link OnUserAccountUpdatedEvent}
     * <p>
     * Events posted on failure:
     * - {@link OnLoginFailedEvent}
     *
     * @param fbAuthorizationToken facebook authorization token
     */
    void loginWithFacebook(String fbAuthorizationToken);

    /**
     * Login with Firebase.
     *
     * @param firebaseAuthorizationToken The Firebase token
     */
    void loginWithFirebase(String firebaseAuthorizationToken);

    /**
     * Login with Google + authorization token
     * This call will automatically query and store the authorization token in HTTP headers.
     * <p>
     * Events posted:
     * - {@link OnUserAccountUpdatedEvent}
     * <p>
     * Events posted on failure:
     * - {@link OnLoginFailedEvent}
     *
     * @param googleAuthorizationToken Google+ authorization token
     */
    void loginWithGooglePlus(String googleAuthorizationToken);

    /**
     * Logout. This will unset the user in the account manager.
     * <p>
     * Events posted in case of success:
     * - {@link OnUserAccountUpdatedEvent}
     * <p>
     * Events posted in case of failure:
     * - {@link OnLogoutFailedEvent}
     */
    void logout(NornetorCallback callback);
}
