/*
 * Syncs the connected user's saved rides with the web service and mirrors each confirmed change in
 * the local repository. Each public method hands off to a private overload with a retried flag, so
 * a retryable failure repeats the request once before the callback hears of it. Every request
 * first checks the account. Loading while signed out reports an empty list, and adding or removing
 * reports an UNAUTHORIZED failure, without any request being sent. Local data changes only after
 * the server answers with success.
 */
package fr.nornetor.core.rides.webservices;

import android.content.Context;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.rides.UserRide;
import fr.nornetor.core.rides.repositories.UserRideRepository;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.injects.bus.AppBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

/**
 * Retrofit implementation for UserRide client
 */
public class UserRideClientRetrofit implements UserRideClient {
    public Context context;
    public UserRideContract client;
    public AccountManager accountManager;
    public UserRideRepository userRideRepository;

    public UserRideClientRetrofit(Context context, AppBus appBus, Retrofit restAdapter, AccountManager accountManager, UserRideRepository userRideRepository) {
        this.context = context;
        this.client = restAdapter.create(UserRideContract.class);
        this.accountManager = accountManager;
        this.userRideRepository = userRideRepository;
    }

    @Override
    public void loadUserRide(final NornetorCallback<List<UserRide>> callback) {
        loadUserRide(callback, false);
    }

    private void loadUserRide(final NornetorCallback<List<UserRide>> callback, final boolean retried) {
        // Being signed out counts as success with no rides, and the local table is left untouched.
        if (!accountManager.isUserConnected()) {
            Logs.warn(this, "User is not connected, can not retrieve rides");
            callback.onSuccess(new ArrayList<>());
            return;
        }

        // The user id fills the path; the server's list replaces the whole local table, and the
        // callback waits for that save's listener.
        client.getUserRides(accountManager.getUser().getId()).enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<ArrayList<UserRide>>() {
            @Override
            public void onSuccess(ArrayList<UserRide> userRides) {

                // Replace old list
                userRideRepository.save(userRides, () -> {
                    if (callback != null) {
                        callback.onSuccess(userRides);
                    }
                });
            }

            @Override
            public void onFailure(ClientFailure failure) {
                // A retryable failure reloads from the start once. Only other failures, or a
                // second one, reach the callback.
                if (failure.isRetryable() && !retried) {
                    loadUserRide(callback, true);
                } else {
                    if (callback != null) {
                        callback.onFailure(failure);
                    }
                }
            }
        }));
    }

    @Override
    public void addUserRide(UserRide userRide, final NornetorCallback<UserRide> callback) {
        addUserRide(userRide, callback, false);
    }

    private void addUserRide(UserRide userRide, final NornetorCallback<UserRide> callback, final boolean retried) {
        if (!accountManager.isUserConnected()) {
            // Fails at once with an UNAUTHORIZED failure; no request is sent, so nothing is
            // retried.
            callback.onFailure(ClientFailure.failureType(ClientFailure.Type.UNAUTHORIZED, "User must be connected to save UserRide"));
            return;
        }

        // The ride is sent as the request body; the UserRide the server returns, not the argument,
        // is saved locally and passed to the callback.
        client.createUserRide(accountManager.getUser().getId(), userRide).enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<UserRide>() {

            @Override
            public void onSuccess(UserRide ride) {
                userRideRepository.add(ride);

                if (callback != null) {
                    callback.onSuccess(ride);
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                if (failure.isRetryable() && !retried) {
                    addUserRide(userRide, callback, true);
                } else {
                    if (callback != null) {
                        callback.onFailure(failure);
                    }
                }
            }
        }));
    }

    @Override
    public void removeUserRide(final UserRide userRide, final NornetorCallback<UserRide> callback) {
        removeUserRide(userRide, callback, false);
    }

    private void removeUserRide(final UserRide userRide, final NornetorCallback<UserRide> callback, final boolean retried) {
        if (!accountManager.isUserConnected()) {
            callback.onFailure(ClientFailure.failureType(ClientFailure.Type.UNAUTHORIZED, "User must be connected to remove UserRide"));
            return;
        }

        // The ride is addressed by its idRide turned into a string; on success the argument object
        // is removed locally and handed back, because the response body is not read.
        client.deleteUserRide(accountManager.getUser().getId(), String.valueOf(userRide.idRide)).enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody object) {
                userRideRepository.remove(userRide);

                if (callback != null) {
                    callback.onSuccess(userRide);
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                if (failure.isRetryable() && !retried) {
                    // A retry sends the same userRide again.
                    removeUserRide(userRide, callback, true);
                } else {
                    if (callback != null) {
                        callback.onFailure(failure);
                    }
                }
            }
        }));
    }
}
