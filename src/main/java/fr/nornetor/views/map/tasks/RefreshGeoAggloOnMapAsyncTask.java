/*
 * Loads every GeoAgglo from the repository off the main thread, then hands the list to the map's
 * GeoAgglo manager when loading finishes. The renderer is held through a weak reference, so a
 * pending task does not keep a discarded map screen alive. The result is displayed only if the
 * renderer still exists, has a map view, still wants display, and the list is non-null. Otherwise
 * the map is left untouched.
 */
package fr.nornetor.views.map.tasks;

import android.os.AsyncTask;

import fr.nornetor.core.geoagglos.GeoAgglo;
import fr.nornetor.core.geoagglos.repositories.GeoAggloRepository;
import fr.nornetor.views.map.presenters.models.GeoAggloMapViewModelRenderer;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Task used to refresh GeoAgglo on the map from a GeoAggloRepository.
 */
public class RefreshGeoAggloOnMapAsyncTask extends AsyncTask<String, Void, List<GeoAgglo>> {
    public final GeoAggloRepository geoAggloRepository;
    public final WeakReference<GeoAggloMapViewModelRenderer> mapViewReference;

    public RefreshGeoAggloOnMapAsyncTask(GeoAggloMapViewModelRenderer mapView, GeoAggloRepository geoAggloRepository) {
        this.geoAggloRepository = geoAggloRepository;
        this.mapViewReference = new WeakReference<>(mapView);
    }

    @Override
    public List<GeoAgglo> doInBackground(String... strings) {
        // A task cancelled before it starts skips the repository query and yields null.
        if (isCancelled()) {
            return null;
        }

        return geoAggloRepository.all();
    }

    @Override
    public void onPostExecute(List<GeoAgglo> geoAgglo) {
        //if the current task has been cancelled stop right now!
        if (isCancelled()) return;

        final GeoAggloMapViewModelRenderer mapView = mapViewReference.get();
        if (mapView != null && mapView.getMapView() != null && mapView.shouldDisplay() && geoAgglo!=null) {
            mapView.getMapView().getGeoAggloManager().display(geoAgglo);
        }
    }
}
