/*
 * Queries rides inside a bounds from local storage on a background thread and, on the UI thread,
 * replaces what the map's ride manager shows. The renderer is held through a WeakReference so the
 * task alone does not keep it alive. Each early return in onPostExecute leaves the map as it was.
 */
package fr.nornetor.views.map.tasks;

import android.os.AsyncTask;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.views.map.presenters.models.RideMapViewModelRenderer;

import java.lang.ref.WeakReference;
import java.util.List;

public class RefreshRidesOnMapAsyncTask extends AsyncTask<String, Void, List<Ride>> {

    protected Bounds bounds;
    public final WeakReference<RideMapViewModelRenderer> rendererReference;
    public final LocalRideDataSource localRideDataSource;

    public RefreshRidesOnMapAsyncTask(RideMapViewModelRenderer mapViewRenderer, Bounds bounds, LocalRideDataSource localRideDataSource) {
        this.bounds = bounds;
        this.localRideDataSource = localRideDataSource;
        this.rendererReference = new WeakReference<>(mapViewRenderer);
    }

    @Override
    public List<Ride> doInBackground(String... strings) {

        // Check if the task has not been canceled
        if(isCancelled()) return null;

        // Async code
        return this.localRideDataSource.inBounds(this.bounds);

    }

    @Override
    public void onPostExecute(List<Ride> rides) {

        // Check if the task has not been canceled
        if(isCancelled()) return;

        // get() returns null once the renderer has been garbage collected.
        RideMapViewModelRenderer mapViewRenderer = rendererReference.get();

        if(mapViewRenderer == null || mapViewRenderer.getMapView() == null || !mapViewRenderer.shouldDisplay()) return;

        // A null list clears the ride layer, so rides from an earlier query do not linger.
        if (rides != null) {
            mapViewRenderer.getMapView().getRideManager().display(rides);
        } else {
            mapViewRenderer.getMapView().getRideManager().clear();
        }

    }

}
