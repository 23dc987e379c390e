/*
 * Runs the map screen while a navigation is active. On entry it draws the current and next
 * itineraries. It starts or pauses the sliding panel, instruction and speed views depending on
 * whether trace recording is paused. It also loads reports near the current route on a background
 * thread pool. Map-side work is handed to addOnMapReadyListener rather than run directly. The
 * presenter registers itself with the report feedback manager on entry and unregisters on exit,
 * forwarding reachability changes to the feedback view in between. Both inject and initFromView
 * must have filled the fields before enterInSlideUpMode, onResume or views run, because those
 * dereference them without null checks.
 */
package fr.nornetor.views.map.presenters.slideup;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.FeedbackableItinerary;
import fr.nornetor.core.itinerary.map.NavigationDisplayMode;
import fr.nornetor.core.navigation.ItinerarySegment;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationProgress;
import fr.nornetor.core.navigation.NavigationReportFeedBackManager;
import fr.nornetor.core.navigation.events.OnNavigationPausedEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.reports.Report;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.MapBearingCompassView;
import fr.nornetor.views.map.MapDebugToolsView;
import fr.nornetor.views.map.MapMainSlidingNavigationView;
import fr.nornetor.views.map.MapNavigationDemoToolsView;
import fr.nornetor.views.map.MapNavigationFullscreenView;
import fr.nornetor.views.map.MapNavigationInstructionsView;
import fr.nornetor.views.map.MapNavigationRecalculItineraryView;
import fr.nornetor.views.map.MapNavigationSpeedView;
import fr.nornetor.views.map.MapReportFeedbackView;
import fr.nornetor.views.map.MapReportView;
import fr.nornetor.views.map.SlidingMode;
import fr.nornetor.views.map.SlidingModeStack;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.map.events.ShowNavigationInstructionEvent;
import fr.nornetor.views.map.tasks.DisplayReportsNearGeometryTask;
import fr.nornetor.views.map.utils.MapPositionBuilder;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.ScreenView;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Besides the slide-up lifecycle, this presenter receives report reachability callbacks and the
 * ShowNavigationInstructionEvent Otto event.
 */
public class NavigationSlideUpStackItemPresenter extends BaseSlideUpStackItemPresenter implements NavigationReportFeedBackManager.ReportFeedbackListener {
    public NavigationSlideUpStackItemPresenter(Context context, Context appContext, NornetorMapView mapView, MapMainFragmentViewModel viewModel) {
        super(context, appContext, mapView, viewModel);
    }

    /**
     * Fills every service field from the singleton-scoped Hilt entry point, looked up through the
     * application context; prefs, navigationManager, userTraceRecordingService,
     * reportFeedBackManager and analytics are all used later without null checks.
     */
    @Override
    public void inject() {
        NavigationSlideUpStackItemPresenterEntryPoint entryPoint = EntryPoints.get(BaseApplication.getAppContext(), NavigationSlideUpStackItemPresenterEntryPoint.class);
        this.prefs = entryPoint.getSharedPreferencesRepository();
        this.navigationManager = entryPoint.getNavigationManager();
        this.userTraceRecordingService = entryPoint.getUserTraceRecordingService();
        this.reportFeedBackManager = entryPoint.getNavigationReportFeedBackManager();
        this.remoteReportDataSource = entryPoint.getReportClient();
        this.analytics = entryPoint.getAnalyticsTracker();
    }

    @Override
    public boolean isSlidingMode(SlidingMode slidingMode) {
        // Only NAVIGATION matches; onResume relies on this to skip its view changes when another
        // mode is on top of the stack.
        return slidingMode == SlidingMode.NAVIGATION;
    }

