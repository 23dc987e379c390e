/*
 * Fetches bike stations inside a bounds from local storage in the background. Then, on the UI
 * thread, it shows them through the map's bike station manager and asks the repository to refresh
 * any that are not up to date. The renderer is held weakly. The task does nothing after a cancel,
 * a collected renderer, a missing map view or a renderer that should not display.
 */
package fr.nornetor.views.map.tasks;

import android.os.AsyncTask;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.views.map.presenters.models.BikeStationMapViewModelRenderer;

import java.lang.ref.WeakReference;
import java.util.List;

public class RefreshBikeStationOnMapAsyncTask extends AsyncTask<Boolean, Void, List<BikeStation>> {
    public final WeakReference<BikeStationMapViewModelRenderer> rendererReference;
    public final LocalBikeStationDataSource localBikeStationDataSource;
    public final Bounds bounds;
    public final BikeStationRepository bikeStationRepository;

    public RefreshBikeStationOnMapAsyncTask(BikeStationMapViewModelRenderer mapViewRenderer, Bounds bounds, LocalBikeStationDataSource localBikeStationDataSource, BikeStationRepository bikeStationRepository) {
        this.bounds = bounds;
        this.bikeStationRepository = bikeStationRepository;
        this.localBikeStationDataSource = localBikeStationDataSource;
        this.rendererReference = new WeakReference<>(mapViewRenderer);
    }

    @Override
    public List<BikeStation> doInBackground(Boolean... b) {

        if(isCancelled()) return null;

        return localBikeStationDataSource.inBounds(bounds);
    }

    @Override
    public void onPostExecute(List<BikeStation> bikeStationModels) {
        if(isCancelled()) return;

        BikeStationMapViewModelRenderer mapModelRenderer = rendererReference.get();

        if(mapModelRenderer == null || mapModelRenderer.getMapView() == null || !mapModelRenderer.shouldDisplay()) return;

        // Stations are displayed first with whatever data they hold, and the refresh is requested
        // only afterwards.
        if(bikeStationModels != null){
            mapModelRenderer.getMapView().getBikeStationManager().display(bikeStationModels);

            // Collects the ids of stale stations so they are refreshed in one call. For example,
            // three stations with one stale give a one-id list and one refreshBikeStations call,
            // while all fresh stations give no call.
            IdList bikeStationToUpdate = new IdList();

            for (BikeStation bikeStationModel: bikeStationModels) {
                if(!bikeStationModel.isUpToDate()) bikeStationToUpdate.add(bikeStationModel.getId());
            }

            if(!bikeStationToUpdate.isEmpty()) bikeStationRepository.refreshBikeStations(bikeStationToUpdate);
        } else {
            mapModelRenderer.getMapView().getBikeStationManager().clear();
        }
    }
}
