/*
 * Keeps user options in shared preferences at all times and, while an account is connected, also
 * on the user held by AccountManager and on the server through UserClient. Reading prefers the
 * connected user's options and falls back to shared preferences when no user is connected or the
 * user has no options. Saving writes the local copies first and then sends the server request
 * asynchronously.
 */
package fr.nornetor.core.user.managers;

import android.content.Context;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.user.User;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.utils.UserOptionsUtils;
import fr.nornetor.core.user.webservices.UserClient;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

public class SharedPrefsUserOptionsManager implements UserOptionsManager {

    public Context context;
    public SharedPreferencesRepository prefs;
    public AccountManager accountManager;
    public UserClient userClient;

    public SharedPrefsUserOptionsManager(Context context, SharedPreferencesRepository prefs, AccountManager accountManager,
                                         UserClient userClient) {
        this.context = context;
        this.prefs = prefs;
        this.accountManager = accountManager;
        this.userClient = userClient;
    }

    @Override
    public UserOptions getUserOptions() {

        // The && stops at isUserConnected, so getUser is only called for a connected account.
        if (accountManager.isUserConnected() && accountManager.getUser().getOptions() != null) {
            return accountManager.getUser().getOptions();
        } else {
            return UserOptionsUtils.fromSharedPrefs(context, prefs);
        }
    }

    @Override
    public void saveUserOptions(UserOptions options) {
        // Save in shared prefs
        UserOptionsUtils.toSharedPrefs(context, prefs, options);

        // Save in user JSON if user's connected
        if (accountManager.isUserConnected()) {
            User user = accountManager.getUser();
            user.setOptions(options);
            // Storing the user before the network call means getUserOptions returns the new
            // options at once, whatever the server later answers.
            accountManager.saveUser(user);

            // On failure only a warning is logged, with no retry, so the local copies keep the new
            // options even if the server still has the old ones.
            userClient.updateUserOptions(accountManager.getUser(), options, new NornetorCallback<UserOptions>() {
                @Override
                public void onSuccess(UserOptions userOptions) {

                }

                @Override
                public void onFailure(ClientFailure failure) {
                    Logs.warn(this, "User options could not be saved");
                }
            });
        }
    }
}
