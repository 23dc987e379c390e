/*
 * Shows rides on a Mapbox map in two levels: one overview marker per ride around the visible area,
 * and, for a chosen ride, its route lines, start and end markers, step markers and selected POI
 * markers. refresh() decides when to reload rides for the area, while display() and
 * displayDetails()/displaySecondaryDetails() hand work to AsyncTasks that build marker and line
 * options off the UI thread. Those tasks then create annotations on the UI thread. Every public
 * entry point cancels the previous task of its kind first, and the displayedRidesIds set keeps a
 * ride from getting two overview markers. init() must run before the other methods, because it
 * fetches the annotation managers and creates the collections they use.
 */
package fr.nornetor.views.map.mapbox.renderers;

import android.content.Context;
import android.os.AsyncTask;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.style.layers.Property;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.pois.Poi;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideStep;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.PoiCategoryCodes;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.mapbox.MapboxMapView;
import fr.nornetor.views.map.mapbox.layers.MapboxBaseMarker;
import fr.nornetor.views.map.mapbox.layers.MapboxRideLine;
import fr.nornetor.views.map.mapbox.layers.MapboxRideStepMarker;
import fr.nornetor.views.map.mapbox.layers.SortableAnnotationManager;
import fr.nornetor.views.map.mapbox.renderers.utils.MapboxRendererUtils;
import fr.nornetor.views.map.presenters.models.RideMapViewModelRenderer;
import fr.nornetor.views.map.tasks.RefreshRidesOnMapAsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RideMapboxMapViewRenderer extends BaseMapboxMapViewModelRenderer implements RideMapViewModelRenderer {
    // Injects
    protected RideRepository rideRepository;
    protected LocalRideDataSource localRideDataSource;
    protected LocalSavedItineraryDataSource localSavedItineraryDataSource;
    protected LocalPoiDataSource localPoiDataSource;
    protected LocalPoiCategoryDataSource localPoiCategoryDataSource;
    protected Logs logger;

    // Map annotation managers
    protected SymbolManager rideMarkersManager;
    protected SymbolManager rideStepMarkersManager;
    protected SymbolManager ridePoiMarkersManager;
    protected LineManager rideLinesManager;

    // Annotations
    protected List<Symbol> rideItineraryMarkers;
    /**
     * The detailed ride's POI symbols, kept so clearDetails() removes only them from the POI layer
     * manager rather than everything on it.
     */
    protected List<Symbol> ridePoiMarkers;

    // Background loading
    protected LoadRidesAsyncTask displayTask;
    protected LoadRideDetailsAsyncTask displayDetailsTask;
    protected RefreshRidesOnMapAsyncTask refreshTask;
    /**
     * Area for which rides were last requested. A null value forces the next refresh() to reload.
     */
    protected Bounds currentBounds;
    /**
     * Ids of rides that already have an overview marker. LoadRidesAsyncTask reads it to skip
     * duplicates and adds to it, and clear() empties it together with the markers.
     */
    protected Set<Long> displayedRidesIds;

    @Override
    public void inject() {
        RideMapboxMapViewRendererEntryPoint entryPoint =
                EntryPoints.get(BaseApplication.getAppContext(), RideMapboxMapViewRendererEntryPoint.class);
        rideRepository = entryPoint.getRideManager();
        localRideDataSource = entryPoint.getRideRepository();
        localSavedItineraryDataSource = entryPoint.getSavedItineraryRepository();
        localPoiDataSource = entryPoint.getPoiRepository();
        localPoiCategoryDataSource = entryPoint.getPoiCategoryRepository();
        logger = entryPoint.getLogger();
    }

    @Override
    public void refresh() {
        if (rideRepository.shouldDisplayFromTileserver()) {
            return;
        }

        if (shouldDisplay()) {
            if (shouldRefresh()) {
                // The request area is built around the center of the visible bounds with the value
                // 15000 and cached. While the visible bounds stay inside it, shouldRefresh() skips
                // reloading as long as markers are shown.
                currentBounds = new Bounds(mapboxMapView.getCurrentBounds().getCenter(), 15000);
                // Cancels an in-flight refresh so that an older area's results cannot land after
                // the newer ones.
                if (refreshTask != null) {
                    refreshTask.cancel(true);
                    refreshTask = null;
                }
                refreshTask = new RefreshRidesOnMapAsyncTask(this, currentBounds, localRideDataSource);
                // THREAD_POOL_EXECUTOR lets this task run in parallel with the display and detail
                // tasks instead of queuing behind them on the default serial executor.
                refreshTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            if (layersAreDisplayed())
                clear();
        }
    }

    @Override
    public void init(Context context, MapboxMapView mapboxMapView) {
        super.init(context, mapboxMapView);

        // Map layers
        rideMarkersManager = (SymbolManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.RIDE_MARKERS);
        rideStepMarkersManager = (SymbolManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.RIDE_STEP_MARKERS);
        ridePoiMarkersManager = (SymbolManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.POI_MARKERS);
        // Allow symbol overlapping
        rideMarkersManager.setIconAllowOverlap(true);
        rideStepMarkersManager.setIconAllowOverlap(true);
        ridePoiMarkersManager.setIconAllowOverlap(true);

        rideLinesManager = (LineManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.RIDE_LINESTRING);
        // Round line caps
        rideLinesManager.setLineCap(Property.LINE_CAP_ROUND);

        // Other members
        displayedRidesIds = new HashSet<>();
        rideItineraryMarkers = new ArrayList<>();
        ridePoiMarkers = new ArrayList<>();
    }

    @Override
    public void display(List<Ride> rides) {
        if (rides == null || rides.isEmpty()) {
            return;
        }
        if (displayTask != null) {
            displayTask.cancel(true);
            displayTask = null;
        }
        displayTask = new LoadRidesAsyncTask(this, rides);
        displayTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void displayDetails(Ride ride) {

        if(ride == null) {
            return;
        }
        isDisplayingDetails = true;
        if(displayDetailsTask != null) {
            displayDetailsTask.cancel(true);
            displayDetailsTask = null;
        }

        // The true argument becomes isPrimary and is passed to every MapboxRideLine built for this
        // ride.
        displayDetailsTask = new LoadRideDetailsAsyncTask(this, true);
        displayDetailsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ride);
    }

    @Override
    public void displaySecondaryDetails(Ride ride) {

        if (ride == null) {
            return;
        }

        if (displayDetailsTask != null) {
            displayDetailsTask.cancel(true);
            displayDetailsTask = null;
        }

        displayDetailsTask = new LoadRideDetailsAsyncTask(this, false);
        displayDetailsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ride);
    }

    @Override
    public boolean shouldDisplay() {
        // All three conditions must hold; at a zoom level below 8 the overview is hidden.
        return !rideRepository.shouldDisplayFromTileserver() &&
                rideRepository.isReady() &&
                mapboxMapView.getCurrentZoomLevel() >= 8;
    }

    @Override
    public boolean isDisplaying() {
        // True as soon as rideMarkersManager holds any symbol, which includes detail start/end
        // markers as well as overview markers.
        return rideMarkersManager != null && rideMarkersManager.getAnnotations().size() > 0;
    }

    public boolean layersAreDisplayed() {
        return isDisplaying();
    }

    public boolean shouldRefresh() {
        // Returns true when no area is cached, when the visible bounds have left the cached area,
        // or when no ride marker is on the map. For example, after clear() sets currentBounds to
        // null, the next refresh always reloads.
        if (rideRepository.shouldDisplayFromTileserver()) {
            return false;
        }
        boolean isNull = currentBounds == null;
        boolean bigZoom = currentBounds != null && !currentBounds.contains(mapboxMapView.getCurrentBounds());
        return isNull || bigZoom || !isDisplaying();
    }

    public boolean shouldDisplayDetails() {
        return isDisplayingDetails;
    }

    @Override
    public void clear() {
        try {
            if(displayTask != null) {
                displayTask.cancel(true);
                displayTask = null;
            }

            if(refreshTask != null) {
                refreshTask.cancel(true);
                refreshTask = null;
            }

            currentBounds = null;
            if (rideMarkersManager != null) {
                rideMarkersManager.deleteAll();
                // Emptied together with the symbols, so the next LoadRidesAsyncTask does not skip
                // rides whose markers are gone.
                displayedRidesIds.clear();
            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    @Override
    public void clearDetails() {
        // Cancels a pending detail task so that it cannot redraw details after they were cleared.
        try {
            super.clearDetails();

            if (displayDetailsTask != null) {
                displayDetailsTask.cancel(true);
                displayDetailsTask = null;
            }

            // The line and step managers hold only this ride's details, so deleteAll() is used on
            // them. The shared ride and POI managers are cleaned only through the tracked symbol
            // lists.
            if (rideLinesManager != null) rideLinesManager.deleteAll();
            if (rideMarkersManager != null) {
                rideMarkersManager.delete(rideItineraryMarkers);
                rideItineraryMarkers.clear();
            }
            if (rideStepMarkersManager != null) rideStepMarkersManager.deleteAll();
            if (ridePoiMarkersManager != null) {
                ridePoiMarkersManager.delete(ridePoiMarkers);
                ridePoiMarkers.clear();
            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    @Override
    public NornetorMapView getMapView() {
        return mapboxMapView;
    }

    @Override
    public void setListener(NornetorMapView.Listener listener) {

    }

    public static class LoadRidesAsyncTask extends AsyncTask<Void, Void, Void> {

        public final WeakReference<RideMapboxMapViewRenderer> rendererWeakReference;
        public List<Ride> rides;
        public List mapboxMarkers;
        public List optionsList;
        /**
         * A private copy of displayedRidesIds, taken on the UI thread in the constructor, so the
         * background loop never reads the renderer's set while the UI thread changes it.
         */
        public Set<Long> knownRideIds;
        /**
         * Only the ids that got a marker in this run. They are merged into displayedRidesIds on
         * the UI thread once the symbols are created.
         */
        public List<Long> newRideIds;
        public String imageId;

        public LoadRidesAsyncTask(RideMapboxMapViewRenderer currentRenderer, List<Ride> rides) {
            this.rides = rides;
            rendererWeakReference = new WeakReference<>(currentRenderer);
            knownRideIds = new HashSet<>(currentRenderer.displayedRidesIds);
            newRideIds = new ArrayList<>();
            mapboxMarkers = new ArrayList<>();
            optionsList = new ArrayList<>();
        }

        @Override
        public Void doInBackground(Void... params) {
            RideMapboxMapViewRenderer renderer = rendererWeakReference.get();
            if (renderer == null || rides == null || rides.isEmpty()) {
                return null;
            }

            // The drawable's resource name serves as the Mapbox image id. The same string is later
            // queued in imagesToLoad so the icon gets registered with the style.
            imageId = (renderer.context.getResources().getResourceName(R.drawable.ic_marker_ride));

            for (Ride ride : rides) {
                // Checking cancellation on each ride lets a superseded task stop early. AsyncTask
                // calls onCancelled instead of onPostExecute for a cancelled task, so partial
                // results never reach the map.
                if (isCancelled()) return null;
                // Avoid display duplicates
                if (knownRideIds.contains(ride.getId())) continue;
                LatLng point = new LatLng(ride.getGeoPointCenter().getLatitude(),
                        ride.getGeoPointCenter().getLongitude());
                MapboxBaseMarker markerMapboxBaseMarker = new MapboxBaseMarker(String.valueOf(ride.getId()))
                        .withImageId(imageId)
                        .withCoords(point);

                mapboxMarkers.add(markerMapboxBaseMarker);
                knownRideIds.add(ride.getId());
                newRideIds.add(ride.getId());
            }
            optionsList = MapboxRendererUtils.getSymbolOptions(mapboxMarkers);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            RideMapboxMapViewRenderer renderer = rendererWeakReference.get();
            if (renderer == null) {
                return;
            }

            // Load all images
            if (imageId != null) renderer.imagesToLoad.add(imageId);
            renderer.displayedRidesIds.addAll(newRideIds);
            // The icon is loaded before the symbols are created, so the new markers can find their
            // image in the style.
            MapboxRendererUtils.loadImages(renderer.context, renderer.mapboxMapView, renderer.imagesToLoad, renderer.loadedImages, null);
            renderer.rideMarkersManager.create(optionsList);

            // If zooming out or a mode change made display invalid while the task ran, the
            // just-created markers are removed again through clear().
            if (!renderer.shouldDisplay()) {
                renderer.clear();
            }
            renderer.displayTask = null;
        }
    }

    public static class LoadRideDetailsAsyncTask extends AsyncTask<Ride, Void, Boolean> {

        public final WeakReference<RideMapboxMapViewRenderer> rendererWeakReference;
        public final boolean isPrimary;
        public List rideLinesOptions;
        public final List rideLines;
        public final List rideMarkers;
        public final List rideStepMarkers;
        public final List poiMarkers;
        public List rideMarkersOptions;
        public List rideStepMarkersOptions;
        public List poiMarkersOptions;

        public LoadRideDetailsAsyncTask(RideMapboxMapViewRenderer i_currentRenderer, boolean i_isPrimary) {
            rendererWeakReference = new WeakReference<>(i_currentRenderer);
            isPrimary = i_isPrimary;
            rideLinesOptions = new ArrayList<>();
            rideLines = new ArrayList<>();
            rideMarkers = new ArrayList<>();
            rideStepMarkers = new ArrayList<>();
            poiMarkers = new ArrayList<>();
        }

        @Override
        public Boolean doInBackground(Ride... rides) {

            try {
                RideMapboxMapViewRenderer renderer = rendererWeakReference.get();
                if (renderer == null || rides == null || rides.length <= 0) {
                    return false;
                }

                String imageIdA = (renderer.context.getResources().getResourceName(R.drawable.ic_itinerary_departure_marker));
                String imageIdB = (renderer.context.getResources().getResourceName(R.drawable.ic_itinerary_arrival_marker));
                // imagesToLoad belongs to the renderer and is also used by other tasks, so adds
                // from this background thread are synchronized on it.
                synchronized (renderer.imagesToLoad) {
                    renderer.imagesToLoad.add(imageIdA);
                    renderer.imagesToLoad.add(imageIdB);
                }
                MapboxRendererUtils.resourcesToResize.add(R.drawable.ic_itinerary_departure_marker);
                MapboxRendererUtils.resourcesToResize.add(R.drawable.ic_itinerary_arrival_marker);
                Ride ride = rides[0];

                // The route geometry starts as the ride's condensed geometry. It is replaced by
                // the saved itinerary's geometry as one section only when the saved itinerary, its
                // itinerary and its point list all exist and the list is not empty. For example, 3
                // condensed sections and an itinerary of 120 points give one line of 120 points.
                // Each failed step is logged as a warning and the fallback is kept.
                ArrayList<ArrayList<GeoPoint>> sectionsGeometry = ride.getGeometryCondensed(); // backup if could not get itinerary geometry
                SavedItinerary savedItinerary = renderer.localSavedItineraryDataSource.get(ride.getRouteAToB());
                if (savedItinerary != null) {
                    Itinerary itinerary = savedItinerary.getItinerary();
                    if (itinerary != null) {
                        List<GeoPoint> itineraryGeometry = new ArrayList<>(itinerary.getGeometry());
                        if (!itineraryGeometry.isEmpty()) {
                            sectionsGeometry = new ArrayList<>();
                            // The cast holds because itineraryGeometry was created just above as
                            // an ArrayList copy.
                            sectionsGeometry.add((ArrayList<GeoPoint>) itineraryGeometry);
                        } else {
                            if (renderer.logger != null) renderer.logger.w(this, "Could not retrieve sections geometry from itinerary (" + itinerary + ")");
                        }
                    } else {
                        if (renderer.logger != null) renderer.logger.w(this, "Could not retrieve itinerary (" + savedItinerary + ")");
                    }
                } else {
                    if (renderer.logger != null) renderer.logger.w(this, "Could not retrieve saved itinerary (" + ride.getRouteAToB() + ")");
                }

                IdList poiIds = ride.getPois();
                List<Poi> pois = renderer.localPoiDataSource.getFromIds(poiIds);

                // Keep only "to do / to see" POIs
                List<Poi> displayedPois = renderer.localPoiCategoryDataSource.filterByMainCategory(
                        renderer.localPoiCategoryDataSource.getFromCode(PoiCategoryCodes.Code.TO_DO_TO_SEE), pois);

                // Without any geometry nothing is drawn, not even the markers, because the task
                // reports failure.
                if (sectionsGeometry == null) {
                    return false;
                }

                for (ArrayList<GeoPoint> sectionGeometry : sectionsGeometry) {
                    // One line annotation per section, so a fallback geometry of several sections
                    // gives several lines.
                    MapboxRideLine mapboxRideLine = new MapboxRideLine(renderer.context, sectionGeometry, isPrimary);
                    rideLines.add(mapboxRideLine);
                }

                // Start and end markers are added only when the ride reports having them, using
                // the departure and arrival icons queued above.
                if (ride.hasStart()) {
                    LatLng startCoordinates = new LatLng(ride.getGeoPointA().getLatitude(), ride.getGeoPointA().getLongitude());
                    MapboxBaseMarker mapboxRideMarkerStart = new MapboxBaseMarker(String.valueOf(ride.getId())).withImageId(imageIdA).withCoords(startCoordinates);
                    rideMarkers.add(mapboxRideMarkerStart);
                }

                if (ride.hasEnd()) {
                    LatLng endCoordinates = new LatLng(ride.getGeoPointB().getLatitude(), ride.getGeoPointB().getLongitude());
                    MapboxBaseMarker mapboxRideMarkerEnd = new MapboxBaseMarker(String.valueOf(ride.getId())).withImageId(imageIdB).withCoords(endCoordinates);
                    rideMarkers.add(mapboxRideMarkerEnd);
                }

                Iterator<RideStep> iterator = ride.getSteps().iterator();
                while (iterator.hasNext()) {
                    if (isCancelled()) return false;
                    RideStep rideStep = iterator.next();
                    // Steps that are null or have no point are skipped. Each drawn step adds its
                    // own image id, so it has to be queued for loading.
                    if (rideStep != null && rideStep.getGeoPoint() != null) {
                        MapboxBaseMarker stepMarkerMapboxBaseMarker = new MapboxRideStepMarker(renderer.context, ride, rideStep);
                        rideStepMarkers.add(stepMarkerMapboxBaseMarker);
                        synchronized (renderer.imagesToLoad) {
                            renderer.imagesToLoad.add(stepMarkerMapboxBaseMarker.imageId);
                        }
                    }
                }

                Iterator<Poi> iteratorDisplayedPois = displayedPois.iterator();
                while (iteratorDisplayedPois.hasNext()) {
                    if (isCancelled()) return false;
                    Poi poi = iteratorDisplayedPois.next();

                    if (poi != null) {
                        poiMarkers.add(MapboxRendererUtils.getMarkerForPoi(renderer.context, renderer.localPoiCategoryDataSource, String.valueOf(poi.getId()), poi.getPoint(), poi.getCategories(), renderer.imagesToLoad, false));
                    }
                }

                rideLinesOptions = MapboxRendererUtils.getLineOptions(rideLines);
                rideMarkersOptions = MapboxRendererUtils.getSymbolOptions(rideMarkers);
                rideStepMarkersOptions = MapboxRendererUtils.getSymbolOptions(rideStepMarkers);
                poiMarkersOptions = MapboxRendererUtils.getSymbolOptions(poiMarkers);

                return true;
            } catch (Exception e) {
                ExceptionsHandler.handle(e);
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean success) {
            super.onPostExecute(success);

            RideMapboxMapViewRenderer renderer = rendererWeakReference.get();
            if (renderer != null && success) {
                if (!renderer.shouldDisplayDetails()) {
                    renderer.clearDetails();
                } else {
                    renderer.clearDetails();
                    // Step marker bitmaps are passed here, unlike in the overview task, so those
                    // images are available to loadImages as well.
                    MapboxRendererUtils.loadImages(renderer.context, renderer.mapboxMapView, renderer.imagesToLoad, renderer.loadedImages, MapboxRideStepMarker.bitmaps);
                    // The returned symbols are tracked so clearDetails() can later remove just
                    // these from the shared managers.
                    renderer.rideItineraryMarkers.addAll(renderer.rideMarkersManager.create(rideMarkersOptions));
                    renderer.rideStepMarkersManager.create(rideStepMarkersOptions);
                    renderer.ridePoiMarkers.addAll(renderer.ridePoiMarkersManager.create(poiMarkersOptions));
                    renderer.rideLinesManager.create(rideLinesOptions);
                }
                renderer.displayDetailsTask = null;
            }
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface RideMapboxMapViewRendererEntryPoint {

        RideRepository getRideManager();
        LocalRideDataSource getRideRepository();
        LocalSavedItineraryDataSource getSavedItineraryRepository();
        LocalPoiDataSource getPoiRepository();
        LocalPoiCategoryDataSource getPoiCategoryRepository();
        Logs getLogger();

    }
}
