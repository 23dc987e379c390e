package fr.nornetor.views.map.mapbox.renderers;

import android.content.Context;
import android.os.AsyncTask;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.parkings.BikeParking;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.mapbox.MapboxMapView;
import fr.nornetor.views.map.mapbox.layers.MapboxBaseMarker;
import fr.nornetor.views.map.mapbox.layers.SortableAnnotationManager;
import fr.nornetor.views.map.mapbox.renderers.utils.MapboxRendererUtils;
import fr.nornetor.views.map.presenters.models.BikeParkingModelMapRenderer;
import fr.nornetor.views.map.tasks.RefreshBikeParkingOnMapAsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Draws plain parkings and parking stations only when tileserver display is off. Below zoom 13
 * nothing is shown, from 13 to 16 only stations are shown, and from 16 up both are shown.
 */
public class BikeParkingMapboxMapViewRenderer extends BaseMapboxMapViewModelRenderer implements BikeParkingModelMapRenderer {

    public SymbolManager bikeParkingMarkerManager;
    public SymbolManager bikeParkingStationMarkerManager;

    protected BikeParkingRepository bikeParkingRepository;
    protected LocalBikeParkingDataSource localBikeParkingDataSource;
    protected Bounds currentBoundsForAll;
    protected Bounds currentBoundsForStationsOnly;
    protected Set<Long> displayedParkingIds;
    protected Set<Long> displayedParkingStationIds;
    protected RefreshBikeParkingOnMapAsyncTask refreshTask;
    protected DisplayAsyncTask displayAsyncTask;


