/*
 * Keeps user options in shared preferences on the device and, when an account is connected, also
 * on the user object and the server. Reads prefer the connected account's options and fall back to
 * preferences, so every save writes preferences first to keep that fallback current. The server
 * update does not block the save: its success is ignored and a failure is only logged.
 */
package fr.nornetor.core.user.repositories;

import android.content.Context;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.user.User;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.user.utils.UserOptionsUtils;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

public class SharedPrefsUserOptionsRepository implements UserOptionsRepository {
    public final Context context;
    public final SharedPreferencesRepository prefs;
    public final AccountRepository accountRepository;
    public final RemoteUserDataSource remoteUserDataSource;

    public SharedPrefsUserOptionsRepository(Context context,
                                            SharedPreferencesRepository prefs,
                                            AccountRepository accountRepository,
                                            RemoteUserDataSource remoteUserDataSource) {
        this.context = context;
        this.prefs = prefs;
        this.accountRepository = accountRepository;
        this.remoteUserDataSource = remoteUserDataSource;
    }

    @Override
    public UserOptions getUserOptions() {
        // The account copy is used only when a user is connected and its options are not null. For
        // example, a connected user whose options are null still gets the values stored in
        // preferences.
        if (accountRepository.isUserConnected() && accountRepository.getUser().getOptions() != null) {
            return accountRepository.getUser().getOptions();
        } else {
            return UserOptionsUtils.fromSharedPrefs(context, prefs);
        }
    }

    @Override
    public void saveUserOptions(UserOptions userOptions) {
        // Update locally.
        UserOptionsUtils.toSharedPrefs(context, prefs, userOptions);
        
        // Preferences are already updated at this point, so a save made while logged out ends here
        // and later reads pick it up.
        if (accountRepository.isUserConnected()) {
            // Update the user account locally.
            User user = accountRepository.getUser();
            user.setOptions(userOptions);
            accountRepository.saveUser(user);

            // Update on server.
            remoteUserDataSource.updateUserOptions(accountRepository.getUser(), userOptions, new NornetorCallback<UserOptions>() {
                @Override
                public void onSuccess(UserOptions result) { }

                @Override
                public void onFailure(ClientFailure failure) {
                    // Network or server error.
                    Logs.warn(SharedPrefsUserOptionsRepository.this, "Unable to update user options on server: " + failure);
                }
            });
        }


    }
}
