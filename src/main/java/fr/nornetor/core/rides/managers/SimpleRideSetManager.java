/*
 * Fetches ride sets from the server when the RIDES feature is available and records completion in
 * the shared-preferences flag prefs_ridesets_base_data_loaded. loadFromServer clears the flag
 * before the request. Both the failure and the success callbacks set it back to true and then
 * notify the listener, so every refresh ends with the flag true and one onDataRefreshed call. init
 * marks the data ready without any load.
 */
package fr.nornetor.core.rides.managers;

import android.content.Context;

import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.rides.RideSet;
import fr.nornetor.core.rides.repositories.RideSetRepository;
import fr.nornetor.core.rides.webservices.RideSetClient;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.List;

public class SimpleRideSetManager implements RideSetManager {
    public Context context;
    public SharedPreferencesRepository prefs;
    public RideSetClient rideSetClient;
    public RideSetRepository rideSetRepository;

    public SimpleRideSetManager(Context context, SharedPreferencesRepository prefs, RideSetClient rideSetClient, RideSetRepository rideSetRepository) {
        this.context = context;
        this.prefs = prefs;
        this.rideSetClient = rideSetClient;
        this.rideSetRepository = rideSetRepository;
    }

    @Override
    public boolean isAvailable() {
        return AppFeature.RIDES.isAvailable(context);
    }

    @Override
    public void init() {
        // No local data is prepared here, so a new manager reports isReady as true right away.
        setAsReady();
    }

    @Override
    public void refresh(final RefreshDataListener listener) {
        // When the feature is off, the flag is still set and the listener notified, so callers
        // waiting on refresh are not left without a callback.
        if(isAvailable()) {
            loadFromServer(listener);
        } else {
            // nothing to do if manager is not available
            this.setAsReady();
            listener.onDataRefreshed();
        }
    }

    public void loadFromServer(final RefreshDataListener listener) {
        // Setting the flag to false first makes isReady report false while the request is pending.
        setAsNotReady();
        rideSetClient.getRideSets(new NornetorCallback<List<RideSet>>() {
            @Override
            public void onFailure(ClientFailure failure) {
                Logs.error(this, "failure: " + failure);
                setAsReady();
                listener.onDataRefreshed();
            }

            @Override
            public void onSuccess(List<RideSet> rides) {
                String str = "rides:" + rides.size();
                setAsReady();
                listener.onDataRefreshed();
            }
        });
    }

    @Override
    public boolean isReady() {
        return prefs.getBoolean("prefs_ridesets_base_data_loaded");
    }

    public final void setAsReady() {
        prefs.editBoolean("prefs_ridesets_base_data_loaded", true);
    }

    public final void setAsNotReady() {
        prefs.editBoolean("prefs_ridesets_base_data_loaded", false);
    }

}
