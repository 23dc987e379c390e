/*
 * Presents the LIVE_TRACKER mode of the sliding map screen. It binds its child views from a
 * layout, chooses which of them are listed, and reacts when the stack enters or leaves this mode.
 * On entry it keeps the screen on and registers for report feedback; once the map is ready, it
 * makes the map follow the user and shows the live trace. On exit it reverses this, and report
 * reachability callbacks swap the feedback view with the center-to-location button. inject() and
 * initFromView must run before views() and enterInSlideUpMode, which read prefs and the bound
 * views.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerReportFeedBackManager;
import fr.nornetor.core.reports.Report;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapLiveTrackerStatsView;
import fr.nornetor.views.map.MapLiveTrackerToolsView;
import fr.nornetor.views.map.ActivityRecognitionView;
import fr.nornetor.views.map.MapReportFeedbackView;
import fr.nornetor.views.map.MapReportView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class LiveTrackerSlideUpStackItemPresenter extends BaseSlideUpStackItemPresenter
    implements LiveTrackerReportFeedBackManager.ReportFeedbackListener {

    /* DEPENDENCY INJECTION */

    @Inject
    public SharedPreferencesRepository prefs;
    @Inject
    public LiveTrackerManager liveTrackerManager;
    @Inject
    public LiveTrackerReportFeedBackManager liveTrackerReportFeedBackManager;

    /* VIEW */

    public ViewGroup layMap;
    public MapReportView viewMapReports;
    public MapLiveTrackerStatsView viewActivityTrackerStats;
    public ActivityRecognitionView viewActivityTracker;
    public MapLiveTrackerToolsView layLiveTrackerTools;
    public MapCenterToLocationView viewCenterToLocation;
    public MapReportFeedbackView viewReportFeedback; // feedback

    public LiveTrackerSlideUpStackItemPresenter(Context appContext, Context uiContext, NornetorMapView mapView, MapMainFragmentViewModel mainViewModel) {
	super(appContext, uiContext, mapView, mainViewModel);
    }

    /**
     * Relies on appContext being the App instance, otherwise the cast throws ClassCastException.
     */
    @Override
    public void inject() {
	((App) appContext).getDirectInjector().inject(this);
    }

    @Override
    public void initFromView(View v) {
	layMap = v.findViewById(R.id.layMap);
	viewMapReports = v.findViewById(R.id.viewMapReports);
	viewActivityTrackerStats = v.findViewById(R.id.viewActivityTrackerStats);
	viewActivityTracker = v.findViewById(R.id.viewActivityTracker);
	layLiveTrackerTools = v.findViewById(R.id.layLiveTrackerTools);
	viewCenterToLocation = v.findViewById(R.id.viewCenterToLocation);
	viewReportFeedback = v.findViewById(R.id.viewReportFeedback);
    }

    @Override
    public List<View> views() {
	// The four base views are always returned, and the tools panel is added only when the
	// is_developer preference is true, giving four views normally and five for a developer.
	List<View> t = new ArrayList<>(Arrays.asList(viewActivityTrackerStats, viewActivityTracker, viewCenterToLocation, viewMapReports));
	if (prefs.getBoolean("is_developer")) {
	    t.add(layLiveTrackerTools);
	}
	return t;
    }

    @Override
    public boolean isSlidingMode(SlidingMode slideMode) {
	return slideMode == SlidingMode.LIVE_TRACKER;
    }

    @Override
    public void enterInSlideUpMode(SlidingModeStackItem newSlidingModeStack, SlidingModeStack slidingModeStack) {
	analytics.view("LiveTracker");
	// Keeps the device screen awake while tracking; exitFromSlideUpMode turns this off again.
	layMap.setKeepScreenOn(true);
	viewCenterToLocation.refreshUi();
	liveTrackerReportFeedBackManager.addListener(this);
	// Map calls go through an on-ready listener, so they run when the map reports it is ready
	// rather than at this point.
	mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
	    @Override
	    public void onMapReady() {
		mapView.enableFollowUserLocation();
		mapView.enableFollowUserLocationOnLowScreenForLiveTracker();
		mapView.getUserTraceMapManager().displayLive();
	    }
	});
    }

    @Override
    public void exitFromSlideUpMode(SlidingModeStack slidingModeStack) {
	// layMap is null if initFromView never ran, and the view resets are skipped with it, while
	// listener removal and map clearing still happen.
	if (layMap != null) {
	    layMap.setKeepScreenOn(false);
	    viewReportFeedback.setVisibility(View.GONE);
	    viewActivityTrackerStats.reset();
	}
	liveTrackerReportFeedBackManager.removeListener(this);
	mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
	    @Override
	    public void onMapReady() {
		mapView.getUserTraceMapManager().clear();
		mapView.getDevToolsManager().clear();
		// Follow-on-low-screen is turned off only when the remaining stack has no navigation mode;
		// otherwise the setting is kept.
		if (!slidingModeStack.hasNavigation()) {
		    mapView.disableFollowUserLocationOnLowScreen();
		}
	    }
	});
    }

    @Override
    public void onResume(SlidingModeStack slidingModeStack) {
	viewActivityTracker.onResume();
    }

    @Override
    public void reportBecameReachable(Report report) {
	// While a report is reachable, the feedback view takes over and the center-to-location button
	// is hidden with INVISIBLE, so it keeps its layout space.
	viewReportFeedback.reportBecameReachable(report);
	viewCenterToLocation.setVisibility(View.INVISIBLE);
    }

    @Override
    public void reportBecameUnReachable(Report report) {
	viewReportFeedback.reportBecameUnReachable(report);
	viewCenterToLocation.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReportsLoaded(List<? extends Report> reports) {
	reports.toString();
	// The lambda captures the reports list and displays it on the map once the map is ready.
	mapView.addOnMapReadyListener(() -> mapView.getReportManager().displayLive(reports));
    }

    /**
     * In this mode, bike stations, bike parkings and reports are shown on the map, while GeoAgglo,
     * ride, ride set and Poi items are not. The bottom bar and toolbar are shown and the fab is
     * hidden, whatever mode is passed in.
     */
    @Override
    public boolean shouldDisplayGeoAggloOnMap() {
	return false;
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
    public boolean shouldDisplayBikeStationOnMap() {
	return true;
    }

    @Override
    public boolean shouldDisplayBikeParkingOnMap() {
	return true;
    }

    @Override
    public boolean shouldDisplayPoiOnMap() {
	return false;
    }

    @Override
    public boolean shouldDisplayReportOnMap() {
	return true;
    }

    @Override
    public boolean shouldDisplayBottomNavigationBar(SlidingMode slidingMode) {
	return true;
    }

    @Override
    public boolean shouldDisplayToolbar() {
	return true;
    }

    @Override
    public boolean shouldDisplayFab(SlidingMode slidingMode) {
	return false;
    }
}
