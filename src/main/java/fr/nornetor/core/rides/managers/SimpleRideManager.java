/*
 * Loads ride data from the server in two chained requests and records whether that load has
 * finished in a shared-preferences flag, prefs_ride_base_data_loaded. refresh calls the server
 * only when the RIDES feature is available; otherwise it marks the data ready at once.
 * loadFromServer clears the flag, fetches ride themes, then fetches rides, then asks the saved
 * itinerary client to load the distinct routes of the rides stored locally. However the chain
 * ends, the flag is set back to true before the listener's onDataRefreshed is called, one time on
 * each path.
 */
package fr.nornetor.core.rides.managers;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.Select;

import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.itinerary.webservices.SavedItineraryClient;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideTheme;
import fr.nornetor.core.rides.Ride_Table;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.RideThemeRepository;
import fr.nornetor.core.rides.webservices.RideClient;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.ArrayList;
import java.util.List;

public class SimpleRideManager implements RideManager {
    public Context context;
    public SharedPreferencesRepository prefs;
    public RideClient rideClient;
    public RideRepository rideRepository;
    public SavedItineraryClient savedItineraryClient;

    public SimpleRideManager(Context context, SharedPreferencesRepository prefs, RideClient rideClient, RideRepository rideRepository, RideThemeRepository rideThemeRepository, SavedItineraryClient savedItineraryClient) {
        this.context = context;
        this.prefs = prefs;
        this.rideClient = rideClient;
        this.rideRepository = rideRepository;
        this.savedItineraryClient = savedItineraryClient;
    }

    @Override
    public boolean isAvailable() {
        return AppFeature.RIDES.isAvailable(context);
    }

    @Override
    public void init() {
      // Refreshes the themes stored in the database before marking the data ready, so isReady is
      // true after init even without a server load.
      rideRepository.refreshThemesInDatabase();
      setAsReady();
    }

    @Override
    public void refresh(final RefreshDataListener listener) {
        if(isAvailable()) {
            loadFromServer(listener);
        } else {
            // nothing to do if manager is not available
            this.setAsReady();
            listener.onDataRefreshed();
        }
    }

    public final void loadFromServer(final RefreshDataListener listener) {
        // The flag is cleared first so that isReady reports false for the whole time the requests
        // are in flight.
        setAsNotReady();
        // Rides are requested only after themes succeed; a failure at either step sets the flag
        // back and notifies the listener without loading itineraries.
        rideClient.getRideThemes(new NornetorCallback<List<RideTheme>>() {
            @Override
            public void onFailure(ClientFailure failure) {
                Logs.error(this, "failure: " + failure);
                setAsReady();
                listener.onDataRefreshed();
            }

            @Override
            public void onSuccess(List<RideTheme> rideThemes) {
                String str = "Themes:" + rideThemes.size();
                rideClient.getRides(new NornetorCallback<List<Ride>>() {
                    @Override
                    public void onFailure(ClientFailure failure) {
                        Logs.error(this, "failure: " + failure);
                        setAsReady();
                        listener.onDataRefreshed();
                    }

                    @Override
                    public void onSuccess(List<Ride> rides) {
                        String str = "rides:" + rides.size();


                        // Routes are taken from Ride rows already in the local database, not from
                        // the rides list just received.
                        List<String> rideRoutesList = new ArrayList<>();

                        // Only collect ride routes when the Rides feature is available
                        if (AppFeature.RIDES.isAvailable(context)) {
                            // Refresh itineraries of all rides from server
                            List<Ride> availableRides = new Select(Ride_Table.route_atob, Ride_Table.route_btoa).from(Ride.class).queryList();
                            // Both directions of each ride are added once, so rides with routes
                            // (A, B) and (B, C) give the list [A, B, C].
                            for (Ride ride : availableRides) {
                                // avoid route_atob duplicates
                                if(!rideRoutesList.contains(ride.route_atob)) {
                                    rideRoutesList.add(ride.route_atob);
                                }
                                // avoid route_btoa duplicates
                                if(!rideRoutesList.contains(ride.route_btoa)) {
                                    rideRoutesList.add(ride.route_btoa);
                                }
                            }
                        }
                        // This call is made even when the list is empty, for example when no rides
                        // are stored.
                        savedItineraryClient.loadRideSavedItineraries(rideRoutesList);
                        // Ready is set before the listener runs, so a listener that checks isReady
                        // sees true.
                        setAsReady();
                        listener.onDataRefreshed();
                    }
                });
            }
        });
    }

    @Override
    public boolean isReady() {
        return prefs.getBoolean("prefs_ride_base_data_loaded");
    }

    public final void setAsReady() {
        prefs.editBoolean("prefs_ride_base_data_loaded", true);
    }

    public final void setAsNotReady() {
        prefs.editBoolean("prefs_ride_base_data_loaded", false);
    }

    ////////////////////////
    // Preferences
    ///////////////////////
    @Override
    public boolean shouldDisplayFromTileserver() {
        // Reads a display preference stored under tiles_display_ride_from_tileserver in the same
        // preferences.
        return prefs.getBoolean("tiles_display_ride_from_tileserver");
    }
}
