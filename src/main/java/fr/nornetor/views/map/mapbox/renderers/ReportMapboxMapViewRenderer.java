/*
 * Draws report markers on a Mapbox map in two symbol layers, one for reports around the visible
 * area and one for live reports, plus a circle layer. refresh() checks repository state and zoom,
 * then starts a RefreshReportsOnMapAsyncTask for a region around the view centre and hands it this
 * renderer. display() and displayLive() pass report lists to a DisplayAsyncTask, which builds
 * markers on a worker thread and creates them on the main thread. The state they share is the
 * per-layer sets of displayed report ids and the renderer's imagesToLoad set, which
 * getMarkerForReport fills. inject() and init() must run before the other methods, because they
 * set the data sources and managers those methods read.
 */
package fr.nornetor.views.map.mapbox.renderers;

import android.content.Context;
import android.os.AsyncTask;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.plugins.annotation.CircleManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Property;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.reports.Report;
import fr.nornetor.core.reports.ReportType;
import fr.nornetor.core.reports.ReportTypeCode;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportDataSource;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.mapbox.MapboxMapView;
import fr.nornetor.views.map.mapbox.layers.MapboxBaseMarker;
import fr.nornetor.views.map.mapbox.layers.SortableAnnotationManager;
import fr.nornetor.views.map.mapbox.renderers.utils.MapboxRendererUtils;
import fr.nornetor.views.map.presenters.models.ReportMapViewModelRenderer;
import fr.nornetor.views.map.tasks.RefreshReportsOnMapAsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public class ReportMapboxMapViewRenderer extends BaseMapboxMapViewModelRenderer implements ReportMapViewModelRenderer {

    /**
     * Hilt entry point that inject() reads to pull the singleton-component data sources. The
     * getter names differ from the types they return, and inject() assigns each one by its return
     * type.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface ReportMapboxMapViewRendererEntryPoint {

        LocalReportTypeDataSource getReportTypeRepository();

        RemoteReportDataSource getReportClient();

        ReportRepository getReportManager();

        LocalReportDataSource getReportRepository();
    }

    /**
     * Builds the marker for one report. It returns null when the report is null, when its type id
     * is not in the local type source (this case also goes to ExceptionsHandler), or when the type
     * code has no ReportTypeCode. It runs on DisplayAsyncTask's worker thread, so the icon name is
     * added to the shared imagesToLoad set under that set's lock. The marker id is the report id
     * as a string, e.g. report 42 gives "42", anchored at the icon's bottom at 0.8 scale.
     */
    public static MapboxBaseMarker getMarkerForReport(ReportMapboxMapViewRenderer renderer, Report report) {
        if (report == null) {
            return null;
        }

        ReportType reportType = renderer.localReportTypeDataSource.get(report.getReportTypeId());

        if (reportType == null) {
            ExceptionsHandler.handle(new NoSuchElementException("ReportType not known : #" + report.getReportTypeId()));
            return null;
        }

        ReportTypeCode reportTypeCode = ReportTypeCode.Companion.lookup(reportType.getCode());
        if (reportTypeCode == null) {
            return null;
        }

        int mapIconResInt = reportTypeCode.getMapMarkers();
        // The full resource name, not the int id, serves as the map image id, so an icon shared by
        // many reports is queued only once in the set.
        String mapIconResName = renderer.context.getResources().getResourceName(mapIconResInt);
        synchronized (renderer.imagesToLoad) {
            renderer.imagesToLoad.add(mapIconResName);
        }

        LatLng latLng = new LatLng(report.getLatitude(),
                report.getLongitude());

        return new MapboxBaseMarker(String.valueOf(report.getId()))
                .withImageId(mapIconResName)
                .withCoords(latLng)
                .withIconAnchor(Property.ICON_ANCHOR_BOTTOM)
                .withIconSize(0.8f);
    }

    /**
     * Circle layer for report points; the only place it is emptied is clear().
     */
    protected CircleManager circleManager;

    /**
     * Managers for displaying markers
     */
    protected SymbolManager inBoundsReportMarkerManager;
    protected SymbolManager liveReportMarkerManager;

    /**
     * Set by inject(). reportRepository is read by shouldDisplay(), and the remote and local
     * report sources are passed to each refresh task.
     */
    protected LocalReportTypeDataSource localReportTypeDataSource;
    protected RemoteReportDataSource remoteReportDataSource;
    protected ReportRepository reportRepository;
    protected LocalReportDataSource localReportDataSource;

    /**
     * Track displayed reports
     */
    protected Set<Long> displayedReportsIds;
    protected Set<Long> displayedLiveReportsIds;

    /**
     * Region last requested from the refresh task. Null means no region has been requested, which
     * makes the next refresh() start a task.
     */
    protected Bounds currentBounds;

    /**
     * Tasks used to refresh and display Reports
     */
    protected RefreshReportsOnMapAsyncTask refreshTask;
    /**
     * Only one display task is kept, and display() and displayLive() share it, so starting either
     * one cancels a pending task of the other kind too.
     */
    protected DisplayAsyncTask displayTask;

    @Override
    public void inject() {
        ReportMapboxMapViewRendererEntryPoint injector =
                EntryPoints.get(
                        BaseApplication.getAppContext(),
                        ReportMapboxMapViewRendererEntryPoint.class);

        localReportTypeDataSource = injector.getReportTypeRepository();
        remoteReportDataSource = injector.getReportClient();
        reportRepository = injector.getReportManager();
        localReportDataSource = injector.getReportRepository();
    }

    @Override
    public void init(Context context, MapboxMapView mapboxMapView) {
        super.init(context, mapboxMapView);

        // Managers are looked up by layer priority and cast, so each key must map to the type it
        // is cast to here. Allowing icon overlap keeps markers drawn where their icons collide.
        inBoundsReportMarkerManager = (SymbolManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.REPORT_MARKERS);
        inBoundsReportMarkerManager.setIconAllowOverlap(true);

        liveReportMarkerManager = (SymbolManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.REPORT_LIVE_MARKERS);
        liveReportMarkerManager.setIconAllowOverlap(true);

        circleManager = (CircleManager) mapboxMapView.annotationManagersMap.get(SortableAnnotationManager.LayerPriority.REPORT_POINTS);
        // The expression interpolates linearly on zoom from 0 at zoom 14 to 4 at zoom 15, so zoom
        // 14.5 gives 2; below 14 it stays at 0 and above 15 at 4.
        circleManager.setFilter(Expression.interpolate(Expression.linear(), Expression.zoom(),
                Expression.stop(14, 0.0f),
                Expression.stop(15, 4.0f)
        ));

        // Each symbol manager has its own id set, emptied when that manager is cleared.
        displayedReportsIds = Collections.synchronizedSet(new HashSet<>());
        displayedLiveReportsIds = Collections.synchronizedSet(new HashSet<>());
    }


    // RENDERER

    @Override
    public void setListener(NornetorMapView.Listener listener) {
        // Do nothing
    }

    @Override
    public void display(List<Report> reports) {
        // A null or empty list returns early and leaves any running display task going.
        if (reports == null || reports.isEmpty()) {
            return;
        }

        if (displayTask != null) {
            displayTask.cancel(true);
            displayTask = null;
        }
        displayTask = new DisplayAsyncTask(this, reports, inBoundsReportMarkerManager);
        displayTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void displayLive(List<Report> reports) {
        if (reports == null || reports.isEmpty()) {
            return;
        }

        if (displayTask != null) {
            displayTask.cancel(true);
            displayTask = null;
        }
        displayTask = new DisplayAsyncTask(this, reports, liveReportMarkerManager);
        displayTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void refresh() {
        if (shouldDisplay()) {
            if (shouldRefresh()) {
                // Radius around the view centre for the requested region; its unit is whatever
                // Bounds expects.
                int boundsRadius = 2000;

                currentBounds = new Bounds(mapboxMapView.getCurrentBounds().getCenter(), boundsRadius);
                // The previous refresh task is cancelled before a new one starts for the new
                // region.
                if (refreshTask != null) {
                    refreshTask.cancel(true);
                    refreshTask = null;
                }
                refreshTask = new RefreshReportsOnMapAsyncTask(this, currentBounds, remoteReportDataSource, localReportDataSource);
                refreshTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else if (layersAreDisplayed()) {
            clearInBounds();
        }
    }

    @Override
    public boolean isDisplaying() {
        // Counts only the in-bounds layer, so live markers alone give false.
        return inBoundsReportMarkerManager != null && inBoundsReportMarkerManager.getAnnotations().size() > 0;
    }

    // REFRESH

    public boolean layersAreDisplayed() {
        return isDisplaying();
    }

    @Override
    public boolean shouldDisplay() {
        // Zoom 14 is the threshold, e.g. at 13.9 nothing is refreshed and at 14.0 a refresh may
        // run.
        return reportRepository.isEnabled() && reportRepository.isReady()
                && mapboxMapView.getCurrentZoomLevel() >= 14;
    }

    public boolean shouldRefresh() {
        boolean noBounds = currentBounds == null;

        boolean outBounds = currentBounds != null
                && !currentBounds.contains(mapboxMapView.getCurrentBounds());

        // Asks the map view's report manager. When it shows nothing, a refresh runs even if the
        // view is still inside currentBounds.
        boolean notDisplaying = !mapboxMapView.getReportManager().isDisplaying();

        // For example, after clearInBounds() has set currentBounds to null, the next call returns
        // true.
        return noBounds || outBounds || notDisplaying;
    }

    @Override
    public void clearLive() {
        //Do nothing
    }

    /**
     * Cancels the refresh task but not a pending display task, so a display task already started
     * can still add in-bounds markers after this call.
     */
    public void clearInBounds() {
        currentBounds = null;
        if (refreshTask != null) {
            refreshTask.cancel(true);
            refreshTask = null;
        }
        if (inBoundsReportMarkerManager != null) {
            inBoundsReportMarkerManager.deleteAll();
            displayedReportsIds.clear();
        }
    }

    @Override
    public void displayDetails(Report report) {
        if (refreshTask != null) {
            refreshTask.cancel(true);
            refreshTask = null;
        }

        if (liveReportMarkerManager != null) {
            liveReportMarkerManager.deleteAll();
            displayedLiveReportsIds.clear();
        }
    }

    @Override
    public void clear() {
        currentBounds = null;
        if (displayTask != null) {
            displayTask.cancel(true);
            displayTask = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel(true);
            refreshTask = null;
        }
        if (inBoundsReportMarkerManager != null) {
            inBoundsReportMarkerManager.deleteAll();
            displayedReportsIds.clear();
        }
        if (liveReportMarkerManager != null) {
            liveReportMarkerManager.deleteAll();
            displayedLiveReportsIds.clear();
        }
        if (circleManager != null) {
            circleManager.deleteAll();
        }
    }

    @Override
    public NornetorMapView getMapView() {
        return mapboxMapView;
    }

    /**
     * Builds markers off the main thread and adds them to one symbol manager on the main thread.
     * It holds the renderer weakly, so once the renderer has been collected the task does nothing.
     */
    public static class DisplayAsyncTask extends AsyncTask<Void, Void, Boolean> {
        public final WeakReference<ReportMapboxMapViewRenderer> rendererWeakReference;

        public List<MapboxBaseMarker> mapboxMarkers;
        public List<SymbolOptions> optionsList;
        public List<Report> reports;
        public SymbolManager symbolManager;
        /**
         * Ids of reports given a marker in this run. They are merged into the layer's displayed
         * set only after the symbols are created.
         */
        public Set<Long> reportIds;

        public DisplayAsyncTask(ReportMapboxMapViewRenderer renderer, List<Report> reports, SymbolManager symbolManager) {
            super();
            this.reports = reports;
            this.symbolManager = symbolManager;
            this.rendererWeakReference = new WeakReference<>(renderer);
            this.mapboxMarkers = new ArrayList<>();
            this.optionsList = new ArrayList<>();
            this.reportIds = new HashSet<>();
        }

        private Set<Long> getDisplayedIds(ReportMapboxMapViewRenderer renderer) {
            // Chooses the id set by the identity of the target manager; any manager other than the
            // live one maps to the in-bounds set.
            return symbolManager == renderer.liveReportMarkerManager
                    ? renderer.displayedLiveReportsIds : renderer.displayedReportsIds;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            ReportMapboxMapViewRenderer renderer = rendererWeakReference.get();
            if (renderer == null || reports == null || reports.isEmpty()) {
                return false;
            }

            Set<Long> displayedIds = getDisplayedIds(renderer);
            // Cancellation is checked for each report, so a later display call or clear() can stop
            // a long list early.
            for (Report report : reports) {
                if (isCancelled()) {
                    return false;
                }

                // Report ids are recorded only when a marker was built and created on the map, so
                // reports skipped for a null marker are tried again on the next run.
                if (displayedIds.contains(report.getId()) || reportIds.contains(report.getId())) {
                    // the report is already displayed
                    continue;
                }

                // reportIds also skips repeats within this list, e.g. ids [5, 5, 7] with 7 already
                // shown yield a single marker, for 5.
                MapboxBaseMarker marker = getMarkerForReport(renderer, report);
                if (marker != null) {
                    mapboxMarkers.add(marker);
                    reportIds.add(report.getId());
                }
            }

            // Symbol options are built here on the worker thread; only create() runs on the main
            // thread.
            optionsList = MapboxRendererUtils.getSymbolOptions(mapboxMarkers);

            return true;
        }

        @Override
        public void onPostExecute(Boolean written) {
            super.onPostExecute(written);

            // A task cancelled after its background work finished still adds nothing and records
            // no ids.
            if (isCancelled()) {
                return;
            }

            ReportMapboxMapViewRenderer renderer = rendererWeakReference.get();
            if (renderer == null || !written) {
                return;
            }

            // The images queued by getMarkerForReport are passed to loadImages before create()
            // adds the symbols that refer to them by name.
            MapboxRendererUtils.loadImages(renderer.context, renderer.mapboxMapView, renderer.imagesToLoad, renderer.loadedImages, null);
            symbolManager.create(optionsList);
            // Ids are recorded only after create(), so the reports of a task cancelled earlier are
            // tried again on the next run.
            getDisplayedIds(renderer).addAll(reportIds);

            // Clears the renderer's task slot, so the next display call finds no task to cancel.
            renderer.displayTask = null;
        }
    }
}