    /**
     * The accessor names cross over: getBikeParkingManager yields the repository and
     * getBikeParkingRepository yields the local data source.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface BikeParkingMapboxMapViewRendererEntryPoint {
        BikeParkingRepository getBikeParkingManager();

        LocalBikeParkingDataSource getBikeParkingRepository();

    }

    @Override
    public void inject() {
        BikeParkingMapboxMapViewRendererEntryPoint hiltEntryPoint = EntryPoints.get(BaseApplication.getAppContext(), BikeParkingMapboxMapViewRendererEntryPoint.class);
        bikeParkingRepository = hiltEntryPoint.getBikeParkingManager();
        localBikeParkingDataSource = hiltEntryPoint.getBikeParkingRepository();
    }

    @Override
    public void refresh() {
        // With tileserver display on, refresh does nothing at all, not even clearing markers
        // already on the map.
        if (!bikeParkingRepository.shouldDisplayFromTileserver()) {
            if (shouldDisplay()) {
                if (layersAreDisplayed()) {
                    if (mapboxMapView.getCurrentZoomLevel() >= 13 && mapboxMapView.getCurrentZoomLevel() < 16) {
                        // Between zoom 13 and 16 plain parkings are removed, only stations are kept
                        clearParkingOnly();
                    }
                }

                if (shouldRefresh()) {
                    // shouldDisplay already guarantees zoom 13 or more, so one of the two branches
                    // below always replaces this default.
                    Bounds areaToLoad = currentBoundsForAll;

                    if (mapboxMapView.getCurrentZoomLevel() >= 16) {   // Parking + sheltered station
                        // A box built with 1000 around the viewport centre. The stations-only band
                        // uses 3000, so it covers a wider area at lower zoom.
                        areaToLoad = new Bounds(mapboxMapView.getCurrentBounds().getCenter(), 1000);
                        currentBoundsForAll = areaToLoad;
                    } else if (mapboxMapView.getCurrentZoomLevel() >= 13) {         // Parking stations only
                        areaToLoad = new Bounds(mapboxMapView.getCurrentBounds().getCenter(), 3000);
                        // currentBoundsForAll is left as is here; clearParkingOnly has already
                        // reset it in this band.
                        currentBoundsForStationsOnly = areaToLoad;
                    }


                    // The previous load is cancelled so that only the latest area's result reaches
                    // display.
                    if (refreshTask != null) {
                        refreshTask.cancel(true);
                        refreshTask = null;
                    }
                    refreshTask = new RefreshBikeParkingOnMapAsyncTask(this, areaToLoad, localBikeParkingDataSource);
                    refreshTask.execute();
                }
            } else {
                // Tears everything down once display conditions fail, for example after zooming
                // below 13 or disabling the feature.
                if (layersAreDisplayed()) {
                    clear();
                }
            }
        }
    }

    @Override
    public void init(Context context, MapboxMapView mapboxMapView) {
        super.init(context, mapboxMapView);
        // These managers are fetched after super.init. The id sets created here let display skip
        // parkings already drawn.
        this.bikeParkingMarkerManager = (SymbolManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.PARKING_MARKERS);
        this.bikeParkingStationMarkerManager = (SymbolManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.PARKING_STATION_MARKERS);
        this.displayedParkingIds = new HashSet<>();
        this.displayedParkingStationIds = new HashSet<>();
    }

    @Override
    public void display(List<BikeParking> bikeParkingList) {

        // A null or empty list is ignored and leaves current markers in place. Any pending display
        // task is cancelled so that the newest list wins.
        if (bikeParkingList != null && !bikeParkingList.isEmpty()) {
            if (displayAsyncTask != null) {
                displayAsyncTask.cancel(true);
                displayAsyncTask = null;
            }
            displayAsyncTask = new DisplayAsyncTask(this, bikeParkingList);
            displayAsyncTask.execute();
        }
    }

    @Override
    public boolean shouldDisplay() {
        return !bikeParkingRepository.shouldDisplayFromTileserver()
                && bikeParkingRepository.isReady() && bikeParkingRepository.isEnabled() && mapboxMapView.getCurrentZoomLevel() >= 13;
    }

    @Override
    public boolean isDisplaying() {

        // A null manager counts as showing nothing.
        if (bikeParkingMarkerManager != null && bikeParkingMarkerManager.getAnnotations().size() > 0) {
            return true;
        }
        if (bikeParkingStationMarkerManager != null && bikeParkingStationMarkerManager.getAnnotations().size() > 0) {
            return true;
        }
        return false;
    }

    public boolean layersAreDisplayed() {
        return isDisplaying();
    }


    /**
     * Reloads when the current zoom band has no bounds yet, when the viewport has left them, or
     * when no marker is shown. Below zoom 13 only the last condition applies.
     */
    public boolean shouldRefresh() {

        boolean refresh = false;

        if (!bikeParkingRepository.shouldDisplayFromTileserver()) {
            boolean currentBoundsAreNull = false;
            boolean isOutOfCurrentBound = false;

            if (mapboxMapView.getCurrentZoomLevel() >= 16) {
                currentBoundsAreNull = currentBoundsForAll == null;
                isOutOfCurrentBound = currentBoundsForAll != null && !currentBoundsForAll.contains(mapboxMapView.getCurrentBounds());
            } else if (mapboxMapView.getCurrentZoomLevel() >= 13) {
                currentBoundsAreNull = currentBoundsForStationsOnly == null;
                isOutOfCurrentBound = currentBoundsForStationsOnly != null && !currentBoundsForStationsOnly.contains(mapboxMapView.getCurrentBounds());
            }

            refresh = currentBoundsAreNull || isOutOfCurrentBound || !isDisplaying();
        }

        return refresh;
    }

    public void clearParkingOnly() {
        // Resetting the bounds forces a reload on the next refresh at zoom 16 or more. Clearing
        // the ids lets the same parkings be drawn again.
        currentBoundsForAll = null;
        if (bikeParkingMarkerManager != null) {
            bikeParkingMarkerManager.deleteAll();
            displayedParkingIds.clear();
        }
    }

    @Override
    public void clear() {
        // Both bounds and both tasks are reset before markers and ids, so a later refresh starts
        // from scratch.
        currentBoundsForAll = null;
        currentBoundsForStationsOnly = null;
        if (displayAsyncTask != null) {
            displayAsyncTask.cancel(true);
            displayAsyncTask = null;
        }

        if (refreshTask != null) {
            refreshTask.cancel(true);
            refreshTask = null;
        }

        if (bikeParkingMarkerManager != null) {
            bikeParkingMarkerManager.deleteAll();
        }

        if (bikeParkingStationMarkerManager != null) {
            bikeParkingStationMarkerManager.deleteAll();
        }

        displayedParkingIds.clear();
        displayedParkingStationIds.clear();

    }



    // BikeParkingModelMapRenderer implementation
    @Override
    public void displayDetails(BikeParking bikeParking) {
    }

    @Override
    public void setListener(NornetorMapView.Listener listener) {
    }

    @Override
    public NornetorMapView getMapView() {
        return mapboxMapView;
    }

    /**
     * DisplayAsyncTask for Bike Parking
     */
    public static class DisplayAsyncTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Weak, so a pending task does not keep the renderer and its map view alive.
         */
        public final WeakReference rendererWeakReference;

