/*
 * Queries the repository for the Pois inside the given bounds off the main thread, then pushes
 * them to the map's Poi manager on completion. The renderer is held through a weak reference, so a
 * running task does not keep it alive. When the renderer still exists, has a map view and wants
 * display, a non-null list is shown. A null result clears the manager's Pois instead of leaving
 * stale ones on screen.
 */
package fr.nornetor.views.map.tasks;

import android.os.AsyncTask;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.pois.Poi;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.views.map.presenters.models.PoiMapViewModelRenderer;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Task used to refresh Pois on the map from a PoiRepository.
 */
public class RefreshPoisOnMapAsyncTask extends AsyncTask<String, Void, List<Poi>> {
    /**
     * Fixed at construction, so the query covers the area given when the task was created, even if
     * the map has moved since.
     */
    public final Bounds bounds;
    public final PoiRepository poiRepository;
    public final WeakReference<PoiMapViewModelRenderer> rendererReference;

    public RefreshPoisOnMapAsyncTask(PoiMapViewModelRenderer renderer, Bounds bounds, PoiRepository poiRepository) {
        this.bounds = bounds;

        this.poiRepository = poiRepository;
        this.rendererReference = new WeakReference<>(renderer);
    }

    @Override
    public List<Poi> doInBackground(String... strings) {
        // A task cancelled before it starts skips the bounds query and yields null.
        if (isCancelled()) {
            return null;
        }

        return poiRepository.inBounds(bounds);
    }

    @Override
    public void onPostExecute(List<Poi> inBoundPois) {
        //if the current task has been cancelled stop right now!
        if (isCancelled()) return;

        final PoiMapViewModelRenderer renderer = rendererReference.get();
        // The renderer may already have been garbage-collected, since only a weak reference is
        // kept.
        if (renderer == null) return;
        if (renderer.getMapView() != null && renderer.shouldDisplay()) {
            if (inBoundPois != null) {
                renderer.getMapView().getPoiManager().display(inBoundPois);
            } else {
                renderer.getMapView().getPoiManager().clear();
            }
        }
    }
}
