/*
 * Coordinates bike-parking data: it gates the feature on platform availability and a user
 * preference, and drives a full reload through the injected client. Readiness is not held in a
 * field but in a boolean preference, so isReady reports whatever the last setAsReady or
 * setAsNotReady call wrote. refresh clears readiness and asks the client to load everything. The
 * client's callback then restores readiness and notifies the listener, whether the load succeeded
 * or failed.
 */
package fr.nornetor.core.parkings.managers;

import android.content.Context;

import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.common.managers.RefreshableDataManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.parkings.BikeParking;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.parkings.webservices.BikeParkingClient;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.List;

public class SimpleBikeParkingManager implements BikeParkingManager {

    public SharedPreferencesRepository   prefs;
    public Context                       context;
    public BikeParkingRepository          parkingRepository;
    public BikeParkingClient             parkingClient;

    /**
     * Ctor
     */
    public SimpleBikeParkingManager(Context context, SharedPreferencesRepository prefs, BikeParkingClient parkingClient, BikeParkingRepository parkingRepository) {
        this.context = context;
        this.prefs = prefs;
        this.parkingRepository = parkingRepository;
        this.parkingClient = parkingClient;
    }

    @Override
    public boolean isEnabled() {
        // Both conditions are needed: an unavailable feature is never enabled, even when the
        // show_parkings preference is true.
        return isAvailable() && prefs.getBoolean("show_parkings");
    }

    @Override
    public boolean isAvailable() {
        return AppFeature.PARKING.isAvailable(context);
    }

    /**
     * Refresh all datas
     */
    @Override
    public void refresh(final RefreshableDataManager.RefreshDataListener listener) {
        // When the feature is unavailable there is nothing to fetch, so readiness is set at once
        // and the listener is called before refresh returns. Otherwise the listener is called
        // later, from the client callback.
        if (isAvailable()) {
            setAsNotReady();
            loadFromServer(listener);
        } else {
            setAsReady();
            listener.onDataRefreshed();
        }
    }

    /**
     * Load all bike stations
     */
    public final void loadFromServer(final RefreshableDataManager.RefreshDataListener listener) {
        // Readiness is cleared before the request, so isReady stays false for the whole time the
        // load is in flight. The listener must be non-null, because both callback branches call
        // it.
        setAsNotReady();
        parkingClient.loadAll(new NornetorCallback<List<BikeParking>>() {
            @Override
            public void onFailure(ClientFailure failure) {
                Logs.error(this, String.valueOf(failure.getType()));
                // A failed load still marks the manager ready and notifies the listener, so a
                // caller waiting on refresh is released either way.
                setAsReady();
                listener.onDataRefreshed();
            }

            @Override
            public void onSuccess(final List<BikeParking> payload) {
                String message = "payload:" + payload.size();
                setAsReady();
                listener.onDataRefreshed();
            }
        });
    }

    /**
     * Marks the manager as ready
     */
    @Override
    public void init() {
        setAsReady();
    }

    @Override
    public boolean isReady() {
        // Readiness lives only in this preference key, shared by setAsReady, setAsNotReady and
        // init.
        return prefs.getBoolean("prefs_bike_parking_base_data_loaded");
    }

    /**
     * Set manager as ready
     */
    public final void setAsReady() {
        prefs.editBoolean("prefs_bike_parking_base_data_loaded", true);
    }

    /**
     * Set manager as not ready
     */
    public final void setAsNotReady() {
        prefs.editBoolean("prefs_bike_parking_base_data_loaded", false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldDisplayFromTileserver() {
        return prefs.getBoolean("tiles_display_bikeparking_from_tileserver");
    }
}
