/*
 * Refreshes user places from the server through UserPlaceClient when the account feature allows
 * it. refresh checks isAvailable and then either starts the network request or reports completion
 * at once. Every path calls the listener's onDataRefreshed: the unavailable case, and both success
 * and failure of the request. Dependencies arrive through the constructor and are kept as public
 * fields.
 */
package fr.nornetor.core.userplaces.managers;

import android.content.Context;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.common.managers.RefreshableDataManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.RefreshDataNornetorCallback;
import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository;
import fr.nornetor.core.userplaces.webservices.UserPlaceClient;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.List;

public class SimpleUserPlaceManager implements UserPlaceManager {
    public Context context;
    public SharedPreferencesRepository prefs;
    public AccountManager accountManager;
    public UserPlaceClient userPlaceClient;
    public UserPlaceRepository userPlaceRepository;

    public SimpleUserPlaceManager(Context context, SharedPreferencesRepository prefs, AccountManager accountManager, UserPlaceClient userPlaceClient, UserPlaceRepository userPlaceRepository) {
        this.context = context;
        this.prefs = prefs;
        this.accountManager = accountManager;
        this.userPlaceClient = userPlaceClient;
        this.userPlaceRepository = userPlaceRepository;
    }

    public boolean isAvailable() {
        // Both the account service and the user-place feature flag for this context must be
        // available.
        return this.accountManager.isAvailable() && AppFeature.ACCOUNT_USER_PLACE.isAvailable(this.context);
    }

    public void init() {
    }

    public void refresh(RefreshableDataManager.RefreshDataListener listener) {
        if (this.isAvailable()) {
            this.loadFromServer(listener);
        } else {
            // An unavailable manager still notifies, so a caller waiting for the refresh is not
            // left waiting.
            listener.onDataRefreshed();
        }

    }

    public void loadFromServer(final RefreshableDataManager.RefreshDataListener listener) {
        this.userPlaceClient.getUserPlaces(new RefreshDataNornetorCallback<List<UserPlace>>(listener) {
            public void onSuccess(List<UserPlace> reportTypes) {
                listener.onDataRefreshed();
            }

            // A failure ends the refresh the same way as a success, so callers cannot tell the two
            // apart through this listener.
            public void onFailure(ClientFailure failure) {
                listener.onDataRefreshed();
            }
        });
    }
}
