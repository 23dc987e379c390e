/*
 * Draws bike-station markers on a Mapbox map once the repository is ready, the feature is enabled
 * and zoom reaches BIKE_STATION_ZOOM_LEVEL, and removes them when those conditions stop holding.
 * refresh builds a fetch area around the visible center and hands it, with this renderer and both
 * repositories, to RefreshBikeStationOnMapAsyncTask. display turns station lists into symbols in
 * DisplayAsyncTask, and updateAvailabilities swaps marker icons in UpdateAvailabilityAsyncTask.
 * Each task field holds the latest request, and starting a new one cancels the previous one.
 * displayedStationsIds records which stations already have a symbol, so repeated lists add only
 * new stations. inject and init must run before the other methods, which read the fields they set.
 */
package fr.nornetor.views.map.mapbox.renderers;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.BikeStationAvailability;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.mapbox.MapboxMapView;
import fr.nornetor.views.map.mapbox.layers.MapboxBaseMarker;
import fr.nornetor.views.map.mapbox.layers.MapboxBikeStationMarker;
import fr.nornetor.views.map.mapbox.layers.SortableAnnotationManager;
import fr.nornetor.views.map.mapbox.renderers.utils.MapboxRendererUtils;
import fr.nornetor.views.map.presenters.models.BikeStationMapViewModelRenderer;
import fr.nornetor.views.map.tasks.RefreshBikeStationOnMapAsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BikeStationMapboxMapViewRenderer extends BaseMapboxMapViewModelRenderer implements BikeStationMapViewModelRenderer {
    //region Attributes

    public final static int BIKE_STATION_ZOOM_LEVEL = 13;
    /**
     * Passed with the visible center to Bounds to size the area whose stations are fetched; while
     * the visible bounds stay inside that area, no new fetch starts.
     */
    private final static int BIKE_STATION_MIN_SQUARE_SIZE = 1000;

    protected UpdateAvailabilityAsyncTask updateTask;
    protected RefreshBikeStationOnMapAsyncTask refreshTask;
    protected DisplayAsyncTask displayTask;
    protected SymbolManager bikeStationMarkersManager;
    /**
     * Ids of stations that already have a symbol in bikeStationMarkersManager; filled in
     * DisplayAsyncTask.onPostExecute and emptied by clear.
     */
    protected Set<Long> displayedStationsIds;
    /**
     * Area last sent for fetching; null means nothing has been fetched yet or the renderer was
     * cleared, which forces the next refresh to fetch.
     */
    protected Bounds currentBounds;
    protected BikeStationRepository bikeStationRepository;
    protected LocalBikeStationDataSource localBikeStationDataSource;
    //endregion

    //region Public methods

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface BikeStationMapboxMapViewRendererEntryPoint {
        // Bike stations
        BikeStationRepository getBikeStationManager();
        LocalBikeStationDataSource getBikeStationRepository();
    }

    @Override
    public void inject() {
        // Resolved from the application context, so the repositories come from the singleton
        // component; this must run before shouldDisplay or refresh, which dereference
        // bikeStationRepository.
        BikeStationMapboxMapViewRendererEntryPoint hiltEntryPoint =
                EntryPoints.get(
                        BaseApplication.getAppContext(),
                        BikeStationMapboxMapViewRendererEntryPoint.class
                );

        bikeStationRepository = hiltEntryPoint.getBikeStationManager();
        localBikeStationDataSource = hiltEntryPoint.getBikeStationRepository();
    }

    @Override
    public void setListener(NornetorMapView.Listener listener) {
        // Do nothing
    }

    @Override
    public void refresh() {
        // Zooming below BIKE_STATION_ZOOM_LEVEL, for example from 13 to 12, or disabling the
        // feature takes the else branch, which removes markers only if some are shown.
        if (shouldDisplay()) {
            if (shouldRefresh()) {
                // Update current bounds
                currentBounds = new Bounds(mapboxMapView.getCurrentBounds().getCenter(), BIKE_STATION_MIN_SQUARE_SIZE);

                // Cancel previous task
                if (refreshTask != null) {
                    // AsyncTask skips onPostExecute for a cancelled task, so a fetch for a stale
                    // area does not finish its normal completion step after the new one starts.
                    refreshTask.cancel(true);
                    refreshTask = null;
                }

                // Create and execute new task
                refreshTask = new RefreshBikeStationOnMapAsyncTask(this, currentBounds, localBikeStationDataSource, bikeStationRepository);
                refreshTask.execute();
            }
        } else if (layersAreDisplayed()) {
            clear();
        }
    }

    @Override
    public void init(@NonNull Context context, @NonNull MapboxMapView mapboxMapView) {
        super.init(context, mapboxMapView);

        // The symbol manager comes from the map view's manager map under BIKE_STATION_MARKERS;
        // allowing overlap keeps icons at dense stations from being hidden by collision.
        bikeStationMarkersManager = (SymbolManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.BIKE_STATION_MARKERS);
        bikeStationMarkersManager.setIconAllowOverlap(true);

        // Starts empty, so the first display adds a symbol for every station.
        displayedStationsIds = new HashSet<>();
    }

    @Override
    public void display(@NonNull List<BikeStation> bikeStations) {
        // A null or empty list leaves current markers and any running display task untouched.
        if (bikeStations != null && !bikeStations.isEmpty()) {
            // Cancel previous task
            if (displayTask != null) {
                displayTask.cancel(true);
                displayTask = null;
            }

            // Create and execute new task
            displayTask = new DisplayAsyncTask(this, bikeStations);
            // The task copied displayedStationsIds in its constructor on this thread, so its
            // background loop never reads the live set.
            displayTask.execute();
        }
    }

    @Override
    public void displayDetails(@NonNull BikeStation bikeStation) {
        // Not used
    }

    @Override
    public boolean shouldDisplay() {
        // All three must hold; for example, zoom 12.9 fails against 13 even when the repository is
        // ready and enabled.
        return bikeStationRepository.isReady() && bikeStationRepository.isEnabled() && mapboxMapView.getCurrentZoomLevel() >= BIKE_STATION_ZOOM_LEVEL;
    }

    @Override
    public boolean isDisplaying() {
        // True as soon as one symbol exists, whichever area it came from.
        return bikeStationMarkersManager != null && bikeStationMarkersManager.getAnnotations().size() > 0;
    }

    public boolean layersAreDisplayed() {
        return isDisplaying();
    }

    /**
     * Example: after clear, currentBounds is null and this returns true; with bounds that contain
     * the visible area and symbols on the map it returns false; panning out of those bounds makes
     * it true again.
     */
    public boolean shouldRefresh() {
        boolean isOut = currentBounds == null;
        if (!isOut) {
            isOut = !currentBounds.contains(mapboxMapView.getCurrentBounds());
        }
        return isOut || !isDisplaying();
    }

    @Override
    public void clear() {
        // Resetting the bounds makes the next shouldRefresh true, so markers return on the next
        // refresh that passes shouldDisplay.
        currentBounds = null;

        if (displayTask != null) {
            displayTask.cancel(true);
            displayTask = null;
        }

        if (refreshTask != null) {
            refreshTask.cancel(true);
            refreshTask = null;
        }

        if (updateTask != null) {
            updateTask.cancel(true);
            updateTask = null;
        }


        // Ids are cleared together with the symbols so a later display recreates every station
        // instead of skipping them as already known.
        if (bikeStationMarkersManager != null) {
            bikeStationMarkersManager.deleteAll();
            displayedStationsIds.clear();
        }
    }

    @Override
    public void updateAvailabilities(List<BikeStationAvailability> bikeStationAvailabilities) {
        // Any exception while building or starting the task goes to ExceptionsHandler, and no
        // icons change.
        try {
            // Cancel previous task
            if (updateTask != null) {
                updateTask.cancel(true);
                updateTask = null;
            }

            // Start new update task
            updateTask = new UpdateAvailabilityAsyncTask(this);
            updateTask.execute(bikeStationAvailabilities);
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    @NonNull
    @Override
    public NornetorMapView getMapView() {
        return mapboxMapView;
    }

    //endregion

    //region asynctask

    public static class DisplayAsyncTask extends AsyncTask<Void, Void, Void> {

        //region Attributes

        public List<BikeStation> bikeStations;
        public List<MapboxBaseMarker> mapboxMarkers;
        public List<SymbolOptions> optionsList;
        public final WeakReference<BikeStationMapboxMapViewRenderer> rendererWeakReference;
        /**
         * Starts as a copy of the renderer's displayed ids and gains each id this task adds, which
         * also stops a station listed twice from getting two markers.
         */
        private final Set<Long> knownStationsIds;
        //endregion

        //region CONSTRUCTOR

        public DisplayAsyncTask(@NonNull BikeStationMapboxMapViewRenderer renderer,
                                @NonNull List<BikeStation> bikeStations) {
            this.bikeStations = bikeStations;
            this.rendererWeakReference = new WeakReference<>(renderer);
            this.mapboxMarkers = new ArrayList<>();
            this.optionsList = new ArrayList<>();
            // Copied on the calling thread so doInBackground works on its own set.
            this.knownStationsIds = new HashSet<>(renderer.displayedStationsIds);
        }

        //endregion

        //region AsyncTask

        @Override
        public Void doInBackground(Void... params) {
            try {
                BikeStationMapboxMapViewRenderer renderer = rendererWeakReference.get();
                if (renderer != null
                        && bikeStations != null && !bikeStations.isEmpty()) {
                    for (BikeStation bikeStation : bikeStations) {
                        // Checked for each station so a cancel during a long list stops marker
                        // creation early; AsyncTask then does not call onPostExecute.
                        if(isCancelled()){
                            return null;
                        }

                        // Example: displayed ids {1, 2} and a list with stations 2, 3, 3 produce
                        // one marker, for station 3, and leave knownStationsIds as {1, 2, 3}.
                        if (!knownStationsIds.contains(bikeStation.getId())) {
                            MapboxBikeStationMarker marker = new MapboxBikeStationMarker(renderer.context, bikeStation);
                            mapboxMarkers.add(marker);

                            // Remember displayed marker
                            knownStationsIds.add(bikeStation.getId());
                        }
                    }

                    // Parse all options
                    optionsList = MapboxRendererUtils.getSymbolOptions(mapboxMarkers);
                }
            } catch (Exception exception) {
                // The exception is passed to ExceptionsHandler, and onPostExecute still runs with
                // whatever the lists hold.
                ExceptionsHandler.handle(exception);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Sanity check
            BikeStationMapboxMapViewRenderer renderer = rendererWeakReference.get();
            if (renderer != null) {
                // Mark the icons to load and remember displayed markers
                for (MapboxBaseMarker marker : mapboxMarkers) {
                    // Icon ids go into the renderer's shared imagesToLoad so loadImages registers
                    // them with the map before the symbols that use them are created.
                    renderer.imagesToLoad.add(marker.imageId);
                }
                // Merging here on the main thread keeps the background thread from writing the
                // renderer's set.
                renderer.displayedStationsIds.addAll(knownStationsIds);

                // Load images on map
                MapboxRendererUtils.loadImages(renderer.context, renderer.mapboxMapView, renderer.imagesToLoad, renderer.loadedImages, MapboxBikeStationMarker.bitmaps);

                // Create all markers
                renderer.bikeStationMarkersManager.create(optionsList);

                // Remove task from renderer
                renderer.displayTask = null;
            }
        }

        //endregion
    }

    /**
     * Changes the icons of existing bike-station symbols from availability lists. The background
     * pass matches each symbol's station id against the updates and records the new icon name.
     * onPostExecute then applies those icons and pushes the changed symbols.
     */
    public static class UpdateAvailabilityAsyncTask extends AsyncTask<List<BikeStationAvailability>, Void, Boolean> {

        public final WeakReference<BikeStationMapboxMapViewRenderer> rendererWeakReference;
        public List<Symbol> markersToUpdate;
        /**
         * A clone of the manager's annotations taken in the constructor, so symbols added or
         * deleted on the map afterwards are not seen by the background loop.
         */
        private final LongSparseArray<Symbol> markerArray;
        /**
         * Parallel to markersToUpdate: index i holds the icon for symbol i.
         */
        private final List<String> iconsToSet;

        public UpdateAvailabilityAsyncTask(@NonNull BikeStationMapboxMapViewRenderer renderer) {
            this.rendererWeakReference = new WeakReference<>(renderer);
            this.markersToUpdate = new ArrayList<>();
            this.markerArray = renderer.bikeStationMarkersManager.getAnnotations().clone();
            this.iconsToSet = new ArrayList<>();
        }


        @Override
        public final Boolean doInBackground(List<BikeStationAvailability>... list) {
            try {
                BikeStationMapboxMapViewRenderer renderer = rendererWeakReference.get();
                // With no lists the task returns false and onPostExecute changes nothing.
                if (renderer != null && list != null && list.length > 0) {
                    for (List<BikeStationAvailability> updates : list) {
                        if(isCancelled()){
                            return false;
                        }

                        // Uses the symbols present when the task was created.
                        if(!markerArray.isEmpty()){
                            // Work grows as symbols times availabilities; a station matching two
                            // availabilities is queued twice, and the icon applied last stays.
                            for(int i=0; i<markerArray.size(); i++){
                                Symbol currentSymbol = markerArray.valueAt(i);
                                if(isCancelled()){
                                    return false;
                                }

                                // Retrieve the bike station id
                                if(currentSymbol.getData() != null){
                                    // Symbol data must hold the station id as a numeric string; a
                                    // non-numeric value throws, is caught below, and the task
                                    // returns false, so no icon changes.
                                    long id = Long.parseLong(currentSymbol.getData().getAsString());
                                    // Stations missing from the local data source are skipped and
                                    // keep their icon.
                                    BikeStation bikeStation = renderer.localBikeStationDataSource.get(id);
                                    if(bikeStation != null){
                                        // Check for updated status
                                        for(BikeStationAvailability availability : updates){
                                            if(isCancelled()){
                                                return false;
                                            }

                                            // The new icon is recorded here and set on the Symbol
                                            // in onPostExecute before update().
                                            if(bikeStation.getId() == availability.getId()){
                                                // Update marker icon
                                                String iconName = MapboxBikeStationMarker.getBikeStationImageId(renderer.context, availability, bikeStation.isBonus());
                                                iconsToSet.add(iconName);
                                                markersToUpdate.add(currentSymbol);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // True even when nothing matched; onPostExecute then only runs loadImages.
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                ExceptionsHandler.handle(e);
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            BikeStationMapboxMapViewRenderer renderer = rendererWeakReference.get();
            // A false result, from empty input or a caught exception, skips all changes.
            if (renderer != null && result) {
                // Queue the new icons so they are loaded before the symbols are pushed to the map
                for (int i = 0; i < markersToUpdate.size(); i++) {
                    renderer.imagesToLoad.add(iconsToSet.get(i));
                    markersToUpdate.get(i).setIconImage(iconsToSet.get(i));
                }

                // Load images on map
                MapboxRendererUtils.loadImages(renderer.context, renderer.mapboxMapView, renderer.imagesToLoad, renderer.loadedImages, MapboxBikeStationMarker.bitmaps);

                // Update the symbols
                if (!markersToUpdate.isEmpty()) {
                    // Skipped when no station matched, so the manager gets no empty update.
                    renderer.bikeStationMarkersManager.update(markersToUpdate);
                }
            }
        }
    }


    //endregion
}
