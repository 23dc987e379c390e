/*
 * Draws ride sets on a Mapbox map as lines, with one line manager, and so one map layer, for each
 * ride set id. display() starts a LoadRideSetsAsyncTask. That task creates the missing managers on
 * the main thread, turns each ride set's condensed geometry into line options in the background,
 * then creates the lines and marks the renderer initialized. After that, refresh(), show() and
 * hide() only switch the visibility of those layers, or start a RefreshRideSetsOnMapAsyncTask when
 * no lines are shown yet. init() must run first, and clear() cancels both tasks and destroys every
 * manager so the next load starts empty.
 */
package fr.nornetor.views.map.mapbox.renderers;

import android.content.Context;
import android.os.AsyncTask;
import android.util.LongSparseArray;

import com.mapbox.mapboxsdk.plugins.annotation.Line;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.squareup.picasso.Picasso;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.rides.RideSet;
import fr.nornetor.core.rides.repositories.RideSetRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.mapbox.MapboxMapView;
import fr.nornetor.views.map.mapbox.layers.MapboxRideSetLine;
import fr.nornetor.views.map.mapbox.layers.MapboxRideSetMarker;
import fr.nornetor.views.map.mapbox.layers.SortableAnnotationManager;
import fr.nornetor.views.map.mapbox.renderers.utils.MapboxRendererUtils;
import fr.nornetor.views.map.presenters.models.RideSetMapViewModelRenderer;
import fr.nornetor.views.map.tasks.RefreshRideSetsOnMapAsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public class RideSetMapboxMapViewRenderer extends BaseMapboxMapViewModelRenderer implements RideSetMapViewModelRenderer {

    /** Entry point */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface RideSetMapboxMapViewRendererEntryPoint {
        RideSetRepository getRideSetManager();
        LocalRideSetDataSource getRideSetRepository();
        Picasso getPicasso();
    }

    // Display flag
    protected boolean display = false;

    // Displayed layers
    public LongSparseArray<LineManager> rideSetsLineManagers;
    /**
     * Shared details layer taken from the map in init(); within this class only clearDetails()
     * empties it.
     */
    protected LineManager rideSetDetailsLineManager;

    // Map objects
    protected List<Line> detailsLines;

    // Asynctasks
    protected LoadRideSetsAsyncTask loadRideSetsTask;
    /**
     * At most one refresh task is kept: refresh() cancels it before starting another, and clear()
     * cancels it.
     */
    protected RefreshRideSetsOnMapAsyncTask refreshTask;

    protected RideSetRepository rideSetRepository;
    protected LocalRideSetDataSource localRideSetDataSource;
    protected Picasso imageLoader;

    /**
     * Initialization flag, set to true once the ride set lines have been created on the map.
     */
    protected boolean isInitialized = false;
    /**
     * Details mode is set by displayDetails() once lines exist and cleared by show(); while it is
     * true, refresh() leaves the layers untouched.
     */
    protected boolean isDetails = false;

    public RideSetMapboxMapViewRenderer() {
        super();
    }

    @Override
    public void inject() {
        // Pulls the dependencies from the application's singleton Hilt component; this must run
        // before refresh() or shouldDisplay(), which read rideSetRepository and
        // localRideSetDataSource.
        RideSetMapboxMapViewRendererEntryPoint entryPoint = EntryPoints.get(BaseApplication.getAppContext(),
                RideSetMapboxMapViewRendererEntryPoint.class);
        rideSetRepository = entryPoint.getRideSetManager();
        localRideSetDataSource = entryPoint.getRideSetRepository();
        imageLoader = entryPoint.getPicasso();
    }

    @Override
    public void refresh() {
        // display details, don't refresh
        if (isDetails) {
            return;
        }

        // re-displaying ride sets
        if (shouldDisplay()) {
            // When lines already exist, their layers are only made visible again; otherwise any
            // running refresh task is cancelled and a fresh one started, so only one runs.
            if (isDisplaying()) {
                show();
            } else {
                if (refreshTask != null) {
                    refreshTask.cancel(true);
                    refreshTask = null;
                }
                refreshTask = new RefreshRideSetsOnMapAsyncTask(this,localRideSetDataSource);
                refreshTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
        // no longer displaying - hide ride sets not clearing displayed ride sets
        else {
            // Hiding keeps the managers and their lines, so coming back into range needs only
            // show().
            hide();
        }
    }

    @Override
    public void init(final Context context, MapboxMapView mapboxMapView) {
        super.init(context, mapboxMapView);

        // layers
        rideSetDetailsLineManager = (LineManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.RIDE_SET_DETAILS_LINESTRING);
        rideSetDetailsLineManager.setLineCap(Property.LINE_CAP_ROUND);
        // The table is created here, so display(), show() and clear() need init() first; clear()
        // iterates it without a null check.
        rideSetsLineManagers = new LongSparseArray<>();

        // map objects
        detailsLines = new ArrayList<>();
    }

    @Override
    public void display(List<RideSet> rideSets) {
        // A load already in progress makes this call do nothing, and the given list is dropped
        // rather than queued; loadRideSetsTask is reset only at the end of a successful
        // onPostExecute or by clear().
        if (rideSets != null && !rideSets.isEmpty() && loadRideSetsTask == null) {
            loadRideSetsTask = new LoadRideSetsAsyncTask(this, rideSets);
            loadRideSetsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void displayDetails(RideSet rideSet) {
        if (rideSet == null) {
            return;
        }
        // Before the first load has created lines, nothing happens and details mode stays off.
        // Only the layer whose key equals the ride set id is made visible; other ride sets keep
        // their current visibility, so one hidden by hide() stays hidden.
        if (isInitialized) {
            isDetails = true;
            if (rideSetsLineManagers != null) {
                for (int i=0; i<rideSetsLineManagers.size(); i++) {
                    if (rideSetsLineManagers.keyAt(i) == rideSet.getId()) {
                        mapboxMapView.getLayer(rideSetsLineManagers.valueAt(i).getLayerId())
                                .setProperties(PropertyFactory.visibility(Property.VISIBLE));
                    }
                }
            }
        }
    }

    @Override
    public boolean shouldDisplay() {
        // The zoom range is inclusive at both ends: zoom 4 or 18 displays, while 3.5 or 18.5 makes
        // refresh() hide the layers.
        return rideSetRepository.isReady()
                && mapboxMapView.getCurrentZoomLevel() >= 4
                && mapboxMapView.getCurrentZoomLevel() <= 18;
    }

    @Override
    public boolean isDisplaying() {
        // Ride sets are drawn as lines only (no marker is ever made), so the lines a load created
        // tell that the data is on the map.
        return isInitialized
                && areLineManagersDisplaying();
    }

    public boolean areLineManagersDisplaying() {
        // With no managers the loop is skipped and the result is true; a single manager that is
        // null or holds no lines makes it false.
        for (int i=0; i<rideSetsLineManagers.size(); i++) {
            LineManager lineManager = rideSetsLineManagers.valueAt(i);
            if (lineManager == null || lineManager.getAnnotations().size() == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void show() {
        try {
            // Leaving details mode here lets refresh() work again.
            isDetails = false;
            if (isInitialized) {
                for (int i=0; i<rideSetsLineManagers.size(); i++) {
                    mapboxMapView.getLayer(rideSetsLineManagers.valueAt(i).getLayerId())
                            .setProperties(PropertyFactory.visibility(Property.VISIBLE));
                }
            }
            // LoadRideSetsAsyncTask.onPostExecute reads this flag and hides freshly made lines
            // unless show() ran more recently than hide().
            display = true;
        } catch (ConcurrentModificationException ex) {
            // When the managers change during the pass, the whole pass is repeated by calling
            // show() again.
            show();
        } catch (Exception ex) {
            ExceptionsHandler.handle(ex);
        }
    }

    @Override
    public void hide() {
        try {
            if (isInitialized && rideSetsLineManagers != null) {
                for (int i=0; i<rideSetsLineManagers.size(); i++) {
                    mapboxMapView.getLayer(rideSetsLineManagers.valueAt(i).getLayerId())
                            .setProperties(PropertyFactory.visibility(Property.NONE));
                }
            }
            // The flag is set to false even before any lines exist, so a load that finishes later
            // hides its lines.
            display = false;
        } catch (ConcurrentModificationException ex) {
            hide();
        } catch (Exception ex) {
            ExceptionsHandler.handle(ex);
        }
    }

    @Override
    public void clear() {
        // Tasks are cancelled before their managers are destroyed; nulling loadRideSetsTask lets
        // display() start a new load.
        if (loadRideSetsTask != null) {
            loadRideSetsTask.cancel(true);
            loadRideSetsTask = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel(true);
            refreshTask = null;
        }
        for (int i=0; i<rideSetsLineManagers.size(); i++) {
            // deleteAll removes the lines and onDestroy releases the manager; the table is emptied
            // only after every manager has been handled.
            rideSetsLineManagers.valueAt(i).deleteAll();
            rideSetsLineManagers.valueAt(i).onDestroy();
        }
        rideSetsLineManagers.clear();
        // Resetting this lets the next load's onPostExecute create lines again; the display flag
        // keeps its value.
        isInitialized = false;
    }

    @Override
    public void clearDetails() {
        try {
            // The base class part runs first, then the details lines are removed; a concurrent
            // change restarts the whole method.
            super.clearDetails();
            if (rideSetDetailsLineManager != null) {
                rideSetDetailsLineManager.deleteAll();
            }
        } catch (ConcurrentModificationException ex) {
            clearDetails();
        } catch (Exception ex) {
            ExceptionsHandler.handle(ex);
        }
    }

    @Override
    public NornetorMapView getMapView() {
        return mapboxMapView;
    }

    @Override
    public void setListener(NornetorMapView.Listener listener) {
    }

    /**
     * Creates one line manager per ride set, builds the ride set lines in the background
     * and adds them to the map.
     */
    public static class LoadRideSetsAsyncTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * A weak reference keeps a running task from holding a released renderer; each phase stops
         * when the reference is gone.
         */
        public final WeakReference<RideSetMapboxMapViewRenderer> rendererWeakReference;
        public final List<RideSet> rideSets;
        public List mapboxMarkers;
        public List mapboxLines;
        public List<LineOptions> lineOptionsList;

        public LoadRideSetsAsyncTask(RideSetMapboxMapViewRenderer renderer, List<RideSet> rideSets) {
            this.rendererWeakReference = new WeakReference<>(renderer);
            this.rideSets = rideSets;
            this.mapboxMarkers = new ArrayList<>();
            this.mapboxLines = new ArrayList<>();
        }

        /**
         * Runs on the main thread before the background step and creates a manager only for ids
         * not yet in the table, so a duplicate id, or one from an earlier load, reuses its
         * manager.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            RideSetMapboxMapViewRenderer renderer = rendererWeakReference.get();
            if (renderer == null) return;

            // Create line managers
            for (RideSet rideSet : rideSets) {
                if (isCancelled()) {
                    break;
                }
                if (renderer.rideSetsLineManagers.get(rideSet.getId()) == null) {
                    // Each new layer is added below the layer of the user trace line manager, so
                    // ride set lines are drawn under the user trace.
                    LineManager lineManager = (LineManager) renderer.mapboxMapView.addAnnotationLayerBelow(
                            renderer.mapboxMapView.getMapboxMap(),
                            renderer.mapboxMapView.getMapStyle(),
                            "LINE",
                            renderer.mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.USER_TRACE_LINE).getLayerId());
                    lineManager.setLineCap(Property.LINE_CAP_ROUND);
                    renderer.rideSetsLineManagers.put(rideSet.getId(), lineManager);
                }
            }
        }

        @Override
        public Boolean doInBackground(Void... params) {
            RideSetMapboxMapViewRenderer renderer = rendererWeakReference.get();
            if (renderer == null) {
                return false;
            }
            if (rideSets == null || rideSets.size() <= 0) {
                return false;
            }

            // Process data
            for (RideSet rideSet : rideSets) {
                if (isCancelled()) {
                    return false;
                }

                // Create segments
                for (ArrayList<GeoPoint> geopoint : rideSet.getGeometryCondensed()) {
                    if (isCancelled()) {
                        return false;
                    }
                    MapboxRideSetLine line = new MapboxRideSetLine(renderer.context, rideSet, geopoint);
                    mapboxLines.add(line);
                }
                // The condensed geometry is dropped from the given RideSet once it is converted,
                // so the load modifies the objects passed to display().
                rideSet.setGeometryCondensed(null);
            }

            // Create line options
            lineOptionsList = MapboxRendererUtils.getLineOptions(mapboxLines);

            return true;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            RideSetMapboxMapViewRenderer renderer = rendererWeakReference.get();
            // On a false result, or when the renderer is gone, the method returns before
            // loadRideSetsTask is reset, so display() starts nothing until clear() runs.
            if (renderer == null || !result) {
                return;
            }

            // Load markers & Lines images
            MapboxRendererUtils.loadImages(
                    renderer.context,
                    renderer.mapboxMapView,
                    renderer.imagesToLoad,
                    renderer.loadedImages,
                    MapboxRideSetMarker.bitmaps);

            // Create annotations
            if (!renderer.isInitialized && renderer.rideSetsLineManagers.size() != 0 && !lineOptionsList.isEmpty())
            {
                // Lines are created only on the first load after init() or clear(); a later load
                // while isInitialized is true builds options but adds nothing.
                for (LineOptions options : lineOptionsList) {
                    LineManager manager = renderer.rideSetsLineManagers.get(options.getData().getAsLong());
                    manager.create(options);
                }
                renderer.isInitialized = true;
            }

            if (!renderer.display) {
                // New lines are hidden unless show() has set the display flag.
                renderer.hide();
            }
            // Allows display() to start a new load
            renderer.loadRideSetsTask = null;
        }
    }
}
