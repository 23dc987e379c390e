/*
 * Tracks whether saved-itinerary base data has been loaded by writing a boolean flag to shared
 * preferences, and runs a refresh that asks the server for the connected user's itineraries.
 * refresh first checks feature availability and then calls loadFromServer. loadFromServer sets the
 * flag to false, then sets it back to true and calls the listener when the client answers, or at
 * once when no user is connected. Every path through refresh ends with the flag at true and a call
 * to onDataRefreshed, so callers can wait on the listener without handling failures themselves.
 */
package fr.nornetor.core.itinerary.managers;

import android.content.Context;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.common.managers.RefreshableDataManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.webservices.SavedItineraryClient;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.List;

public class SimpleSavedItineraryManager implements SavedItineraryManager {

    public Context context;
    public SharedPreferencesRepository prefs;

    public SavedItineraryRepository savedItineraryRepository;
    public SavedItineraryClient savedItineraryClient;
    public AccountManager accountManager;

    public SimpleSavedItineraryManager(Context context, SharedPreferencesRepository prefs, AccountManager accountManager, SavedItineraryClient savedItineraryClient, SavedItineraryRepository savedItineraryRepository) {
        this.context = context;

        this.prefs = prefs;
        this.savedItineraryRepository = savedItineraryRepository;
        this.savedItineraryClient = savedItineraryClient;
        this.accountManager = accountManager;
    }

    @Override
    public boolean isAvailable() {
        // The manager counts as available when either the account feature or the rides feature is
        // on for this context; with both off, refresh makes no network call.
        return AppFeature.ACCOUNT.isAvailable(context) || AppFeature.RIDES.isAvailable(context);
    }

    @Override
    public void init() {
        // init loads nothing; it only sets the ready flag to true.
        setAsReady();
    }

    @Override
    public void refresh(final RefreshableDataManager.RefreshDataListener listener) {
        if (isAvailable()) {
            loadFromServer(listener);
        } else {
            setAsReady();
            listener.onDataRefreshed();
        }
    }

    public void loadFromServer(final RefreshableDataManager.RefreshDataListener listener) {
        // The flag goes to false before any network work, so while the request is pending the
        // preference reads as not loaded.
        setAsNotReady();

        if (accountManager.isUserConnected()) {

            // Failure and success are handled the same way: the flag returns to true and the
            // listener is told the refresh is done, so a server error never leaves the flag at
            // false.
            savedItineraryClient.loadUserRelated(new NornetorCallback<List<SavedItinerary>>() {
                @Override
                public void onFailure(ClientFailure clientFailure) {
                    setAsReady();
                    listener.onDataRefreshed();
                }

                @Override
                public void onSuccess(List<SavedItinerary> savedItineraries) {
                    setAsReady();
                    listener.onDataRefreshed();
                }
            });
        } else {
            // With no connected user there is nothing to fetch, so the flag is restored at once.
            setAsReady();
            listener.onDataRefreshed();
        }
    }

    /**
     * setAsReady and setAsNotReady write the same preference key; being final, subclasses can't
     * change how readiness is stored.
     */
    public final void setAsReady() {
        prefs.editBoolean("prefs_saved_itinerary_base_data_loaded", true);
    }

    public final void setAsNotReady() {
        prefs.editBoolean("prefs_saved_itinerary_base_data_loaded", false);
    }

}
