/*
 * Requests user rides from the server through UserRideClient when the account is usable and
 * connected, handing the caller's listener to a RefreshDataNornetorCallback. Unlike the other ride
 * managers here, it keeps no readiness flag, and init does nothing.
 */
package fr.nornetor.core.rides.managers;

import android.content.Context;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.RefreshDataNornetorCallback;
import fr.nornetor.core.rides.UserRide;
import fr.nornetor.core.rides.repositories.UserRideRepository;
import fr.nornetor.core.rides.webservices.UserRideClient;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.List;

public class SimpleUserRideManager implements UserRideManager {
    public Context context;
    public SharedPreferencesRepository prefs;
    public AccountManager accountManager;
    public UserRideClient userRideClient;
    public UserRideRepository userRideRepository;

    public SimpleUserRideManager(Context context, SharedPreferencesRepository prefs, AccountManager accountManager, UserRideClient userRideClient, UserRideRepository userRideRepository) {
        this.context = context;
        this.prefs = prefs;
        this.accountManager = accountManager;
        this.userRideClient = userRideClient;
        this.userRideRepository = userRideRepository;
    }

    @Override
    public boolean isAvailable() {
        // Both the account manager and the RIDES feature must be available.
        return accountManager.isAvailable() && AppFeature.RIDES.isAvailable(context);
    }

    @Override
    public void init() {
    }

    @Override
    public void refresh(final RefreshDataListener listener) {
        // A connected user is also required; without one, the refresh is skipped with a warning,
        // but the listener is still notified.
        if (isAvailable() && accountManager.isUserConnected()) {
            loadFromServer(listener);
        } else {
            Logs.warn(this, "Could not refresh");
            listener.onDataRefreshed();
        }
    }

    public void loadFromServer(final RefreshDataListener listener) {
        // Both callbacks only notify the listener, so the refresh completes the same way on
        // success or failure and the returned list is not used here.
        userRideClient.loadUserRide(new RefreshDataNornetorCallback<List<UserRide>>(listener) {
            @Override
            public void onFailure(ClientFailure failure) {
                listener.onDataRefreshed();
            }

            @Override
            public void onSuccess(List<UserRide> reportTypes) {
                listener.onDataRefreshed();
            }
        });
    }

}
