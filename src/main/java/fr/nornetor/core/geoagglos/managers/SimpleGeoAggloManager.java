/*
 * Keeps geo-agglo data refreshed and exposes whether it is ready through a shared-preferences
 * flag. refresh() checks the GEOAGGLO feature. When the feature is available, it clears the flag
 * and hands off to loadFromServer(), which asks the client to fetch the list; the client's
 * callback sets the flag back to true and notifies the listener after either success or failure.
 * When the feature is off, the flag is set at once and the listener is called synchronously.
 * Persisting the fetched list is left to the client.
 */
package fr.nornetor.core.geoagglos.managers;

import android.content.Context;

import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.common.managers.RefreshableDataManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.geoagglos.GeoAgglo;
import fr.nornetor.core.geoagglos.repositories.GeoAggloRepository;
import fr.nornetor.core.geoagglos.webservices.GeoAggloClient;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.List;

import org.joda.time.DateTime;

public class SimpleGeoAggloManager implements GeoAggloManager {

    // injected
    public Context                  context;
    public SharedPreferencesRepository prefs;
    public GeoAggloRepository       geoAggloRepository;
    public GeoAggloClient           geoAggloClient;

    public SimpleGeoAggloManager(
        Context context,
        SharedPreferencesRepository prefs,
        GeoAggloClient geoAggloClient,
        GeoAggloRepository geoAggloRepository) {
        this.context = context;
        this.prefs = prefs;
        this.geoAggloRepository = geoAggloRepository;
        this.geoAggloClient = geoAggloClient;
    }

    @Override
    public boolean isAvailable() {
        return AppFeature.GEOAGGLO.isAvailable(context);
    }

    @Override
    public void init() {
        setAsDirty();
    }

    @Override
    public void setAsDirty() {
        // Backdates the stored last-refresh time to one year before now, in epoch milliseconds, so
        // the data reads as stale to anything comparing against that key; init() relies on this.
        this.prefs.editLong("geoagglo_date_last_refresh",
            new DateTime().minusYears(1).getMillis());
    }

    @Override
    public void refresh(RefreshableDataManager.RefreshDataListener listener) {

        if (isAvailable()) {
            // Set data as not ready
            setAsNotReady();

            // Refresh data from server
            loadFromServer(listener);
        }
        else {
            // Set data as ready, then call back
            setAsReady();
            listener.onDataRefreshed();
        }
    }

    public final void loadFromServer(final RefreshableDataManager.RefreshDataListener listener) {
        
        // Set data as not ready
        setAsNotReady();

        // Refresh data from server
        this.geoAggloClient.loadGeoAgglos(new NornetorCallback<List<GeoAgglo>>() {

            @Override
            public void onFailure(ClientFailure failure) {
                Logs.error(this, String.valueOf(failure.getType()));

                // Set data as ready, then call back
                setAsReady();
                listener.onDataRefreshed();
            }

            @Override
            public void onSuccess(List<GeoAgglo> payload) {
                String message = "payload:" + payload.size();

                // Set data as ready
                setAsReady();

                // Call back
                listener.onDataRefreshed();
            }
        });
    }

    public final void setAsReady() {
        this.prefs.editBoolean("prefs_geo_agglos_base_data_loaded", true);
    }

    public final void setAsNotReady() {
        this.prefs.editBoolean("prefs_geo_agglos_base_data_loaded", false);
    }

}
