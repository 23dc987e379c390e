package fr.nornetor.views.map.tasks;

import android.os.AsyncTask;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.navigation.NavigationReportFeedBackManager;
import fr.nornetor.core.reports.Report;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource;
import fr.nornetor.views.map.NornetorMapView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Task to display reports near geometry.
 */
public class DisplayReportsNearGeometryTask extends AsyncTask<Boolean, Void, List<Report>> {
    /**
     * The Reference to the map view.
     */
    public final WeakReference<NornetorMapView> mapViewReference;
    /**
     * The Geometry near which must be searched the reports.
     */
    public final List<GeoPoint> geometry;
    /**
     * The Remote report data source.
     */
    public final RemoteReportDataSource remoteReportDataSource;
    /**
     * The Report feed back manager.
     */
    public final NavigationReportFeedBackManager reportFeedBackManager;

    /**
     * Constructor.
     *
     * @param mapView             the map view
     * @param remoteDataSource    the remote data source
     * @param geometry            the geometry
     * @param feedBackManager     the feed back manager
     */
    public DisplayReportsNearGeometryTask(NornetorMapView mapView, RemoteReportDataSource remoteDataSource, List<GeoPoint> geometry, NavigationReportFeedBackManager feedBackManager) {
        this.remoteReportDataSource = remoteDataSource;
        // Only the map view is held weakly, so the task does not keep it alive while the remote
        // request runs.
        this.mapViewReference = new WeakReference<>(mapView);
        this.geometry = geometry;
        this.reportFeedBackManager = feedBackManager;
    }

    @Override
    public List<Report> doInBackground(Boolean... useCache) {
        // Skip the remote call if the task was cancelled before the work started.
        if (isCancelled()) return null;
        return this.remoteReportDataSource.nearGeometry(geometry);
    }

    @Override
    public void onPostExecute(List<Report> reports) {
        if (isCancelled()) return;
        NornetorMapView mapView = mapViewReference.get();

        // The feedback manager is initialised before the map view check, so it gets the reports
        // even when the map view has been released.
        this.reportFeedBackManager.init(reports);
        // The map view may have been released in the meantime
        if (mapView == null) return;
        // Display waits until the map is ready. The lambda captures the strong local reference,
        // which keeps the view reachable until the listener runs.
        mapView.addOnMapReadyListener(() -> mapView.getReportManager().displayLive(reports));
    }
}
