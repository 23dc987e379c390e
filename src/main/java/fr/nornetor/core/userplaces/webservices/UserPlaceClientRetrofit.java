/*
 * Links the user-places REST endpoints to the local repository. Each public operation first checks
 * that a user is connected. It then sends the request for that user's id through the
 * Retrofit-built contract and, on success, updates the repository before notifying the caller.
 * Every public method delegates to a private overload with a retried flag. A failure marked
 * retryable re-runs that overload once with the flag set, and any other failure is handed to the
 * caller. Network callbacks are wrapped in CommonRetrofitCallback together with the stored
 * context.
 */
package fr.nornetor.core.userplaces.webservices;

import android.content.Context;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.injects.bus.AppBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class UserPlaceClientRetrofit implements UserPlaceClient {

    public Context context;
    public UserPlaceContract client;
    public UserPlaceRepository userPlaceRepository;
    public AccountManager accountManager;

    public UserPlaceClientRetrofit(final Context context,
                                   final AppBus appBus,
                                   final Retrofit restAdapter,
                                   final AccountManager accountManager,
                                   final UserPlaceRepository userPlaceRepository) {
        this.context = context;
        // Retrofit builds the implementation from the interface annotations, so the base URL and
        // converters configured on restAdapter apply to every call.
        this.client = restAdapter.create(UserPlaceContract.class);
        this.accountManager = accountManager;
        this.userPlaceRepository = userPlaceRepository;
    }

    @Override
    public void getUserPlaces(final NornetorCallback<List<UserPlace>> callback) {
        getUserPlaces(callback, false);
    }

    /**
     * The first call passes retried as false and a retry passes true, so one public call sends at
     * most two requests.
     */
    private void getUserPlaces(final NornetorCallback<List<UserPlace>> callback, final boolean retried) {
        if (!this.accountManager.isUserConnected()) {
            Logs.warn(this, "User must be connected to retrieve UserPlaces");
            // With no connected user, the list request reports success with an empty list and
            // sends nothing. The add, update and remove operations instead report an UNAUTHORIZED
            // failure.
            callback.onSuccess(new ArrayList<>());
            return;
        }

        this.client.getUserPlaces(accountManager.getUser().getId())
            .enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<ArrayList<UserPlace>>() {
                @Override
                public void onSuccess(final ArrayList<UserPlace> objects) {

                    // The caller's onSuccess runs only inside the save completion callback, so by
                    // the time it fires the repository already holds the fetched list.
                    userPlaceRepository.save(objects, () -> {
                        // A null callback still lets the fetched list be saved.
                        if (callback != null) {
                            callback.onSuccess(objects);
                        }
                    });
                }

                @Override
                public void onFailure(final ClientFailure failure) {
                    // A retryable failure re-runs the whole method once, including the
                    // connection check. The same callback is passed on, so the caller only sees
                    // the outcome of the last attempt.
                    if (failure.isRetryable() && !retried) {
                        UserPlaceClientRetrofit.this.getUserPlaces(callback, true);
                    }
                    else {
                        if (callback != null) {
                            callback.onFailure(failure);
                        }
                    }
                }
            }));
    }

    @Override
    public void addUserPlace(final UserPlace userPlace, final NornetorCallback<UserPlace> callback) {
        addUserPlace(userPlace, callback, false);
    }

    private void addUserPlace(final UserPlace userPlace, final NornetorCallback<UserPlace> callback, final boolean retried) {
        if (!this.accountManager.isUserConnected()) {
            // No request is sent and no retry is attempted; the caller gets the failure
            // synchronously.
            callback.onFailure(ClientFailure.failureType(ClientFailure.Type.UNAUTHORIZED, "User must be connected to save a UserPlace"));
            return;
        }

        this.client.createUserPlace(accountManager.getUser().getId(), userPlace)
            .enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<UserPlace>() {
                @Override
                public void onSuccess(final UserPlace userPlace) {
                    // The object saved and passed on is the server's response, which shadows the
                    // userPlace argument. This save takes no completion callback, so the caller is
                    // notified as soon as save returns.
                    UserPlaceClientRetrofit.this.userPlaceRepository.save(userPlace);

                    if (callback != null) {
                        callback.onSuccess(userPlace);
                    }
                }

                @Override
                public void onFailure(final ClientFailure failure) {
                    if (failure.isRetryable() && !retried) {
                        // onFailure has no shadowing parameter, so the retry resends the caller's
                        // original userPlace.
                        UserPlaceClientRetrofit.this.addUserPlace(userPlace, callback, true);
                    }
                    else {
                        if (callback != null) {
                            callback.onFailure(failure);
                        }
                    }
                }
            }));
    }

    @Override
    public void updateUserPlace(final UserPlace userPlace, final NornetorCallback<UserPlace> callback) {
        updateUserPlace(userPlace, callback, false);
    }

    private void updateUserPlace(final UserPlace userPlace, final NornetorCallback<UserPlace> callback, final boolean retried) {
        if (!this.accountManager.isUserConnected()) {
            callback.onFailure(ClientFailure.failureType(ClientFailure.Type.UNAUTHORIZED, "User must be connected to remove a UserPlace"));
            return;
        }

        // The path needs a string id, so the numeric id is converted with String.valueOf. The full
        // object goes in the request body.
        this.client.updateUserPlace(this.accountManager.getUser().getId(), String.valueOf(userPlace.getId()), userPlace)
            .enqueue(new CommonRetrofitCallback<>(this.context, new NornetorCallback<UserPlace>() {

                @Override
                public void onSuccess(final UserPlace userPlace) {
                    UserPlaceClientRetrofit.this.userPlaceRepository.save(userPlace);

                    if (callback != null) {
                        callback.onSuccess(userPlace);
                    }
                }

                @Override
                public void onFailure(final ClientFailure failure) {
                    if (failure.isRetryable() && !retried) {
                        UserPlaceClientRetrofit.this.updateUserPlace(userPlace, callback, true);
                    }
                    else {
                        if (callback != null) {
                            callback.onFailure(failure);
                        }
                    }
                }
            }));
    }

    @Override
    public void removeUserPlace(final UserPlace userPlace, final NornetorCallback<UserPlace> callback) {
        removeUserPlace(userPlace, callback, false);
    }

    private void removeUserPlace(final UserPlace userPlace, final NornetorCallback<UserPlace> callback, final boolean retried) {
        if (!this.accountManager.isUserConnected()) {
            callback.onFailure(ClientFailure.failureType(ClientFailure.Type.UNAUTHORIZED, "User must be connected to remove a UserPlace"));
            return;
        }

        // The delete is addressed by user id and the place's id only; no body is sent.
        this.client.deleteUserPlace(accountManager.getUser().getId(), String.valueOf(userPlace.getId()))
            .enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<ResponseBody>() {
                @Override
                public void onSuccess(final ResponseBody responseBody) {

                    // The local copy is removed only after the server confirms the delete. The
                    // response body is ignored, and the caller receives the same userPlace it
                    // passed in.
                    UserPlaceClientRetrofit.this.userPlaceRepository.remove(userPlace);

                    if (callback != null) {
                        callback.onSuccess(userPlace);
                    }
                }

                @Override
                public void onFailure(final ClientFailure failure) {
                    if (failure.isRetryable() && !retried) {
                        UserPlaceClientRetrofit.this.removeUserPlace(userPlace, callback, true);
                    }
                    else {
                        if (callback != null) {
                            callback.onFailure(failure);
                        }
                    }
                }
            }));
    }

}
