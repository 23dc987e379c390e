/*
 * Fetches the connected user's trips, a single trip and the user's POI annotations from the REST
 * endpoints in UserTripContract, and saves what it receives through UserTripRepository. The trip
 * list is fetched asynchronously in a fixed order: the trips are saved, missing saved itineraries
 * are optionally loaded, and only then does the callback fire. A retryable failure gets one more
 * attempt. getUserTrip and getUserPoiAnnotations run blocking requests on the calling thread, and
 * getUserTrip goes on to load itineraries and download every annotation. Each method first
 * requires a connected user.
 */
package fr.nornetor.core.usertrips.webservices;

import android.content.Context;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.common.webservices.PaginatedResult;
import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.webservices.SavedItineraryClient;
import fr.nornetor.core.usertrips.UserPoiAnnotation;
import fr.nornetor.core.usertrips.UserTrip;
import fr.nornetor.core.usertrips.UserTripStep;
import fr.nornetor.core.usertrips.repositories.UserTripRepository;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.injects.bus.AppBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UserTripClientRetrofit implements UserTripClient {

    public Context context;
    public AccountManager accountManager;

    public UserTripContract client;
    public UserTripRepository userTripRepository;
    public SavedItineraryRepository savedItineraryRepository;
    public SavedItineraryClient savedItineraryClient;

    public UserTripClientRetrofit(
            Context context,
            AppBus bus,
            Retrofit restAdapter,
            AccountManager sessionManager,
            UserTripRepository userTripRepository,
            SavedItineraryRepository savedItineraryRepository,
            SavedItineraryClient savedItineraryClient) {

        this.context = context;
        // Retrofit builds the contract implementation from the annotated interface.
        this.client = restAdapter.create(UserTripContract.class);
        this.accountManager = sessionManager;
        this.userTripRepository = userTripRepository;
        this.savedItineraryRepository = savedItineraryRepository;
        this.savedItineraryClient = savedItineraryClient;
    }

    @Override
    public void getUserTrips(final boolean retrieveMissingItineraries, final NornetorCallback<List<UserTrip>> callback) {
        // The public entry starts with retried set to false, which allows exactly one retry.
        getUserTrips(retrieveMissingItineraries, callback, false);
    }

    private void getUserTrips(final boolean retrieveMissingItineraries, final NornetorCallback<List<UserTrip>> callback, final boolean retried) {

        // Without a connected user, the callback gets an empty list as a success rather than a
        // failure, so refresh flows still complete.
        if (!accountManager.isUserConnected()) {
            Logs.warn(this, "User must be connected to retrieve UserTrips");
            callback.onSuccess(new ArrayList<>());
            return;
        }

        // The account's user id fills the UserId path segment.
        Call<ArrayList<UserTrip>> call = client.getUserTrips(accountManager.getUser().getId());

        call.enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<ArrayList<UserTrip>>() {
            @Override
            public void onSuccess(ArrayList<UserTrip> objects) {
                // The callback waits for the repository to replace the stored trips and write
                // their steps, so callers reading the database afterwards see the new data.
                userTripRepository.saveTrips(objects, new RepositoryTransactionListener() {
                    @Override
                    public void onTransactionEnd() {
                        if (retrieveMissingItineraries) {
                            // Only ids missing locally are gathered, each once. For example, steps
                            // with itineraries 7, 7 and 9, where 9 is stored, give ["7"].
                            IdList itineraryIds = new IdList();
                            for (UserTrip trip : objects) {
                                if (trip.steps != null) {
                                    for (UserTripStep step : trip.steps) {
                                        // Add steps itineraryId to load if not already in local repository
                                        if (!savedItineraryRepository.exist(String.valueOf(step.savedItineraryId))
                                                && !itineraryIds.contains(step.savedItineraryId)) {
                                            itineraryIds.add(step.savedItineraryId);
                                        }
                                    }
                                }
                            }
                            // This call is made even when the id list is empty. On success the
                            // trips, not the itineraries, are passed on; an itinerary failure is
                            // reported as a failure even though the trips are already saved.
                            savedItineraryClient.loadSomeSavedItineraries(itineraryIds.toStringList(), new NornetorCallback<List<SavedItinerary>>() {
                                @Override
                                public void onSuccess(List<SavedItinerary> object) {
                                    if (callback != null) {
                                        callback.onSuccess(objects);
                                    }
                                }

                                @Override
                                public void onFailure(ClientFailure failure) {
                                    if (callback != null) {
                                        callback.onFailure(failure);
                                    }
                                }
                            });
                        } else {
                            if (callback != null) {
                                callback.onSuccess(objects);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(ClientFailure failure) {
                // Trace: the first retryable failure calls again with retried set to true; any
                // failure after that goes to the callback.
                if (failure.isRetryable() && !retried) {
                    getUserTrips(retrieveMissingItineraries, callback, true);
                } else if (callback != null){
                    callback.onFailure(failure);
                }
            }
        }));
    }

    @Override
    public UserTrip getUserTrip(long tripId) {

        if (!accountManager.isUserConnected()) {
            Logs.warn(this, "User must be connected to retrieve UserTrips");
            // Null is also returned for an unsuccessful HTTP response or an IOException.
            return null;
        }

        try {
            Call<UserTrip> call = client.getUserTrip(accountManager.getUser().getId(), tripId);
            // execute blocks until the response arrives, so this must not run on the Android main
            // thread.
            Response<UserTrip> response = call.execute();
            if (response.isSuccessful()) {
                UserTrip trip = response.body();
                // The trip and its steps are saved before the related data is requested.
                userTripRepository.saveUserTrip(trip);
                // Load saved itineraries associated with these steps
                IdList itineraryIds = new IdList();
                if (trip.steps != null) {
                    for (UserTripStep step : trip.steps) {
                        // Unlike getUserTrips, every step's itinerary id is requested, whether or
                        // not it is already stored locally.
                        if (!itineraryIds.contains(step.savedItineraryId)) {
                            itineraryIds.add(step.savedItineraryId);
                        }
                    }
                }
                // Load the saved itineraries, then all user poi annotations
                savedItineraryClient.loadUserSavedItineraries(itineraryIds.toStringList());
                // This downloads all of the user's POI annotations, not only the ones used by this
                // trip.
                getUserPoiAnnotations();
                return trip;
            }
        } catch (IOException e) {
            ExceptionsHandler.handle(e);
        }
        return null;
    }

    @Override
    public void getUserPoiAnnotations() {

        if (!accountManager.isUserConnected()) {
            Logs.warn(this, "User must be connected to retrieve UserTrips");
            return;
        }

        try {
            Call<PaginatedResult<UserPoiAnnotation>> call = client.getUserPoiAnnotations(accountManager.getUser().getId());
            Response<PaginatedResult<UserPoiAnnotation>> response = call.execute();
            if (response.isSuccessful()) {
                PaginatedResult<UserPoiAnnotation> userPoiAnnotations = response.body();
                if (userPoiAnnotations != null) {
                    // Each annotation in the returned page's results is saved one by one; a null
                    // body saves nothing.
                    for (UserPoiAnnotation userPoiAnnotation : userPoiAnnotations.results) {
                        userTripRepository.savePoiAnnotation(userPoiAnnotation);
                    }
                }
            }
        } catch (IOException e) {
            // An IO error is reported and not passed on, so the caller cannot tell a failed
            // download from a successful one.
            ExceptionsHandler.handle(e);
        }
    }
}
