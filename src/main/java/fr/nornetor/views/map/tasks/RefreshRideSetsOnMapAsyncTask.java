/*
 * Loads ride sets from local storage in the background and shows them through the map's ride set
 * manager once back on the UI thread. This happens only if the task is not cancelled and the
 * weakly held renderer still exists, has a map view and should display.
 */
package fr.nornetor.views.map.tasks;

import android.os.AsyncTask;

import fr.nornetor.core.rides.RideSet;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.views.map.presenters.models.RideSetMapViewModelRenderer;

import java.lang.ref.WeakReference;
import java.util.List;

public class RefreshRideSetsOnMapAsyncTask extends AsyncTask<String, Void, List<RideSet>> {
    public final WeakReference<RideSetMapViewModelRenderer> rendererWeakReference;
    public final LocalRideSetDataSource localRideSetDataSource;

    public RefreshRideSetsOnMapAsyncTask(RideSetMapViewModelRenderer mapViewRenderer, LocalRideSetDataSource localRideSetDataSource) {
        this.localRideSetDataSource = localRideSetDataSource;
        this.rendererWeakReference = new WeakReference<>(mapViewRenderer);
    }

    @Override
    public List<RideSet> doInBackground(String... strings) {
        if (isCancelled()) return null;

        return localRideSetDataSource.inBounds();
    }

    @Override
    public void onPostExecute(List<RideSet> rideSets) {
        if(isCancelled()) return;

        RideSetMapViewModelRenderer mapViewRenderer = rendererWeakReference.get();

        if(mapViewRenderer == null || mapViewRenderer.getMapView() == null || !mapViewRenderer.shouldDisplay()) return;

        // A null result leaves the ride sets already shown untouched, since nothing is cleared
        // here.
        if(rideSets != null) mapViewRenderer.getMapView().getRideSetManager().display(rideSets);
    }


}
