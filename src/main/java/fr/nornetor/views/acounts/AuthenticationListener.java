/*
 * Callback interface notified after a user signs in, with the sign-in method used.
 */
package fr.nornetor.views.acounts;

import fr.nornetor.views.acounts.utils.AuthenticationMethod;

public interface AuthenticationListener {

    void onUserAuthenticated(AuthenticationMethod authenticationMethod);
}
