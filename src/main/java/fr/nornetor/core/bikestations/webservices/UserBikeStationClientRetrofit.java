/*
 * Manages the signed-in user's saved bike stations on the server and mirrors each change in
 * UserBikeStationRepository. Each public method delegates to a private overload with retried set
 * to false; that overload checks that a user is connected, builds the request from the user's id,
 * enqueues it, and on success updates the repository before calling back. A retryable failure
 * re-enters the same overload once with retried set to true. When no user is connected no request
 * is sent: loading reports an empty list as success, while adding and removing report an
 * UNAUTHORIZED failure.
 */
package fr.nornetor.core.bikestations.webservices;

import android.content.Context;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.bikestations.UserBikeStation;
import fr.nornetor.core.bikestations.repositories.UserBikeStationRepository;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.injects.bus.AppBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class UserBikeStationClientRetrofit implements UserBikeStationClient {

    public Context context;

    public UserBikeStationContract client;

    // Dependencies
    public AccountManager accountManager;
    public UserBikeStationRepository userBikeStationRepository;

    public UserBikeStationClientRetrofit(Context context, AppBus bus, Retrofit restAdapter, AccountManager accountManager, UserBikeStationRepository userBikeStationRepository) {
        this.context = context;
        client = restAdapter.create(UserBikeStationContract.class);
        this.accountManager = accountManager;
        this.userBikeStationRepository = userBikeStationRepository;
    }

    /**
     * Load User Stations (save favorite user Stations) and update data manager with result
     */
    @Override
    public void loadUserBikeStations(final NornetorCallback<List<UserBikeStation>> callback) {
        loadUserBikeStations(callback, false);
    }

    /**
     * retried is false on the first attempt and true on the single retry, which bounds each
     * operation to at most two requests.
     */
    private void loadUserBikeStations(final NornetorCallback<List<UserBikeStation>> callback, final boolean retried) {
        if(!accountManager.isUserConnected()) {
            Logs.warn(this, "User is not connected, can not retrieve places");
            if(callback != null) {
                // Not being connected is not an error here: the caller gets an empty list and the
                // repository is left unchanged.
                callback.onSuccess(new ArrayList<>());
            }
            return;
        }
        // getUser() is read only after the connection check, so this relies on isUserConnected()
        // implying that a user is present.
        Call<ArrayList<UserBikeStation>> call = client.getUserBikeStations(accountManager.getUser().getId());
        CommonRetrofitCallback<ArrayList<UserBikeStation>> commonCallback = new CommonRetrofitCallback<>(context, new NornetorCallback<ArrayList<UserBikeStation>>() {
            @Override
            public void onSuccess(ArrayList<UserBikeStation> userBikeStations) {
                // As with station loading, the callback fires from the save completion, so it sees
                // the list only once it is stored.
                userBikeStationRepository.save(userBikeStations, () -> {
                    if(callback!= null) {
                        callback.onSuccess(userBikeStations);
                    }
                });
            }

            @Override
            public void onFailure(ClientFailure failure) {
                // A retryable failure re-runs the whole method once, including the connection
                // check. Other failures, or a second one, reach the callback.
                if(failure.isRetryable() && !retried) {
                    loadUserBikeStations(callback, true);
                }
                else {
                    if(callback != null) {
                        callback.onFailure(failure);
                    }
                }
            }
        });
        call.enqueue(commonCallback);
    }

    /**
     * Create a user bike station (in background)
     */
    @Override
    public void addUserBikeStation(final UserBikeStation userBikeStation, final NornetorCallback<UserBikeStation> callback) {
        addUserBikeStation(userBikeStation, callback, false);
    }

    private void addUserBikeStation(final UserBikeStation userBikeStation, final NornetorCallback<UserBikeStation> callback, final boolean retried) {
        if(!accountManager.isUserConnected()) {
            if(callback != null) {
                callback.onFailure(ClientFailure.failureType(ClientFailure.Type.UNAUTHORIZED, "User must be connected to save UserPlace"));
            }
            return;
        }
        // The station is sent as the request body under the current user's id; a retry re-sends
        // the same object.
        Call<UserBikeStation> call = client.createUserBikeStation(accountManager.getUser().getId(), userBikeStation);
        CommonRetrofitCallback<UserBikeStation> commonCallback = new CommonRetrofitCallback<>(context, new NornetorCallback<UserBikeStation>() {
            @Override
            public void onSuccess(final UserBikeStation createdBikeStation) {
                // The object returned by the server, not the one passed in, is stored and handed
                // to the callback, so the stored copy matches the server's reply.
                userBikeStationRepository.add(createdBikeStation);
                if(callback!= null) {
                    callback.onSuccess(createdBikeStation);
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                // Same retry rule as loading: it retries once, then the failure reaches the callback.
                if(failure.isRetryable() && !retried) {
                    addUserBikeStation(userBikeStation, callback, true);
                }
                else {
                    if(callback != null) {
                        callback.onFailure(failure);
                    }
                }
            }
        });
        call.enqueue(commonCallback);
    }

    @Override
    public void removeUserBikeStation(final UserBikeStation userBikeStation, final NornetorCallback<UserBikeStation> callback) {
        removeUserBikeStation(userBikeStation, callback, false);
    }

    private void removeUserBikeStation(final UserBikeStation userBikeStation, final NornetorCallback<UserBikeStation> callback, final boolean retried) {
        if(!accountManager.isUserConnected()) {
            if(callback != null) {
                callback.onFailure(ClientFailure.failureType(ClientFailure.Type.UNAUTHORIZED, "User must be connected to remove UserPlace"));
            }
            return;
        }
        // The path segment named UserBikeStationId gets the station's idBikeStation, e.g. 42
        // deletes bike_stations/42 for the current user.
        Call<ResponseBody> call = client.deleteUserBikeStation(accountManager.getUser().getId(), String.valueOf(userBikeStation.idBikeStation));
        CommonRetrofitCallback<ResponseBody> commonCallback = new CommonRetrofitCallback<>(context, new NornetorCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                // The reply body is ignored; the object passed in is removed from the repository
                // and echoed back to the callback.
                userBikeStationRepository.remove(userBikeStation);
                if(callback != null) {
                    callback.onSuccess(userBikeStation);
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                // Retries once on a retryable failure, re-checking the connection first; a second
                // failure or a non-retryable one reaches the callback.
                if(failure.isRetryable() && !retried) {
                    removeUserBikeStation(userBikeStation, callback, true);
                }
                else {
                    if(callback != null) {
                        callback.onFailure(failure);
                    }
                }
            }
        });
        call.enqueue(commonCallback);
    }

}
