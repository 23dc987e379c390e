/*
 * Drives the map screen while a single report is open in the slide-up panel. On entry it hands the
 * report to the sliding report view, then, once the map is ready, shows the report's details and
 * moves the camera to its point. On exit it resets that view and, again once the map is ready,
 * clears the report details and hides the ride-set layer. The shouldDisplay answers and the
 * viewport say which toolbar, bars and map layers go with this mode. Every map call here is
 * deferred through addOnMapReadyListener rather than made directly.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;
import android.view.View;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapMainSlidingReportView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;

import java.util.Arrays;
import java.util.List;

public class ReportSlideUpStackItemPresenter extends BaseSlideUpStackItemPresenter {

    /**
     * Set by initFromView; it stays null until then, or if the layout has no
     * R.id.viewSlidingReport, because findViewById returns null for an id it cannot find.
     */
    protected MapMainSlidingReportView viewSlidingReport;
    protected MapCenterToLocationView viewCenterToLocation;


    @Override
    public void inject() {
        EntryPoints.get(BaseApplication.getAppContext(), ReportSlideUpStackItemPresenterEntryPoint.class);
    }

    /**
     * Hilt entry point on the singleton component, giving this presenter a way to reach
     * LiveTrackerManager from the application-level graph through EntryPoints.get.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface ReportSlideUpStackItemPresenterEntryPoint {
        public LiveTrackerManager getLiveTrackerManager();
    }

    public ReportSlideUpStackItemPresenter(Context fragmentContext,
                                           Context appContext,
                                           NornetorMapView mapView,
                                           MapMainFragmentViewModel viewModel) {
        super(fragmentContext, appContext, mapView, viewModel);
    }

    @Override
    public void initFromView(View view) {
        this.viewSlidingReport = view.findViewById(R.id.viewSlidingReport);
        this.viewCenterToLocation = view.findViewById(R.id.viewCenterToLocation);
    }

    @Override
    public List<View> views() {
        // Fixed-size list with the report view first and the centre button second; an entry is
        // null if initFromView has not run or did not find that view.
        return Arrays.asList(viewSlidingReport, viewCenterToLocation);
    }

    @Override
    public boolean isSlidingMode(SlidingMode slidingMode) {
        // Matches only SlidingMode.REPORT, so this presenter handles report items and no other
        // mode.
        return slidingMode == SlidingMode.REPORT;
    }

    @Override
    public void enterInSlideUpMode(final SlidingModeStackItem newSlidingModeStack,
                                   SlidingModeStack existingSlidingModeStack) {
        // The report is passed even when it is null; the map work below is the part that checks
        // for null.
        this.viewSlidingReport.setReport(newSlidingModeStack.report);
        this.viewCenterToLocation.reset();
        // The item is declared final so the listener can still read its report later, when the map
        // becomes ready.
        this.mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                if (newSlidingModeStack.report != null) {
                    mapView.getReportManager().displayDetails(newSlidingModeStack.report);
                    // Zoom 16 is the threshold: at zoom 17 the camera goes through
                    // navigateToGeoPoint, while at zoom 12 it goes through zoomToGeoPoint instead.
                    if (mapView.getCurrentZoomLevel() >= 16) {
                        mapView.navigateToGeoPoint(newSlidingModeStack.report.getPoint());
                    } else {
                        mapView.zoomToGeoPoint(newSlidingModeStack.report.getPoint());
                    }
                }
            }
        });
    }

    @Override
    public void exitFromSlideUpMode(SlidingModeStack existingSlidingModeStack) {
        // The null check covers a report view that initFromView never found.
        if (this.viewSlidingReport != null) {
            this.viewSlidingReport.reset();
        }
        this.mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                // Undoes the displayDetails call made on entry, and also hides the ride-set layer.
                mapView.getReportManager().clearDetails();
                mapView.getRideSetManager().hide();
            }
        });
    }

    /**
     * Taken together, the flags show the toolbar, user places, reports and bike parking, and hide
     * the bottom bar, rides, ride sets, POI and bike stations.
     */
    @Override
    public boolean shouldDisplayToolbar() {
        return true;
    }

    @Override
    public boolean shouldDisplayBottomNavigationBar(SlidingMode slidingMode) {
        return false;
    }

    @Override
    public boolean shouldDisplayUserPlaceOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayReportOnMap() {
        return true;
    }

    @Override
    public boolean shouldDisplayRideOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayRideSetOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayPoiOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayBikeStationOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayBikeParkingOnMap() {
        return true;
    }

    @Override
    public void setMapViewViewPort() {
        // All four viewport insets are zero in this mode.
        this.mapView.setViewPort(0, 0, 0, 0);
    }

    @Override
    public void onResume(SlidingModeStack slidingModeStack) {

    }
}
