/*
 * Refreshes the signed-in user's trips from the server and fetches the extra data one trip needs,
 * but only when both the account manager and the user-place feature are available. refresh checks
 * that gate first: it either calls loadFromServer, which asks the trip client for trips and their
 * missing saved itineraries, or tells the listener straight away that the refresh is done.
 * loadUserTripDetails walks a trip's steps and collects saved itinerary ids that are not stored
 * locally, plus accommodation and POI annotation ids. It then starts at most one itinerary load
 * and at most one full POI annotation download. All collaborators are passed to the constructor
 * and kept in public fields.
 */
package fr.nornetor.core.usertrips.managers;

import android.content.Context;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.managers.RefreshableDataManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.RefreshDataNornetorCallback;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.webservices.SavedItineraryClient;
import fr.nornetor.core.usertrips.UserTrip;
import fr.nornetor.core.usertrips.UserTripStep;
import fr.nornetor.core.usertrips.repositories.UserTripRepository;
import fr.nornetor.core.usertrips.webservices.UserTripClient;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * SimpleUserTripManager
 * Simple implementation for UserTripManager
 */
public class SimpleUserTripManager implements UserTripManager {

    // region Variables

    // Context
    public Context context;

    // Repositories
    public SavedItineraryRepository savedItineraryRepository;
    /**
     * In this class it is only asked whether a POI annotation is already stored locally; nothing
     * here writes to it.
     */
    public UserTripRepository userTripRepository;

    // Clients
    public SavedItineraryClient savedItineraryClient;
    /**
     * Used both to fetch the trip list on refresh and to download every user POI annotation when
     * one is missing locally.
     */
    public UserTripClient userTripClient;

    // Account Manager
    public AccountManager accountManager;

    // Prefs
    public SharedPreferencesRepository prefs;

    // endregion

    // region Constructors

    public SimpleUserTripManager(
            Context context,
            SharedPreferencesRepository sharedPreferencesRepository,
            AccountManager accountManager,
            UserTripClient userTripClient,
            UserTripRepository userTripRepository,
            SavedItineraryRepository savedItineraryRepository,
            SavedItineraryClient savedItineraryClient) {
        this.context = context;
        this.prefs = sharedPreferencesRepository;
        this.accountManager = accountManager;
        this.userTripClient = userTripClient;
        this.userTripRepository = userTripRepository;
        this.savedItineraryRepository = savedItineraryRepository;
        this.savedItineraryClient = savedItineraryClient;
    }

    // endregion

    // region EnablableManager implementation

    @Override
    public boolean isAvailable() {
        // Both conditions must hold; refresh uses this same check to decide whether any network
        // call is made.
        return accountManager.isAvailable() && AppFeature.ACCOUNT_USER_PLACE.isAvailable(context);
    }

    /**
     * Nothing to prepare here, because every collaborator is already set by the constructor.
     */
    @Override
    public void init() {

    }

    // endregion

    // region RefreshableDataManager implementation

    @Override
    public void refresh(final RefreshDataListener listener) {
        // Get data only if account is connected
        if (isAvailable()) {
            loadFromServer(listener);
        } else {
            // The listener is still told that the refresh finished, so callers waiting on it are
            // not left without a reply.
            listener.onDataRefreshed();
        }
    }

    /**
     * Passing true asks the client to also fetch saved itineraries that are missing locally before
     * it reports success. The returned list is not used here, because UserTripClientRetrofit saves
     * the trips itself before calling back.
     */
    public void loadFromServer(final RefreshDataListener listener) {

        userTripClient.getUserTrips(true, new RefreshDataNornetorCallback<java.util.List<UserTrip>>(listener) {
            @Override
            public void onFailure(ClientFailure failure) {
                // A failure is reported to the listener the same way as a success, with no error
                // detail.
                listener.onDataRefreshed();
            }

            @Override
            public void onSuccess(java.util.List<UserTrip> object) {
                if (listener != null) {
                    listener.onDataRefreshed();
                }
            }
        });
    }

    // endregion

    // region UserTripManager implementation

    @Override
    public void loadUserTripDetails(UserTrip userTrip) {
        // A trip with a null step list has nothing to resolve, so no request is made.
        if (userTrip != null && userTrip.steps != null) {
            // Both IdLists collect ids without duplicates through the contains check before each
            // add; for example, two steps sharing itinerary 42 give a single entry.
            IdList itineraryIds = new IdList();
            IdList poiAnnotationIds = new IdList();

            for (UserTripStep step : userTrip.steps) {
                // Add steps itineraryId to load if not already in local repository
                if (!savedItineraryRepository.exist(String.valueOf(step.savedItineraryId))
                    && !itineraryIds.contains(step.savedItineraryId)) {
                    itineraryIds.add(step.savedItineraryId);
                }
                // Add accommodation ids
                if (step.arrivalAccommodationId > 0 && !poiAnnotationIds.contains(step.arrivalAccommodationId)) {
                    poiAnnotationIds.add(step.arrivalAccommodationId);
                }
                if (step.departureAccommodationId > 0 && !poiAnnotationIds.contains(step.departureAccommodationId)) {
                    poiAnnotationIds.add(step.departureAccommodationId);
                }
                // Add poi annotation ids
                if (step.itineraryPoiAnnotations != null) {
                    for (Long poiAnnotationId : (ArrayList<Long>) step.itineraryPoiAnnotations) {
                        if (poiAnnotationId > 0 && !poiAnnotationIds.contains(poiAnnotationId)) {
                            poiAnnotationIds.add(poiAnnotationId);
                        }
                    }
                }
            }

            // Only ids not already stored locally are sent, together, in one call with the ids as
            // strings.
            if (!itineraryIds.isEmpty()) {
                savedItineraryClient.loadUserSavedItineraries(itineraryIds.toStringList());
            }
            if (!poiAnnotationIds.isEmpty()) {
                // Load all poi annotations once, as soon as at least one poi annotation is missing locally
                for (long poiAnnotationId : poiAnnotationIds) {
                    if (!userTripRepository.poiAnnotationExist(poiAnnotationId)) {
                        userTripClient.getUserPoiAnnotations();
                        break;
                    }
                }
            }
        } else if (userTrip != null) {
            List<UserTripStep> userTripSteps = userTrip.steps;
        }
    }

    // endregion

}
