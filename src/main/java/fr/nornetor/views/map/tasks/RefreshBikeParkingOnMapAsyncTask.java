/*
 * Loads bike parkings inside a bounds on a background thread and hands them to the map's bike
 * parking renderer on the UI thread. The renderer is held weakly and checked in both phases, so a
 * renderer that has been collected or has no map view ends the task without touching the map. The
 * current zoom level chooses the flag passed to the data source query.
 */
package fr.nornetor.views.map.tasks;

import android.os.AsyncTask;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.parkings.BikeParking;
import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource;
import fr.nornetor.views.map.presenters.models.BikeParkingModelMapRenderer;

import java.lang.ref.WeakReference;
import java.util.List;

public class RefreshBikeParkingOnMapAsyncTask extends AsyncTask<String, Void, List<BikeParking>> {
    public Bounds bounds;
    public final WeakReference<BikeParkingModelMapRenderer> rendererReference;
    public final LocalBikeParkingDataSource localBikeParkingDataSource;
    /**
     * Constructor
     *
     * @param mapViewRenderer the map view renderer
     * @param bounds the bounds
     * @param localBikeParkingDataSource the local bike parking data source
     */
    public RefreshBikeParkingOnMapAsyncTask(BikeParkingModelMapRenderer mapViewRenderer, Bounds bounds, LocalBikeParkingDataSource localBikeParkingDataSource) {
        this.bounds = bounds;
        this.localBikeParkingDataSource = localBikeParkingDataSource;
        this.rendererReference = new WeakReference<>(mapViewRenderer);
    }

    @Override
    public List<BikeParking> doInBackground(String... strings) {
        if (isCancelled()) return null;
        BikeParkingModelMapRenderer mapViewRenderer = rendererReference.get();
        List<BikeParking> bikeParkings = null;
        if (mapViewRenderer == null || mapViewRenderer.getMapView() == null) return null;

        // Zoom 16 or above passes false to inBounds, and anything lower passes true; for example,
        // zoom 15 takes the true branch.
        if (mapViewRenderer.getMapView().getCurrentZoomLevel() >= 16)
            bikeParkings = this.localBikeParkingDataSource.inBounds(this.bounds, false);
        else bikeParkings = this.localBikeParkingDataSource.inBounds(this.bounds, true);

        return bikeParkings;
    }

    @Override
    public void onPostExecute(List<BikeParking> bikeParking) {
        if (isCancelled()) return;

        BikeParkingModelMapRenderer mapViewRenderer = rendererReference.get();

        // shouldDisplay is checked only here, so a result that arrives after the layer stopped
        // displaying is dropped.
        if (mapViewRenderer == null || mapViewRenderer.getMapView() == null || !mapViewRenderer.shouldDisplay()) return;

        // A null list clears the renderer instead of leaving the previous parkings shown.
        if (bikeParking != null) {
            mapViewRenderer.getMapView().getBikeParkingRenderer().display(bikeParking);
        } else {
            mapViewRenderer.getMapView().getBikeParkingRenderer().clear();
        }
    }
}
