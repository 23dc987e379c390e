/*
 * Reports POI readiness through one boolean shared preference and availability through the POIS
 * app feature. Construction, init and refresh each write that flag as true, so isReady reads true
 * once any of them has run. Refresh then calls the listener's onDataRefreshed synchronously, and
 * isEnabled mirrors isAvailable.
 */
package fr.nornetor.core.pois.managers;

import android.content.Context;

import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.common.managers.RefreshableDataManager;
import fr.nornetor.core.pois.repositories.PoiCategoryRepository;
import fr.nornetor.core.pois.repositories.PoiLabelRepository;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.pois.webservices.PoiClient;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

public class SimplePoiManager implements PoiManager {

    public Context context;
    public SharedPreferencesRepository prefs;

    public SimplePoiManager(Context context, final SharedPreferencesRepository prefs,
                            final PoiClient poiClient, final PoiRepository poiRepository,
                            final PoiCategoryRepository poiCategoryRepository, final PoiLabelRepository poiLabelRepository){
        this.context = context;
        this.prefs = prefs;
        // Marks the data ready at construction, so callers see isReady true before init or refresh
        // runs.
        setAsReady();
    }

    @Override
    public boolean isEnabled() {
        return isAvailable();
    }

    @Override
    public boolean isAvailable() {
        return AppFeature.POIS.isAvailable(context);
    }

    @Override
    public void refresh(RefreshableDataManager.RefreshDataListener listener) {
       // The flag is written before the listener is told, and both happen on the caller's thread;
       // a null listener throws here.
       setAsReady();
       listener.onDataRefreshed();
    }

    @Override
    public void init() {
        setAsReady();
    }

    @Override
    public boolean isReady(){
        return prefs.getBoolean("prefs_poi_base_data_loaded");
    }


    /**
     * Declared final so the constructor's call cannot reach an override.
     */
    public final void setAsReady() {
        prefs.editBoolean("prefs_poi_base_data_loaded", true);
    }
}