        public List<BikeParking> bikeParkingList;
        public List<SymbolOptions> optionsParkingList;
        public List<SymbolOptions> optionsParkingStationList;

        public List<MapboxBaseMarker> parkingMarkers;
        public List<MapboxBaseMarker> parkingStationMarkers;
        private final Set<Long> knownParkingIds;
        private final Set<Long> knownParkingStationIds;

        public DisplayAsyncTask(BikeParkingMapboxMapViewRenderer renderer, List<BikeParking> bikeParkingList) {
            this.bikeParkingList = bikeParkingList;
            this.rendererWeakReference = new WeakReference(renderer);

            parkingMarkers = new ArrayList<>();
            parkingStationMarkers = new ArrayList<>();
            optionsParkingList = new ArrayList<>();
            optionsParkingStationList = new ArrayList<>();
            knownParkingIds = new HashSet<>(renderer.displayedParkingIds);
            knownParkingStationIds = new HashSet<>(renderer.displayedParkingStationIds);
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            BikeParkingMapboxMapViewRenderer renderer = (BikeParkingMapboxMapViewRenderer) rendererWeakReference.get();

            // Returning false makes onPostExecute skip all map changes.
            if (renderer == null || bikeParkingList == null || bikeParkingList.isEmpty()) {
                return false;
            }

            // Resource names serve as image ids. They are queued for loading before any marker
            // refers to them.
            String bikeParkingIconUri = renderer.context.getResources().getResourceName(R.drawable.ic_marker_parking);
            String bikeParkingStationIconUri = renderer.context.getResources().getResourceName(R.drawable.ic_marker_parking_sheltered);

            synchronized (renderer.imagesToLoad) {
                renderer.imagesToLoad.add(bikeParkingIconUri);
                renderer.imagesToLoad.add(bikeParkingStationIconUri);
            }
            for (BikeParking bikeParking : bikeParkingList) {

                if (isCancelled()) {
                    return false;
                }

                // Stations and plain parkings are deduplicated separately by id. Ids are recorded
                // on the renderer once the symbols are created on the map.
                if (bikeParking.isStation()) {
                    if (knownParkingStationIds.contains(bikeParking.getId())) {
                        continue;
                    }
                    LatLng parkingLatlng = new LatLng(bikeParking.getLatitude(), bikeParking.getLongitude());
                    parkingStationMarkers.add(new MapboxBaseMarker(String.valueOf(bikeParking.getId()))
                            .withImageId(bikeParkingStationIconUri)
                            .withCoords(parkingLatlng));
                    knownParkingStationIds.add(bikeParking.getId());

                } else {
                    if (knownParkingIds.contains(bikeParking.getId())) {
                        continue;
                    }
                    LatLng parkingLatlng = new LatLng(bikeParking.getLatitude(), bikeParking.getLongitude());
                    parkingMarkers.add(new MapboxBaseMarker(String.valueOf(bikeParking.getId()))
                            .withImageId(bikeParkingIconUri)
                            .withCoords(parkingLatlng));
                    knownParkingIds.add(bikeParking.getId());

                }
            }

            // Symbol options are built off the main thread; only creation is left for
            // onPostExecute.
            optionsParkingList = MapboxRendererUtils.getSymbolOptions(parkingMarkers);
            optionsParkingStationList = MapboxRendererUtils.getSymbolOptions(parkingStationMarkers);

            return true;
        }

        @Override
        public void onPostExecute(Boolean success) {
            super.onPostExecute(success);

            BikeParkingMapboxMapViewRenderer renderer = (BikeParkingMapboxMapViewRenderer) rendererWeakReference.get();

            if (renderer != null && success) {
                // Images are registered before the symbols that reference them by id are created.
                MapboxRendererUtils.loadImages(renderer.context, renderer.mapboxMapView, renderer.imagesToLoad, renderer.loadedImages, null);

                renderer.bikeParkingMarkerManager.create(optionsParkingList);
                renderer.bikeParkingStationMarkerManager.create(optionsParkingStationList);
                renderer.displayedParkingIds.addAll(knownParkingIds);
                renderer.displayedParkingStationIds.addAll(knownParkingStationIds);
                // The field is cleared only on success. A failed or cancelled run leaves it for
                // the next display or clear call to handle.
                renderer.displayAsyncTask = null;
            }
        }
    }
}