    protected MapMainSlidingNavigationView viewSlidingNavigation;
    protected MapNavigationRecalculItineraryView viewNavigationRecalcul;
    protected MapNavigationFullscreenView viewNavigationFullscreen;
    protected MapNavigationInstructionsView viewNavigationInstructions;
    protected MapReportFeedbackView viewReportFeedback;
    protected MapReportView viewMapReports;
    protected MapBearingCompassView viewBearingCompass;
    protected MapDebugToolsView layDebugMapTools;
    protected MapNavigationDemoToolsView layNavigationDemoTools;
    protected ViewGroup layMap;
    protected MapNavigationSpeedView viewNavigationSpeed;
    protected SharedPreferencesRepository prefs;
    protected NavigationManager navigationManager;
    protected UserTraceRecordingService userTraceRecordingService;
    protected NavigationReportFeedBackManager reportFeedBackManager;
    protected RemoteReportDataSource remoteReportDataSource;
    protected AnalyticsTracker analytics;

    /**
     * The whole body is inside one try block, so the first failure stops the remaining steps and
     * goes to ExceptionsHandler instead of propagating. For example, a failure while setting up
     * the paused state skips both the listener registration and the report loading.
     */
    @Override
    public void enterInSlideUpMode(SlidingModeStackItem stackItem, SlidingModeStack slidingModeStack) {
        try {
            if (prefs.isDeveloper()) {
                layDebugMapTools.setCurrentMode(MapDebugToolsView.Mode.NAVIGATION);
            }

            // The screen stays on for the whole navigation; exitFromSlideUpMode turns this back
            // off.
            layMap.setKeepScreenOn(true);
            analytics.screenView(new ScreenView.Navigation());

            // Applies the compass and fullscreen visibility right away, as a resume would.
            onResume(slidingModeStack);

            // These are read into locals now, so the map-ready callback draws the itineraries seen
            // at entry. The hasRide and hasItinerary checks inside the callback, by contrast, read
            // the stack item when the callback runs.
            FeedbackableItinerary currentItinerary = stackItem.currentFeedbackableItineraries.getCurrent();
            FeedbackableItinerary nextItinerary = stackItem.currentFeedbackableItineraries.getNext();

            mapView.addOnMapReadyListener(() -> {
                // Ride details are cleared only when the stack item has no ride, and itinerary
                // details only when it has no itinerary.
                if (!stackItem.currentFeedbackableItineraries.hasRide()) {
                    mapView.getRideManager().clearDetails();
                }
                if (!stackItem.currentFeedbackableItineraries.hasItinerary()) {
                    mapView.getItineraryManager().clearDetails();
                }
                mapView.getItineraryManager().clear();
                if (currentItinerary != null) {
                    if (currentItinerary.isRide()) {
                        mapView.getItineraryManager().displayDetails(currentItinerary.getItinerary());
                    } else {
                        mapView.getItineraryManager().displayDetails(currentItinerary.getItinerary());
                    }
                }

                if (nextItinerary != null) {
                    if (nextItinerary.isRide()) {
                        // The next itinerary is wrapped in a one-element list because
                        // displaySecondaryDetails takes a list.
                        mapView.getItineraryManager().displaySecondaryDetails(Collections.singletonList(nextItinerary.getItinerary()));
                    } else {
                        mapView.getItineraryManager().displaySecondaryDetails(Collections.singletonList(nextItinerary.getItinerary()));
                    }
                }
                // Zooms to level 18 around the user's position after the routes are drawn.
                mapView.zoomToCurrentLocation(18);
            });

            // The recalculation view is hidden while trace recording is paused and shown
            // otherwise, matching the branch taken below.
            viewNavigationRecalcul.setVisibility(userTraceRecordingService.isPaused() ? View.GONE : View.VISIBLE);
            // The paused and running branches both set the itinerary, push the current progress
            // and register the listener. Only the paused branch calls pauseNavigation and sends a
            // paused event to the instruction and speed views; the running branch calls their
            // started methods instead.
            if (userTraceRecordingService.isPaused()) {
                // event describing the paused navigation
                OnNavigationPausedEvent event = new OnNavigationPausedEvent(stackItem.currentFeedbackableItineraries);

                // get current navigation progress
                NavigationProgress progress = navigationManager.getCurrentProgress();

                // init UI components state
                if (stackItem.currentFeedbackableItineraries.getCurrent() != null) {
                    // Skipped when there is no current itinerary; the panel still receives the
                    // progress below.
                    viewSlidingNavigation.setItinerary(stackItem.currentFeedbackableItineraries.getCurrent().getItinerary());
                }
                viewSlidingNavigation.pauseNavigation();
                viewSlidingNavigation.updateState(progress);
                viewNavigationInstructions.loadInstructions(stackItem.currentFeedbackableItineraries);
                viewNavigationInstructions.onNavigationPaused(event);
                viewNavigationInstructions.onNavigationStateUpdated(new OnNavigationProgressUpdatedEvent(progress));
                viewNavigationSpeed.onNavigationPaused(event);
                reportFeedBackManager.addListener(this);
            } else {
                // get current navigation progress
                NavigationProgress progress = navigationManager.getCurrentProgress();

                // init UI components state
                if (stackItem.currentFeedbackableItineraries.getCurrent() != null) {
                    viewSlidingNavigation.setItinerary(stackItem.currentFeedbackableItineraries.getCurrent().getItinerary());
                }
                viewSlidingNavigation.onNavigationStarted();
                viewSlidingNavigation.updateState(progress);
                viewNavigationInstructions.loadInstructions(stackItem.currentFeedbackableItineraries);
                viewNavigationInstructions.onNavigationStateUpdated(new OnNavigationProgressUpdatedEvent(progress));
                viewNavigationSpeed.onNavigationStarted();
                reportFeedBackManager.addListener(this);

            }

            // Reports are fetched only when a current itinerary exists. The thread-pool executor
            // lets this task run alongside other AsyncTasks instead of queuing behind them on the
            // default serial executor.
            if (currentItinerary != null) {
                List<GeoPoint> mainGeometry = currentItinerary.getItinerary().getGeometry();

                DisplayReportsNearGeometryTask displayReportsNearGeometryTask = new DisplayReportsNearGeometryTask(mapView, remoteReportDataSource, mainGeometry, reportFeedBackManager);
                displayReportsNearGeometryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * The layMap check skips all cleanup when initFromView never ran; once layMap is set, the
     * other view fields are assumed to be set as well.
     */
    @Override
    public void exitFromSlideUpMode(SlidingModeStack slidingModeStack) {
        if (layMap != null) {
            layMap.setKeepScreenOn(false);
            viewNavigationFullscreen.reset();
            viewSlidingNavigation.reset();
            viewNavigationInstructions.reset();
            viewNavigationSpeed.onNavigationStopped();
            // Mirrors the addListener call made on entry, so no reachability callbacks arrive
            // after leaving navigation.
            reportFeedBackManager.removeListener(this);

            viewReportFeedback.setVisibility(View.GONE);
            viewNavigationRecalcul.setVisibility(View.GONE);
            // Map-side cleanup: it hides ride sets, clears the user trace, both live and regular
            // reports, and the developer tools layer.
            mapView.addOnMapReadyListener(() -> {
                mapView.getRideSetManager().hide();
                mapView.getUserTraceMapManager().clear();

                mapView.getReportManager().clearLive();
                mapView.getReportManager().clear();
                mapView.getDevToolsManager().clear();
            });
        }
    }

    /**
     * Acts only when navigation is the current top mode. The fullscreen view is shown for every
     * display mode except MAP.
     */
    @Override
    public void onResume(SlidingModeStack slidingModeStack) {
        if (isSlidingMode(slidingModeStack.currentMode())) {
            viewBearingCompass.setVisibility(View.GONE);
            viewNavigationFullscreen.setVisibility(viewModel.currentNavigationDisplayMode != NavigationDisplayMode.MAP
                    ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initFromView(View mainView) {
        layMap = mainView.findViewById(R.id.layMap);
        viewMapReports = mainView.findViewById(R.id.viewMapReports);
        viewNavigationFullscreen = mainView.findViewById(R.id.viewNavigationFullscreen);
        viewSlidingNavigation = mainView.findViewById(R.id.viewSlidingNavigation);
        viewNavigationInstructions = mainView.findViewById(R.id.viewNavigationInstructions);
        viewNavigationSpeed = mainView.findViewById(R.id.viewNavigationSpeed);
        viewBearingCompass = mainView.findViewById(R.id.viewBearingCompass);
        layDebugMapTools = mainView.findViewById(R.id.layDebugMapTools);
        layNavigationDemoTools = mainView.findViewById(R.id.layNavigationDemoTools);
        viewReportFeedback = mainView.findViewById(R.id.viewReportFeedback);
        // The fullscreen view needs the shared view model, which onResume also reads to decide its
        // visibility.
        viewNavigationFullscreen.setViewModel(viewModel);
        viewNavigationRecalcul = mainView.findViewById(R.id.viewNavigationRecalcul);

    }

    /**
     * Developers get the map debug tools; otherwise the demo tools are added only when the
     * "coupon_demo" preference is true, so the two are never both listed. layMap and
     * viewReportFeedback are not part of this list.
     */
    @Override
    public List<View> views() {
        List<View> views = new ArrayList<>(Arrays.asList(viewMapReports, viewNavigationFullscreen, viewSlidingNavigation,
                viewNavigationInstructions, viewBearingCompass, viewNavigationSpeed, viewNavigationRecalcul));
        if (prefs.isDeveloper()) {
            views.add(layDebugMapTools);
        } else if (prefs.getBoolean("coupon_demo")) {
            views.add(layNavigationDemoTools);
        }

        return views;
    }

    /**
     * Intentionally a no-op: navigation leaves the current viewport as it is.
     */
    @Override
    public void setMapViewViewPort() {
    }

    /**
     * Map layer flags for this mode: POIs, bike stations and bike parking stay visible, while user
     * places, ride sets, rides and the general report layer are hidden, along with the bottom bar
     * and toolbar.
     */
    @Override
    public boolean shouldDisplayUserPlaceOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayPoiOnMap() {
        return true;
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
    public boolean shouldDisplayRideOnMap() {
        return false;
    }

    @Override
    public boolean shouldDisplayBottomNavigationBar(SlidingMode slidingMode) {
        return false;
    }

    @Override
    public boolean shouldDisplayToolbar() {
        return false;
    }

    @Override
    public boolean shouldDisplayReportOnMap() {
        return false;
    }

    /**
     * Hilt entry point that inject uses to pull singleton bindings into this presenter.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface NavigationSlideUpStackItemPresenterEntryPoint {
        SharedPreferencesRepository getSharedPreferencesRepository();

        NavigationManager getNavigationManager();

        UserTraceRecordingService getUserTraceRecordingService();

        NavigationReportFeedBackManager getNavigationReportFeedBackManager();

        RemoteReportDataSource getReportClient();

        AnalyticsTracker getAnalyticsTracker();
    }

    /**
     * Points the camera along the current segment. The bearing is computed from the segment's
     * start to its end and narrowed to float. The camera is then centred on the instruction's
     * point, with X taking the longitude and Y the latitude, and the instruction is drawn on the
     * itinerary layer.
     */
    @Subscribe
    public void showInstruction(ShowNavigationInstructionEvent event) {
        final ItinerarySegment segment = event.navigationProgress.getCurrentSegment();
        final float bearing = (float) segment.getStart().bearingTo(segment.getEnd());

        final MapPositionBuilder mapPositionBuilder = new MapPositionBuilder();
        mapPositionBuilder.setBearing(bearing);
        mapPositionBuilder.setX(event.instruction.getGeoPoint().getLongitude());
        mapPositionBuilder.setY(event.instruction.getGeoPoint().getLatitude());

        this.mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                mapView.updateMapPosition(mapPositionBuilder);
                mapView.getItineraryManager().displayItineraryInstruction(event.instruction);
            }
        });
    }

    /**
     * Callbacks arrive only between addListener on entry and removeListener on exit, and are
     * passed straight to the feedback view.
     */
    @Override
    public void reportBecameReachable(Report report) {
        viewReportFeedback.reportBecameReachable(report);
    }

    @Override
    public void reportBecameUnReachable(Report report) {
        viewReportFeedback.reportBecameUnReachable(report);
    }
}
