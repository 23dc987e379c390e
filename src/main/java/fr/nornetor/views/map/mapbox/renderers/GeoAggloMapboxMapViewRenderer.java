/*
 * Draws one marker per geographic agglomeration on a dedicated Mapbox symbol layer and shows that
 * layer only between zoom 4 and 10. init() fetches the symbol manager registered for
 * GEO_AGGLO_MARKERS. refresh() then shows the existing layer, starts a
 * RefreshGeoAggloOnMapAsyncTask when no markers exist yet, or hides the layer out of range.
 * display() builds markers in DisplayAsyncTask off the main thread, then loads icons and creates
 * the symbols in onPostExecute. Whether the manager holds any annotations decides both the refresh
 * path and whether a new display task may start.
 */
package fr.nornetor.views.map.mapbox.renderers;

import android.content.Context;
import android.os.AsyncTask;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.geoagglos.GeoAgglo;
import fr.nornetor.core.geoagglos.repositories.GeoAggloRepository;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.GeoAgglos;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.mapbox.MapboxMapView;
import fr.nornetor.views.map.mapbox.layers.MapboxBaseMarker;
import fr.nornetor.views.map.mapbox.layers.SortableAnnotationManager;
import fr.nornetor.views.map.mapbox.renderers.utils.MapboxRendererUtils;
import fr.nornetor.views.map.presenters.models.GeoAggloMapViewModelRenderer;
import fr.nornetor.views.map.tasks.RefreshGeoAggloOnMapAsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GeoAggloMapboxMapViewRenderer extends BaseMapboxMapViewModelRenderer implements GeoAggloMapViewModelRenderer
{
    @Inject
    public AppBus bus;

    @Inject
    public Analytics analytics;

    @Inject
    public GeoAggloRepository geoAggloRepository;

    /**
     * show(), hide() and isDisplaying() check this for null because it stays null until init()
     * runs.
     */
    public SymbolManager agglosMarkerManager;
    /**
     * Replaced only when the earlier task was cancelled or ended without markers, so display()
     * builds the markers at most once per renderer.
     */
    public DisplayAsyncTask displayTask;
    public RefreshGeoAggloOnMapAsyncTask refreshTask;

    /**************************************************************/
    /***************************************************************
     * Constructors
     */


    public GeoAggloMapboxMapViewRenderer()
    {
    }

    /**************************************************************/
    /***************************************************************
     * Init
     */

    @Override
    public void inject()
    {
        ((App) BaseApplication.getAppContext()).getDirectInjector().inject(this);
    }

    /**********************************************************************************************/
    /******************************************************************************************
     * Geo agglos management
     */

    @Override
    public void init(Context context, MapboxMapView mapboxMapView)
    {
        super.init(context, mapboxMapView);

        // The cast expects the manager registered under GEO_AGGLO_MARKERS to be a SymbolManager; a
        // missing entry makes the next line throw a NullPointerException.
        this.agglosMarkerManager = (SymbolManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.GEO_AGGLO_MARKERS);
        // Lets agglo icons draw even when they collide with other symbols, instead of being
        // dropped by Mapbox collision handling.
        this.agglosMarkerManager.setIconAllowOverlap(true);
    }

    @Override
    public void setListener(NornetorMapView.Listener listener)
    {
        // Nothing to do
    }

    @Override
    public void display(List<GeoAgglo> models)
    {
        // Once a task exists, later calls are ignored while it runs or once markers exist, and
        // their list is dropped.
        if (this.displayTask == null
                || (!this.isDisplaying()
                    && (this.displayTask.isCancelled()
                        || this.displayTask.getStatus() == AsyncTask.Status.FINISHED)))
        {
            // The task holds the renderer only weakly and keeps this models list; execute() runs
            // it on AsyncTask's default executor.
            this.displayTask = new DisplayAsyncTask(this, models);
            this.displayTask.execute();
        }
    }

    @Override
    public void clear()
    {
    }

    @Override
    public void refresh()
    {
        // Without the UNIFIED_APP feature, refresh() does nothing at all, not even hide the layer.
        if (AppFeature.UNIFIED_APP.isAvailable(context))
        {
            // The tracked agglo is only updated while markers exist, using the map's current
            // bounds.
            if (this.isDisplaying())
            {
                GeoAgglo trackingGeoAgglo = GeoAgglos.getTrackingGeoAgglo(
                        this.geoAggloRepository,
                        this.mapboxMapView.getCurrentBounds()
                );
                this.analytics.setGeoAgglo(trackingGeoAgglo);
            }

            if (this.shouldDisplay())
            {
                if (this.isDisplaying())
                {
                    // Markers already exist, so only the layer's visibility changes and no task is
                    // started.
                    this.show();
                }
                else
                {
                    // Cancelling the earlier task first keeps a single refresh in flight;
                    // cancel(true) may also interrupt its background thread.
                    if (this.refreshTask != null)
                    {
                        this.refreshTask.cancel(true);
                        this.refreshTask = null;
                    }
                    this.refreshTask = new RefreshGeoAggloOnMapAsyncTask(
                            this,
                            this.geoAggloRepository
                    );
                    this.refreshTask.execute();
                }
            }
            else
            {
                // Hiding only sets visibility to NONE and keeps the symbols, so isDisplaying()
                // stays true and the next in-range refresh just calls show().
                this.hide();
            }
        }
    }

    @Override
    public boolean isDisplaying()
    {
        // Reports whether symbols exist, not whether the layer is visible: a hidden layer with
        // markers still returns true.
        return this.agglosMarkerManager != null && this.agglosMarkerManager.getAnnotations().size() > 0;
    }

    @Override
    public void displayDetails(GeoAgglo model)
    {
        // nothing to do
    }

    @Override
    public void show()
    {
        if (this.agglosMarkerManager != null)
        {
            this.mapboxMapView.getLayer(this.agglosMarkerManager.getLayerId())
                    .setProperties(
                            PropertyFactory.visibility(Property.VISIBLE)
                    );
        }
    }

    @Override
    public void hide()
    {
        if (this.agglosMarkerManager != null)
        {
            this.mapboxMapView.getLayer(this.agglosMarkerManager.getLayerId())
                    .setProperties(
                            PropertyFactory.visibility(Property.NONE)
                    );
        }
    }

    @Override
    public boolean shouldDisplay()
    {
        // Inclusive range: zoom 4 and 10 both display, while zoom 3 or 11 hides.
        return this.mapboxMapView.getCurrentZoomLevel() >= 4 && this.mapboxMapView.getCurrentZoomLevel() <= 10;
    }

    @Override
    public NornetorMapView getMapView()
    {
        return this.mapboxMapView;
    }

    /**************************************************************************************************/
    /************************************************************************************************
     * Inner Classes
     */

    public static class DisplayAsyncTask extends AsyncTask<Void, Void, Boolean>
    {
        /**
         * Weak, so a pending task does not keep the renderer alive; both phases re-read it and
         * stop when it is gone.
         */
        public final WeakReference<GeoAggloMapboxMapViewRenderer> rendererWeakReference;

        public List<GeoAgglo> geoAgglos;
        public List<MapboxBaseMarker> mapboxMarkers;
        public List<SymbolOptions> optionsList;

        public DisplayAsyncTask(GeoAggloMapboxMapViewRenderer renderer, List<GeoAgglo> geoAgglos)
        {
            super();
            this.geoAgglos = geoAgglos;
            this.rendererWeakReference = new WeakReference<>(renderer);
            // mapboxMarkers starts empty, and optionsList stays null until doInBackground reaches
            // its end.
            this.mapboxMarkers = new ArrayList<>();
        }

        @Override
        public Boolean doInBackground(Void... voids)
        {
            GeoAggloMapboxMapViewRenderer renderer = this.rendererWeakReference.get();

            // Returning false makes onPostExecute do nothing, so the task ends FINISHED with no
            // markers and the next display() call may replace it.
            if (renderer == null || this.geoAgglos == null || this.geoAgglos.isEmpty())
            {
                return false;
            }

            // The drawable's resource name serves both as the image id on every marker and as the
            // entry queued in imagesToLoad for onPostExecute to load.
            String agglo = renderer.context.getResources().getResourceName(R.drawable.ic_marker_geoagglo);
            renderer.imagesToLoad.add(agglo);

            for (GeoAgglo geoAgglo : this.geoAgglos)
            {
                // Checked per agglo so a cancelled task stops early; onPostExecute is not called
                // for a cancelled AsyncTask.
                if (isCancelled())
                {
                    return false;
                }

                // Agglos without a center get no marker, and the agglo id, as a string, becomes
                // the marker id. With three agglos, one lacking a center, two markers are built.
                if (geoAgglo.center != null)
                {
                    LatLng latLng = new LatLng(geoAgglo.center.getLatitude(), geoAgglo.center.getLongitude());
                    this.mapboxMarkers.add(
                            new MapboxBaseMarker(String.valueOf(geoAgglo.id))
                                    .withImageId(agglo)
                                    .withCoords(latLng)
                    );
                }
            }

            this.optionsList = MapboxRendererUtils.getSymbolOptions(this.mapboxMarkers);

            return true;
        }

        @Override
        public void onPostExecute(Boolean loadSuccess)
        {
            super.onPostExecute(loadSuccess);

            GeoAggloMapboxMapViewRenderer renderer = this.rendererWeakReference.get();
            if (renderer == null || !loadSuccess)
            {
                return;
            }

            // load images
            MapboxRendererUtils.loadImages(
                    renderer.context,
                    renderer.mapboxMapView,
                    renderer.imagesToLoad,
                    renderer.loadedImages,
                    null
            );

            // An empty list, for instance when no agglo had a center, creates nothing;
            // isDisplaying() stays false, so a later display() can start a new task.
            if (optionsList != null && !optionsList.isEmpty())
            {
                renderer.agglosMarkerManager.create(optionsList);
            }
        }
    }
}
