/*
 * Hosts the main map screen. It places an injected map view into its layout and drives a bottom
 * sheet whose content and height follow a stack of sliding modes, kept in an activity-scoped view
 * model. Bus events, map gestures, search results, location updates and deep links push, pop or
 * replace items on that stack, and navigation events also switch the map into and out of
 * navigation display. Map work is queued through addOnMapReadyListener so it runs once the map is
 * ready. Lifecycle calls pair up: onStart builds the bottom sheet manager and adds location
 * listeners that onStop removes, onResume registers as stack listener and runs one-time setup that
 * onStop re-arms, and onPause unregisters.
 */
package fr.nornetor.views.map;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.account.repositories.datasources.remote.events.OnLogoutSuccessEvent;
import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.events.OnBikeStationsAvailabilitiesUpdatedEvent;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.events.InAccurateLocationEvent;
import fr.nornetor.core.geolocation.events.KalmanLocationUpdatedEvent;
import fr.nornetor.core.geolocation.events.LocationUpdatedEvent;
import fr.nornetor.core.itinerary.CurrentFeedbackableItineraries;
import fr.nornetor.core.itinerary.FeedbackableItinerary;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryBikeType;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.itinerary.ItineraryType;
import fr.nornetor.core.itinerary.TransportMode;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.clients.ItineraryListCallback;
import fr.nornetor.core.itinerary.comparators.ItineraryBikeProfileComparator;
import fr.nornetor.core.itinerary.exceptions.RequestBuilderException;
import fr.nornetor.core.itinerary.extensions.ItineraryExtensionsKt;
import fr.nornetor.core.itinerary.extensions.ItineraryRequestBuilderExtensionKt;
import fr.nornetor.core.itinerary.map.MapTheme;
import fr.nornetor.core.itinerary.map.NavigationDisplayMode;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteItineraryFeedbackDataSource;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationProgress;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.navigation.events.ContinueNavigationUsingNextItineraryEvent;
import fr.nornetor.core.navigation.events.ContinueNavigationUsingNextItineraryQuestionEvent;
import fr.nornetor.core.navigation.events.ContinueNavigationUsingNextSectionEvent;
import fr.nornetor.core.navigation.events.ContinueNavigationUsingNextSectionQuestionEvent;
import fr.nornetor.core.navigation.events.OnNavigationContinuedUsingNextItineraryEvent;
import fr.nornetor.core.navigation.events.OnNavigationOffTrackEvent;
import fr.nornetor.core.navigation.events.OnNavigationPausedEvent;
import fr.nornetor.core.navigation.events.OnNavigationPreparationEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationReachedArrivalEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculSuccessEvent;
import fr.nornetor.core.navigation.events.OnNavigationResumedEvent;
import fr.nornetor.core.navigation.events.OnNavigationStartedEvent;
import fr.nornetor.core.navigation.events.OnNavigationStoppedEvent;
import fr.nornetor.core.navigation.events.PauseNavigationEvent;
import fr.nornetor.core.navigation.events.PauseNavigationType;
import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource;
import fr.nornetor.core.parkings.repositories.datasources.remote.RemoteBikeParkingDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.pois.repositories.datasources.remote.RemotePoiDataSource;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideDataSource;
import fr.nornetor.core.user.User;
import fr.nornetor.core.user.events.OnUserAccountUpdatedEvent;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.userplaces.events.OnFavoriteUserPlaceUpdatedEvent;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertrips.UserPoiAnnotation;
import fr.nornetor.core.usertrips.repositories.UserTripRepository;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.utils.AvailableTransportModes;
import fr.nornetor.core.utils.BatteryOptimisationUtils;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.ItineraryWaypoints;
import fr.nornetor.core.utils.ScreenBrightnessUtils;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.Zones;
import fr.nornetor.core.utils.permissions.PermissionsUtils;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.services.deeplink.DeepLinkData;
import fr.nornetor.services.deeplink.DeepLinkListener;
import fr.nornetor.services.deeplink.DeepLinkManager;
import fr.nornetor.views.MainActivity;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment_;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.AnalyticsUtilsKt;
import fr.nornetor.views.common.AppBarLayoutUtils;
import fr.nornetor.views.common.ContextDependantBottomNavigationBar;
import fr.nornetor.views.common.Iconable;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.common.OrientationMode;
import fr.nornetor.views.common.VisibleBottomNavigationBar;
import fr.nornetor.views.common.behaviors.BottomSheetFeedBackBehavior;
import fr.nornetor.views.common.events.RequestPermissionEvent;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.events.ShowNearbyRidesOnMapEvent;
import fr.nornetor.views.events.ShowRootFragmentEvent;
import fr.nornetor.views.events.ShowRootPlusFragmentEvent;
import fr.nornetor.views.explore.ComposeExploreFragment;
import fr.nornetor.views.map.events.BackPressedEvent;
import fr.nornetor.views.map.events.CancelItineraryEditEvent;
import fr.nornetor.views.map.events.CancelItineraryEvent;
import fr.nornetor.views.map.events.CancelItineraryPreviewEvent;
import fr.nornetor.views.map.events.CollapseSlidingPanelEvent;
import fr.nornetor.views.map.events.ForceRefreshReportsEvent;
import fr.nornetor.views.map.events.ForceRefreshUserPlacesEvent;
import fr.nornetor.views.map.events.MapInvalidateEvent;
import fr.nornetor.views.map.events.MapNavigationToLocationEvent;
import fr.nornetor.views.map.events.MapZoomToAreaEvent;
import fr.nornetor.views.map.events.OnAddressSelectedEvent;
import fr.nornetor.views.map.events.OnBackToNavigationEvent;
import fr.nornetor.views.map.events.OnBikeStationSelectedEvent;
import fr.nornetor.views.map.events.OnEditItineraryEvent;
import fr.nornetor.views.map.events.OnItineraryEditValidatedEvent;
import fr.nornetor.views.map.events.OnItineraryLoopGenerationSelectedEvent;
import fr.nornetor.views.map.events.OnMapHomeSelectedEvent;
import fr.nornetor.views.map.events.OnNavigationMapBackToCenteringEvent;
import fr.nornetor.views.map.events.OnNothingSelectedEvent;
import fr.nornetor.views.map.events.OnParkingSelectedEvent;
import fr.nornetor.views.map.events.OnPoiSelectedEvent;
import fr.nornetor.views.map.events.OnReportSelectedEvent;
import fr.nornetor.views.map.events.OnRideHomeSelectedEvent;
import fr.nornetor.views.map.events.OnRideSelectedEvent;
import fr.nornetor.views.map.events.OnRideSetDisplayPreviewEvent;
import fr.nornetor.views.map.events.OnRideSetHomeSelectedEvent;
import fr.nornetor.views.map.events.OnRideSetSelectedEvent;
import fr.nornetor.views.map.events.OnRideStepSelectedEvent;
import fr.nornetor.views.map.events.OnScrollEvent;
import fr.nornetor.views.map.events.OnUserPlaceSelectedEvent;
import fr.nornetor.views.map.events.OnUserPoiAnnotationSelectedEvent;
import fr.nornetor.views.map.events.OnUserTripSelectedEvent;
import fr.nornetor.views.map.events.ShowItinerariesEvent;
import fr.nornetor.views.map.events.ShowItineraryFlyoverEvent;
import fr.nornetor.views.map.events.ShowItineraryLoopGeneratorEvent;
import fr.nornetor.views.map.events.ShowItineraryPreviewEvent;
import fr.nornetor.views.map.events.ShowRideDetailsEvent;
import fr.nornetor.views.map.events.ShowRideSetHubEvent;
import fr.nornetor.views.map.events.ShowSavedItineraryEvent;
import fr.nornetor.views.map.events.ShowSearchEvent;
import fr.nornetor.views.map.events.ShowUserTripStepPreviewEvent;
import fr.nornetor.views.map.events.SwitchNavigationDisplayModeEvent;
import fr.nornetor.views.map.events.UpdateMapBearingEvent;
import fr.nornetor.views.map.events.UpdateMapTileServerEvent;
import fr.nornetor.views.map.events.ZoomOnMapEvent;
import fr.nornetor.views.map.layers.viewmodels.DisplayablePoiCategory;
import fr.nornetor.views.map.layers.viewmodels.MapThemeViewModel;
import fr.nornetor.views.map.layers.viewmodels.PoiCategoryViewModel;
import fr.nornetor.views.map.mapbox.MapOverlaysConfigurator;
import fr.nornetor.views.map.presenters.slideup.SlideUpStackPresenter;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;
import fr.nornetor.views.permissions.ComposeNotificationPermissionFragment;
import fr.nornetor.views.rides.ExploreFragment_;
import fr.nornetor.views.rides.UserTripListFragment_;
import fr.nornetor.views.rides.utils.RideSteps;
import fr.nornetor.views.search.SearchFragment;
import fr.nornetor.views.search.SearchFragment_;
import fr.nornetor.views.search.SearchListener;
import fr.nornetor.views.usertrips.utils.UserPoiAnnotationUtils;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.Event;
import fr.telronex.nornetor.analytics.ScreenView;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The main Fragment of the app, where most of the content related to maps will be displayed.
 */
@AndroidEntryPoint
public class MapMainFragment extends Hilt_MapMainFragment
        implements Iconable, ActionBarOverlayed, NoActionBar, NornetorMapView.Listener, MapCenterToLocationView.CenterToLocationListener,
        ContextDependantBottomNavigationBar, SearchListener, SlidingModeStack.SlidingModeStackListener, GeoLocationManager.OnLocationChangedListener,
        GeoLocationManager.OnInAccurateLocationChangedListener, GeoLocationManager.OnKalmanLocationChangedListener, OrientationMode, DeepLinkListener {

    /**
     * The injected collaborators below are read by the handlers in this class and never
     * reassigned, except mapView, which onDestroyView sets to null.
     */
    @Inject
    protected UserTraceRecordingService userTraceRecordingService;
    @Inject
    protected UserInterruptionService userInterruptionService;
    @Inject
    protected UserTraceRepository userTraceRepository;
    @Inject
    protected UserTripRepository userTripRepository;
    @Inject
    protected LocalSavedItineraryDataSource localSavedItineraryDataSource;
    @Inject
    protected LocalRideDataSource localRideDataSource;
    @Inject
    protected LocalRideSetDataSource localRideSetDataSource;
    @Inject
    protected LocalPoiCategoryDataSource localPoiCategoryDataSource;
    @Inject
    protected LocalPoiDataSource localPoiDataSource;
    @Inject
    protected LocalUserTripDataSource localUserTripDataSource;
    @Inject
    protected LocalUserPlaceDataSource localUserPlaceDataSource;
    @Inject
    protected LocalReportDataSource localReportDataSource;
    @Inject
    protected LocalBikeParkingDataSource localBikeParkingDataSource;
    /**
     * Typed as the local bike station source; onBikeStationSelected looks stations up by id here,
     * while bikeStationManager below drives the nearby refresh in toggleDisplayPoiCategory.
     */
    @Inject
    protected LocalBikeStationDataSource bssRepository;
    @Inject
    protected RemotePoiDataSource remotePoiDataSource;
    @Inject
    protected RemoteItineraryFeedbackDataSource remoteItineraryFeedbackDataSource;
    @Inject
    protected RemoteRideDataSource remoteRideDataSource;
    @Inject
    protected RemoteBikeParkingDataSource remoteBikeParkingDataSource;
    @Inject
    protected RemoteReportDataSource remoteReportDataSource;
    @Inject
    protected AccountRepository accountRepository;
    @Inject
    protected GeoLocationManager geoLocationManager;
    @Inject
    protected BikeStationRepository bikeStationManager;
    @Inject
    protected NavigationManager navigationManager;
    @Inject
    protected SharedPreferencesRepository prefs;
    @Inject
    protected Picasso imageLoader;
    /**
     * The map view is injected rather than inflated, so init detaches it from any earlier parent
     * before adding it to layMap.
     */
    @Inject
    protected NornetorNavigationMapView mapView;
    @Inject
    protected NavigationRequestManager navigationRequestManager;
    @Inject
    protected ItineraryClient itineraryClient;
    @Inject
    protected UserOptionsRepository userOptionsRepository;
    @Inject
    protected AnalyticsTracker analytics;
    @Inject
    protected DeepLinkManager deepLinkManager;
    /**
     * Built in init from the view model's stack; the start, stop, resume, pause and destroy
     * callbacks of this fragment are forwarded to it.
     */
    public SlideUpStackPresenter slideUpStackPresenter;
    /**
     * Taken from the activity, so its sliding mode stack and flags outlive this fragment's view;
     * initViewModel creates it lazily.
     */
    public MapMainFragmentViewModel viewModel;
    public PoiCategoryViewModel viewModelPoiCategory;
    public MapThemeViewModel viewModelMapTheme;
    /**
     * The single loader dialog shown while an itinerary or navigation is being computed; null when
     * none is shown.
     */
    public AlertDialog loaderCalculating;
    protected ViewGroup layMap;
    protected View bottomSheet;
    protected BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * The listener and the manager below are created in onStart and dropped in onStop;
     * refreshSlidingMode does nothing while the manager is null.
     */
    protected MainMapBottomSheetListener bottomSheetListener;
    protected BottomSheetBahaviorManager bottomSheetBahaviorManager;
    protected AppBarLayout ablToolbar;
    protected AppBarLayout ablHeaders;
    protected ConstraintLayout frg_map_main_content;
    protected MapLayersView viewMapLayers;
    protected MapNavigationInstructionsView viewNavigationInstructions;
    protected MapNavigationVoiceGuideView viewMapNavigationVoiceGuide;
    protected MapCenterToLocationView viewCenterToLocation;
    protected MapBearingCompassView viewBearingCompass;
    protected MapReportView viewMapReports;
    protected ActivityRecognitionView viewActivityTracker;
    protected MapNavigationFullscreenView viewNavigationFullscreen;
    protected MapMainSlidingItineraryView viewSlidingItinerary;
    protected MapMainSlidingNavigationView viewSlidingNavigation;
    protected MapMainSlidingNoneView viewSlidingNone;
    public MapItineraryWaypointsSummaryView viewItineraryWaypointsSummary;
    protected MapReportFeedbackView viewReportFeedback;
    protected View btsMarginBottom;
    protected View acbMarginView;
    protected MapDebugToolsView layDebugMapTools;
    /**
     * Passed to the deep link manager by initWhenVisible; null until assigned.
     */
    protected Intent intent = null;
    /**
     * True from onPause until the next onStart or onResume; most selection and map handlers return
     * early while it is set.
     */
    public boolean isPaused = false;
    /**
     * A default only; onResume overwrites it with the current configuration before the map-ready
     * callback reads it.
     */
    public int currentOrientation = Configuration.ORIENTATION_LANDSCAPE;
    /**
     * Guards initWhenVisible so its setup runs once per start; onStop sets it back to false.
     */
    public boolean initDone = false;
    /**
     * Set once a navigation pause has been applied to the map, so repeated pause events don't
     * repeat it; cleared on resume and on stop.
     */
    public boolean isNavigationAlreadyPaused = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Theme changes are saved under map_theme first, then applied once the map is ready;
        // onUpdateMapTileServer later reads the same key.
        viewModelMapTheme = new ViewModelProvider(requireActivity()).get(MapThemeViewModel.class);
        viewModelMapTheme.getTheme().observe(getViewLifecycleOwner(), theme -> {
            prefs.editString("map_theme", theme);
            mapView.addOnMapReadyListener(() -> mapView.setMapTheme(MapTheme.getValueOf(theme)));
        });

        // Both view models come from the activity, so they are shared with anything else scoped to
        // that activity.
        viewModelPoiCategory = new ViewModelProvider(requireActivity()).get(PoiCategoryViewModel.class);
        viewModelPoiCategory.getDisplayablePoiCategory().observe(getViewLifecycleOwner(), this::toggleDisplayPoiCategory);
    }

    /**
     * Every branch stores the visibility under show_ plus the category code, then refreshes only
     * the layer concerned: user places through their manager, POI, parking and facilities by
     * rebuilding the overlay configurator, bike stations by a nearby refresh and a manager
     * refresh, and signs through the report manager. Layer types not listed save nothing.
     */
    private void toggleDisplayPoiCategory(DisplayablePoiCategory viewModel) {
        switch (viewModel.getLayerType()) {
            case USER_PLACE:
                prefs.editBoolean("show_" + viewModel.getCategoryCode(), viewModel.isDisplayable());
                if (mapView.getUserPlaceManager() != null) {
                    mapView.getUserPlaceManager().forceRefresh();
                }
                break;
            case POI:
            case PARKING:
            case FACILITIES:
                prefs.editBoolean("show_" + viewModel.getCategoryCode(), viewModel.isDisplayable());
                // The preference is written before this line, so the configurator rebuilt from
                // prefs already sees the new value.
                mapView.updateMapOverlaysConfigurator(MapOverlaysConfigurator.Companion.fromPrefs(prefs));
                break;
            case BIKE_STATION:
                prefs.editBoolean("show_" + viewModel.getCategoryCode(), viewModel.isDisplayable());
                // The repository refresh around the map center runs only when the repository
                // exists and reports itself enabled; the map-side manager refresh below is
                // independent of that.
                if (bikeStationManager != null && bikeStationManager.isEnabled()) {
                    bikeStationManager.refreshNearbyBikeStations(mapView.getCurrentCenter());
                }
                if (mapView.getBikeStationManager() != null) {
                    mapView.getBikeStationManager().refresh();
                }
                break;
            case SIGNS:
                prefs.editBoolean("show_" + viewModel.getCategoryCode(), viewModel.isDisplayable());
                if (mapView.getReportManager() != null) {
                    mapView.getReportManager().refresh();
                }
                break;
        }
    }

    /**
     * Wires the bottom sheet, app bars and map view and builds the presenter. It needs
     * bottomSheet, ablToolbar, ablHeaders, layMap and viewSlidingNone already bound, and
     * initViewModel runs first because the presenter takes the view model's stack.
     */
    public void init() {
        initViewModel();
        BottomSheetFeedBackBehavior bottomSheetFeedBackBehavior = BottomSheetFeedBackBehavior.from(bottomSheet);
        bottomSheetFeedBackBehavior.addNoneSlidingModeBehavior(viewSlidingNone);
        bottomSheetBehavior = bottomSheetFeedBackBehavior.getBottomSheetBehavior();

        // With fitToContents off, the sheet gets a separate half-expanded state, which
        // refreshSlidingMode uses for anchored panels.
        bottomSheetBehavior.setFitToContents(false);
        bottomSheet.setNestedScrollingEnabled(true);

        AppBarLayoutUtils.disableDrag(ablToolbar);
        AppBarLayoutUtils.disableDrag(ablHeaders);

        mapView.init(getActivity());
        // A View can have only one parent, and addView throws IllegalStateException if it already
        // has one, so the shared map view is detached from an earlier layout first.
        if (mapView.getView().getParent() != null) {
            ViewGroup mapParent = (ViewGroup) mapView.getView().getParent();
            if (mapParent != null) {
                mapParent.removeView(mapView.getView());
            }
        }
        // Index 0 puts the map beneath every other child of layMap, so the overlay views are drawn
        // on top of it.
        layMap.addView(mapView.getView(), 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        slideUpStackPresenter = new SlideUpStackPresenter(
                appContext, uiContext, viewModel.slidingModeStack, mapView, bottomSheet, ablToolbar, viewModel, prefs);

        slideUpStackPresenter.initFromView(getView());

        // The hub screen view is reported only when the fragment is visible and no sliding mode is
        // open; onResume repeats the same check.
        if (this.isVisible() && viewModel.slidingModeStack.currentIsNone()) {
            analytics.screenView(new ScreenView.MapHub());
        }

        setUpMap();
    }

    /**
     * Idempotent: the view model is fetched from the activity once, and the stack is created only
     * if the view model doesn't already hold one, so a recreated fragment keeps the previous stack
     * and its items.
     */
    public final void initViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(MapMainFragmentViewModel.class);
        }
        if (viewModel.slidingModeStack == null) {
            viewModel.slidingModeStack = new SlidingModeStack(appContext, bus, prefs);
        }
    }

    /**
     * Called from onResume and guarded by initDone. It queues the first camera placement, then
     * either restores a navigation panel, considers the notification prompt, or replays the top
     * stack item, and finally applies any pending deep link.
     */
    public void initWhenVisible() {
        if (initDone) {
            return;
        }
        initDone = true;
        // showInitialLocation runs when the map is ready and does nothing once the view model
        // records the initial location as shown.
        mapView.addOnMapReadyListener(this::showInitialLocation);
        if (viewModel.slidingModeStack.currentIsNone()) {
            slideUpStackPresenter.initFromView(getView());
            // An empty stack while navigation is still started means the panel has to be rebuilt:
            // a navigation item is made from the request manager's current itineraries, and the
            // display mode kept in the view model is reapplied.
            if (navigationManager.isStarted()) {
                SlidingModeStackItem navigationItem =
                        SlidingModeStackItem.navigation(appContext, navigationRequestManager.getCurrentFeedbackableItineraries());
                viewModel.slidingModeStack.push(navigationItem);
                displayNavigation(viewModel.slidingModeStack.current().currentFeedbackableItineraries);
                switchNavigationDisplayMode(new SwitchNavigationDisplayModeEvent(viewModel.currentNavigationDisplayMode));
            } else if (!userTraceRecordingService.isStarted() && accountRepository.isUserConnected()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        !PermissionsUtils.hasPermissions(appContext, Manifest.permission.POST_NOTIFICATIONS)) {
                    // Counter example: at 0 the user is asked and the counter is set to 3; the
                    // next three eligible calls store 2, 1 and 0; the call after that asks again.
                    // While the permission stays missing, every fourth eligible call asks.
                    if (prefs.getInt("nb_of_launch_before_ask_notification_permission_again") == 0) {
                        prefs.editInt("nb_of_launch_before_ask_notification_permission_again", 3);
                        // When the system says a rationale should be shown, an explanatory screen
                        // is opened; otherwise the permission request is posted directly.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                            bus.post(new ShowFragmentEvent(new ComposeNotificationPermissionFragment()));
                        } else {
                            bus.post(new RequestPermissionEvent(Manifest.permission.POST_NOTIFICATIONS));
                        }
                    } else {
                        int nbOfLaunchBeforeAskNotificationPermissionAgain = prefs.getInt("nb_of_launch_before_ask_notification_permission_again");
                        // A negative stored value is clamped to 1, so the decrement stores 0
                        // instead of going further below zero.
                        if (nbOfLaunchBeforeAskNotificationPermissionAgain <= 0) {
                            nbOfLaunchBeforeAskNotificationPermissionAgain = 1;
                        }
                        prefs.editInt("nb_of_launch_before_ask_notification_permission_again", nbOfLaunchBeforeAskNotificationPermissionAgain - 1);
                    }
                }
            }
        } else {
            // A non-empty stack is kept, and the event for its top mode is posted again so the
            // panel and map redraw for it.
            viewModel.slidingModeStack.rePostEventForLastSlidingMode();
        }

        // This fragment is passed as the DeepLinkListener, whose onReceiveDeeplinkData below
        // applies the same handled check.
        DeepLinkData deepLinkData = deepLinkManager.getDeepLinkData(intent, this);
        if (deepLinkData != null) {
            // Clearing fragment here means data handled from this path takes the stack-items
            // branch of delayHandleDeepLinkData, never the fragment branch.
            deepLinkData.fragment = null;
        }
        // hasExtraDeepLinkDataBeenHandled lives in the activity-scoped view model, so the same
        // data is not applied again after the fragment restarts.
        if (deepLinkData != null && !viewModel.hasExtraDeepLinkDataBeenHandled) {
            delayHandleDeepLinkData(deepLinkData);
        }
    }

    /**
     * Applies deep link data in one of two ways: a target fragment is shown, behind the login
     * screen when no user is connected, or else the link's stack items are pushed. The link's
     * event, if any, is posted in both cases, and the data is then marked handled. Null data is
     * ignored.
     */
    public void delayHandleDeepLinkData(DeepLinkData deepLinkData) {
        if (deepLinkData != null) {
            if (deepLinkData.fragment != null) {
                ShowFragmentEvent showFragmentEvent = new ShowFragmentEvent(deepLinkData.fragment);
                if (!accountRepository.isUserConnected()) {
                    MyAccountAuthenticationFragment connectionDialogFragment = MyAccountAuthenticationFragment_.builder().build();
                    // The target fragment event is posted only from the authentication callback,
                    // so the fragment appears after a successful login.
                    connectionDialogFragment.setAuthenticationListener(authentication -> bus.post(showFragmentEvent));
                    bus.post(new ShowFragmentEvent(connectionDialogFragment));
                } else {
                    bus.post(showFragmentEvent);
                }
            } else {
                if (deepLinkData.stackItems != null && !deepLinkData.stackItems.isEmpty()) {
                    // Items are pushed in list order, so the last one ends up on top and is the
                    // one whose event gets reposted.
                    for (SlidingModeStackItem item :
                            deepLinkData.stackItems) {
                        viewModel.slidingModeStack.push(item);
                    }
                    viewModel.slidingModeStack.rePostEventForLastSlidingMode();
                    // Marking the initial location as shown keeps showInitialLocation from moving
                    // the camera away from what the deep link opened.
                    viewModel.isInitialLocationShown = true;
                }
            }
            if (deepLinkData.event != null) {
                bus.post(deepLinkData.event);
            }

            viewModel.hasExtraDeepLinkDataBeenHandled = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initViewModel is idempotent, so calling it here ensures viewModel and its stack exist
        // before the listener is added.
        initViewModel();
        // Paired with removeListener in onPause, so stack changes reach onNewSlidingMode and
        // onNoSlidingMode only while resumed.
        viewModel.slidingModeStack.addListener(this);

        isPaused = false;
        if (this.isVisible() && viewModel.slidingModeStack.currentIsNone()) {
            analytics.screenView(new ScreenView.MapHub());
        }

        mapView.onResume();
        mapView.updateMapOverlaysConfigurator(MapOverlaysConfigurator.Companion.fromPrefs(prefs));
        slideUpStackPresenter.onResume();
        viewActivityTracker.onResume();
        viewSlidingNone.onResume();
        viewMapNavigationVoiceGuide.onResume();
        // Does its work only on the first resume after each onStart, because onStop is what clears
        // initDone.
        initWhenVisible();

        currentOrientation = getResources().getConfiguration().orientation;
        // The orientation is read now but applied when the map is ready; in landscape the map is
        // told to center on its right side.
        mapView.addOnMapReadyListener(() -> {
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                mapView.enableCenterMapViewOnRightSide();
            } else {
                mapView.disableCenterMapViewOnRightSide();
            }
        });

        viewCenterToLocation.onLocationManagerUpdate(null);
        viewCenterToLocation.setMapView(mapView);
        viewCenterToLocation.setListener(this);
        viewMapLayers.setMapView(mapView);

        // A navigation top item recenters the camera. An itinerary top item is popped and pushed
        // again, through showSavedItinerary when that itinerary is stored locally or through
        // showItineraries otherwise, so its panel is rebuilt.
        if (viewModel.slidingModeStack.currentIsNavigation()) {
            onCenterToLocation();
        } else if (viewModel.slidingModeStack.currentIsItinerary()) {
            SlidingModeStackItem slidingModeStackItem = viewModel.slidingModeStack.pop();
            // The lookup uses the selected itinerary's id; showSavedItinerary then shows only that
            // itinerary, while showItineraries keeps the full list and the request builder.
            boolean savedItineraryExists = localSavedItineraryDataSource.exist(slidingModeStackItem.selectedItinerary.getId());

            if (savedItineraryExists) {
                showSavedItinerary(new ShowSavedItineraryEvent(slidingModeStackItem.selectedItinerary));
            } else {
                showItineraries(new ShowItinerariesEvent(slidingModeStackItem.selectedItinerary, slidingModeStackItem.mainItineraries, slidingModeStackItem.requestBuilder));
            }
        }

        ScreenBrightnessUtils.ensureUserHasGivenPermissionAfterActivityResume(appContext, prefs);

        // INVISIBLE, unlike GONE, keeps the center button's layout space while the report feedback
        // view is shown.
        if (viewReportFeedback.getVisibility() == View.VISIBLE) {
            viewCenterToLocation.setVisibility(View.INVISIBLE);
        }
        // Debug tools are reset when navigation isn't started, and again when trace recording
        // isn't started; the two checks run independently.
        if (!navigationManager.isStarted()) {
            layDebugMapTools.reset();
        }
        if (!userTraceRecordingService.isStarted()) {
            layDebugMapTools.reset();
        }
    }

    @Override
    public void onPause() {
        // Each step is null-guarded, so onPause works even if the view model, presenter, views or
        // map are not set.
        if (viewModel != null && viewModel.slidingModeStack != null) {
            viewModel.slidingModeStack.removeListener(this);
        }

        if (slideUpStackPresenter != null) {
            slideUpStackPresenter.onPause();
        }

        if (viewCenterToLocation != null) {
            viewCenterToLocation.setListener(null);
        }

        // From here until onStart or onResume, the gesture and selection handlers ignore input.
        isPaused = true;
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    /**
     * Everything runs in the map-ready callback. This fragment becomes the map listener, which is
     * how onScroll, onSingleTap, onLongPress and onBearingChanged get called; then the camera
     * centers on the user and overlays are applied from prefs.
     */
    public void setUpMap() {
        mapView.addOnMapReadyListener(() -> {
            mapView.setMapListener(this);
            mapView.setUpMap();
            mapView.showUserLocationAndCenterCamera();
            mapView.updateMapOverlaysConfigurator(MapOverlaysConfigurator.Companion.fromPrefs(prefs));
        });
    }

    /* ---------------------------------------
     * BACK PRESSED EVENT
     * ---------------------------------------
     */

    @Subscribe
    public void onBackPressedEvent(BackPressedEvent event) {
        // Bus back events go through the same logic as the system back key; the boolean result is
        // dropped.
        onBackPressed();
    }

    @Subscribe
    public void onCancelItineraryPreview(CancelItineraryPreviewEvent event) {
        viewModel.slidingModeStack.popWithEvent();
    }

    @Subscribe
    public void onCancelItineraryEdit(CancelItineraryEditEvent event) {
        viewModel.slidingModeStack.popWithEvent();
    }

    /**
     * Returns true when the current sliding mode consumed the back press, and false while the
     * fragment isn't in a UI-friendly state. The branches test the top of the stack in a fixed
     * order, and the first match wins.
     */
    @Override
    public boolean onBackPressed() {
        //Gestion spécifique du back button
        if (!this.isInUIFriendlyState) {
            return false;
        }
        // Mode Navigation
        if (viewModel.slidingModeStack.currentIsNavigation()) {
            // In navigation, back first closes the fullscreen guidance view; only a later back
            // press pauses both navigation and the live tracker.
            if (viewNavigationFullscreen.getVisibility() == View.VISIBLE) {
                viewNavigationFullscreen.setVisibility(View.GONE);
            } else {
                bus.post(new PauseNavigationEvent(PauseNavigationType.NAVIGATION_AND_LIVETRACKER));
            }
            return true;
        }
        // Mode Itinerary
        else if (viewModel.slidingModeStack.currentIsItinerary()) {
            // cancelItineraries with a null event clears the itinerary view and pops the item.
            cancelItineraries(null);
            return true;
        }
        // Mode Ride
        else if (viewModel.slidingModeStack.currentIsRide() || viewModel.slidingModeStack.currentIsRideSet() || viewModel.slidingModeStack.currentIsRideSetPreview()) {
            viewModel.slidingModeStack.popWithEvent();
            return true;
        }
        // Mode UserTripStep
        else if (viewModel.slidingModeStack.currentIsUserTripStep()) {
            viewModel.slidingModeStack.popWithEvent();
            // After the pop, the user trip list fragment is posted to be shown.
            bus.post(new ShowRootPlusFragmentEvent(UserTripListFragment_.builder().build()));
            return true;
        }
        // Mode Explore
        else if (viewModel.slidingModeStack.currentIsRideHome()) {
            viewModel.slidingModeStack.popWithEvent();
            bus.post(new ShowRootPlusFragmentEvent(ExploreFragment_.builder().build()));
            return true;
        }
        // Cas : Génération de boucle
        else if (viewModel.slidingModeStack.currentIsItineraryLoopGeneration() ||
                viewModel.slidingModeStack.currentIsRideSetHome()) {
            viewModel.slidingModeStack.popWithEvent();
            bus.post(new ShowRootPlusFragmentEvent(new ComposeExploreFragment()));
            return true;
        }
        // Cas : Preview et Flyover
        else if (viewModel.slidingModeStack.currentIsItineraryPreview() || viewModel.slidingModeStack.currentIsItineraryFlyover()) {
            viewModel.slidingModeStack.popWithEvent();
            return true;
        } else if (viewModel.slidingModeStack.currentIsItineraryEdit()) {
            // Leaving the editor resubmits the request with the selected itinerary's own
            // waypoints, which replaces any edited waypoints and pops the editor. With no selected
            // itinerary the press is still consumed and the editor stays.
            if (viewModel.slidingModeStack.current().selectedItinerary != null) {
                viewModel.slidingModeStack.current().requestBuilder.waypoints(viewModel.slidingModeStack.current().selectedItinerary.getWaypoints());
                onItineraryEditValidated(new OnItineraryEditValidatedEvent(viewModel.slidingModeStack.current().requestBuilder));
            }
            return true;
        }
        // Cas : mode Address / Stations / Rapports / POI / Parkings
        else if (viewModel.slidingModeStack.currentIsAddress() || viewModel.slidingModeStack.currentIsBikeStation()
                || viewModel.slidingModeStack.currentIsReport() || viewModel.slidingModeStack.currentIsPoi() || viewModel.slidingModeStack.currentIsParking()) {
            // The forced tap closes these detail panels; the null point is never used because the
            // forced path skips the address branch of onSingleTap.
            onSingleTap(null, true);
            return true;
        } else {
            // Cas par défaut
            return super.onBackPressed();
        }
    }

    /* -----------------------------------------------------------------------------------------
     * Events
     * -----------------------------------------------------------------------------------------
     */

    /**
     * If the toolbar's search button is clicked, we open up the search view.
     */
    public void onToolbarSearchClicked() {
        // Goes through the same path as a ShowSearchEvent from the bus.
        showSearch();

    }

    @Subscribe
    public void onShowSearchEvent(ShowSearchEvent event) {
        showSearch();
    }

    /**
     * Show the search view.
     */
    public void showSearch() {
        // Orientation following on the center button is turned off, and the bottom bar is hidden
        // at once, before the search fragment is posted.
        viewCenterToLocation.disableOrientation();

        ((MainActivity) getActivity()).getBtvNavigationView().hideWithoutDelay();

        // Current-location and on-map picking are off, flyover picking is on, and the source is
        // tagged as this map screen.
        SearchFragment search = SearchFragment_
                .builder()
                .allowCurrentLocationSelection(false)
                .allowSelectionOnMap(false)
                .allowSelectionFlyover(true)
                .allowCurrentLocationSelection(false)
                .searchSource(SearchFragment.SearchSource.MAP_MAIN_FRAGMENT)
                .build();
        search.setSearchType(SearchFragment.SearchType.ADDRESS_ONLY);
        // Results come back through the SearchListener methods near the end of this class.
        search.setListener(this);


        ShowFragmentEvent slidingModeStackItem = new ShowFragmentEvent(search);
        bus.post(slidingModeStackItem);
    }

    /* -----------------------------------------------------------------------------------------
     * Sliding Panel
     * -----------------------------------------------------------------------------------------
     */

    /**
     * Resets the sliding panel on the current state
     */
    public void refreshSlidingMode() {
        // Returns early between onStop and the next onStart, when the manager is null.
        if (bottomSheetBahaviorManager == null) {
            return;
        }
        acbMarginView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = btsMarginBottom.getLayoutParams();
        /*
         * Target state, default is collapsed
         * */
        int postBarState = BottomSheetBehavior.STATE_COLLAPSED;
        // The stack's hide, anchor and collapse answers are tried in that order. Hide picks the
        // smaller bottom margin and HIDDEN, anchor picks the larger margin and HALF_EXPANDED, and
        // collapse picks the larger margin and COLLAPSED. If none holds, the margin keeps its
        // height and the target stays COLLAPSED.
        if (viewModel.slidingModeStack.shouldHidePanel()) {
            /*
             * Cas où on panel slide doit disparaître
             * */
            bottomSheetBahaviorManager.onPanelHidden();
            params.height = (int) getResources().getDimension(R.dimen.bts_margin_bottom_size_without_slideup);
            postBarState = BottomSheetBehavior.STATE_HIDDEN;
        } else if (viewModel.slidingModeStack.shouldAnchorPanel()) {
            /*
             * Cas visible avec nav Slide-Up
             * */
            bottomSheetBahaviorManager.onPanelAnchored();
            params.height = (int) getResources().getDimension(R.dimen.bts_margin_bottom_size_with_slideup);
            postBarState = BottomSheetBehavior.STATE_HALF_EXPANDED;
        } else if (viewModel.slidingModeStack.shouldCollapsePanel()) {
            /*
             * Cas visible sans Slide-Up
             * */
            bottomSheetBahaviorManager.onPanelCollapsed();
            params.height = (int) getResources().getDimension(R.dimen.bts_margin_bottom_size_with_slideup);
        }
        // The margin view's layout params are reassigned so the new height takes effect.
        btsMarginBottom.setLayoutParams(params);
        ((MainActivity) getActivity()).updateLogoAndUp();

        /*
         * Set to the BottomSheet new state
         * */
        if (viewModel.slidingModeStack.canHidePanel()) {
            // Hideable is only ever turned on here, never off.
            bottomSheetBehavior.setHideable(true);
        }
        if (bottomSheetBehavior.isHideable() || postBarState != BottomSheetBehavior.STATE_HIDDEN) {
            /*
             * The hidden state is only applied when the bottom sheet is hideable
             * */
            bottomSheetBehavior.setState(postBarState);
        }
    }

    /* -----------------------------------------------------------------------------------------
     * Map Listeners
     * -----------------------------------------------------------------------------------------
     */

    @Override
    public void onScroll(OnScrollEvent event) {
        // Scrolls while paused are not passed to the center-to-location button.
        if (!isPaused) {
            viewCenterToLocation.onMapScrolled(event);
        }
    }

    @Override
    public void onBearingChanged(float newBearing) {
        viewBearingCompass.onBearingChanged(newBearing);
    }

    @Override
    public void onSingleTap(GeoPoint geoPoint) {
        onSingleTap(geoPoint, false);
    }

    public void onSingleTap(GeoPoint geoPoint, boolean forceBackPress) {
        boolean shouldProcessTap = !isPaused;
        if (!shouldProcessTap) {
            return;
        }
        // With nothing open and the sheet collapsed, a tap opens an address panel at the tapped
        // point instead of closing anything.
        if (!forceBackPress && viewModel.slidingModeStack.currentIsNone() && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            this.onAddressSelected(new OnAddressSelectedEvent(new GeoAddress(geoPoint)));
            return;
        }
        // Taps close only the lightweight detail modes (address, station, report, parking, POI);
        // other modes such as rides or itineraries stay open.
        boolean shouldBackPress = forceBackPress ||
                viewModel.slidingModeStack.currentIsAddress() ||
                viewModel.slidingModeStack.currentIsBikeStation() ||
                viewModel.slidingModeStack.currentIsReport() ||
                viewModel.slidingModeStack.currentIsParking() ||
                viewModel.slidingModeStack.currentIsPoi();

        if (shouldBackPress) {
            // When popWithEvent reports that nothing was popped, the stack is forced to the none
            // state.
            if (!viewModel.slidingModeStack.popWithEvent()) {
                viewModel.slidingModeStack.setAsNone();
            }
        }
    }

    @Override
    public void onLongPress(GeoPoint geoPoint) {
        // A long press replaces an open address panel with one at the new point, or opens one from
        // the empty state; every other mode ignores it.
        if (viewModel.slidingModeStack.currentIsAddress() || viewModel.slidingModeStack.currentIsNone()) {
            this.onAddressSelected(new OnAddressSelectedEvent(new GeoAddress(geoPoint)));
        }
    }

    @Override
    public void onZoom() {
    }

    @Override
    public void onReportSelected(String reportId) {
    }

    @Subscribe
    public void updateMapBearing(UpdateMapBearingEvent event) {
        mapView.setBearing(event.bearing);
    }

    @Subscribe
    public void forceDisplayUserPlaces(ForceRefreshUserPlacesEvent event) {
        // Clearing before refreshing rebuilds the user place markers from scratch instead of
        // updating the ones already shown.
        mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                mapView.getUserPlaceManager().clear();
                mapView.getUserPlaceManager().refresh();
            }
        });
    }

    @Subscribe
    public void forceRefreshReports(ForceRefreshReportsEvent event) {
        mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                mapView.getReportManager().clear();
                mapView.getReportManager().refresh();
            }
        });
    }

    @Subscribe
    public void onUserAccountUpdated(OnUserAccountUpdatedEvent event) {
        // forceDisplayUserPlaces doesn't read its event, so null is passed.
        forceDisplayUserPlaces(null);
    }

    @Subscribe
    public void onBikeStationsAvailabilitiesUpdated(OnBikeStationsAvailabilitiesUpdatedEvent event) {
        // The availability update is deferred until the map is ready so the station manager
        // exists.
        mapView.addOnMapReadyListener(() -> mapView.getBikeStationManager().updateAvailabilities(event.availabilities));
    }

    @Subscribe
    public void onNothingSelected(OnNothingSelectedEvent event) {
        refreshSlidingMode();
    }

    @Subscribe
    public void onMapHomeSelected(OnMapHomeSelectedEvent event) {
        // Tourism modes are removed from anywhere in the stack, not just the top, before the panel
        // is recomputed.
        viewModel.slidingModeStack.removeAllTourismModesInStack();
        refreshSlidingMode();
    }

    @Subscribe
    public void onItineraryLoopGenerationSelected(OnItineraryLoopGenerationSelectedEvent event) {
        viewModel.slidingModeStack.push(SlidingModeStackItem.itineraryLoopGeneration(appContext));
    }

    @Subscribe
    public void onRideHomeSelected(OnRideHomeSelectedEvent event) {
        viewCenterToLocation.disableOrientation();
        // Orientation following is turned off before the ride home item is pushed; the event
        // decides whether that item centers on the user's position.
        viewModel.slidingModeStack.push(SlidingModeStackItem.rideHome(appContext, event.shouldCenterToPosition));
    }

    @Subscribe
    public void onRideSetDisplayPreviewSelected(OnRideSetDisplayPreviewEvent event) {
        viewModel.slidingModeStack.push(SlidingModeStackItem.rideSetPreview(appContext, event.rideSet));
    }

    @Subscribe
    public void onRideSetHomeSelected(OnRideSetHomeSelectedEvent event) {
        viewModel.slidingModeStack.push(SlidingModeStackItem.rideSetHome(appContext));
    }

    /* -----------------------------
     * POIs
     * ----------------------------- */

    /**
     * Displays the details of the selected POI
     *
     * @param event The event containing the POI selected to be displayed
     */
    @Subscribe
    public void onPoiSelected(OnPoiSelectedEvent event) {
        // Ignored during navigation and while paused. A POI given only by id is fetched from the
        // remote source, which returns it directly, and nothing is pushed if that gives null.
        if (viewModel.slidingModeStack.currentIsNavigation()) {
            return;
        }

        if (isPaused) {
            return;
        }

        if (event.poi == null && event.poiId != null) {
            event.poi = remotePoiDataSource.loadDetails(event.poiId);
        }

        if (event.poi != null) {
            viewModel.slidingModeStack.push(SlidingModeStackItem.poi(appContext, event.poi));
        }
    }

    /**
     * Display the details of a selected user POI annotation
     *
     * @param event The event criteria
     */
    @Subscribe
    public void onPoiAnnotationSelected(OnUserPoiAnnotationSelectedEvent event) {
        if (viewModel.slidingModeStack.currentIsNavigation()) {
            return;
        }

        if (isPaused) {
            return;
        }

        // Annotations given only by id are read locally; the seeOnMap flag is passed on as
        // forceDismiss to the popup, which is shown as a dialog instead of a stack item.
        if (event.userPoiAnnotation == null && event.id != null) {
            event.userPoiAnnotation = localUserTripDataSource.getPoiAnnotation(event.id);
        }

        if (event.userPoiAnnotation != null) {
            displayUserPoiAnnotation(event.userPoiAnnotation, event.seeOnMap);
        }
    }

    public void displayUserPoiAnnotation(UserPoiAnnotation userPoiAnnotation, boolean forceDismiss) {
        UserPoiAnnotationUtils.displayPopupDetails(uiContext, bus, imageLoader, userPoiAnnotation, forceDismiss);
    }

    /* -----------------------------
     * Rides
     * ----------------------------- */

    @Subscribe
    public void onEditItinerary(OnEditItineraryEvent event) {
        if (!isPaused) {
            // The request builder is prefilled from the itinerary being edited;
            // onItineraryEditValidated later builds the request from it.
            ItineraryRequest.Builder itineraryRequestBuilder = ItineraryRequestBuilderExtensionKt.fromItinerary(new ItineraryRequest.Builder(), event.itinerary);
            viewModel.slidingModeStack.push(SlidingModeStackItem.itineraryEdit(appContext, event.itinerary, itineraryRequestBuilder));
        }
    }

    @Subscribe
    public void onRideSelected(OnRideSelectedEvent event) {
        if (viewModel.slidingModeStack.currentIsNavigation()) {
            return;
        }
        // Only id-based selection is handled; with a null rideId nothing happens.
        if (event.rideId != null) {
            Ride ride = localRideDataSource.get(event.rideId);

            boolean missingRoute = false;

            // missingRoute becomes true when either linked route, A to B or B to A, is referenced
            // but not saved locally.
            if (ride != null) {
                if (ride.getRouteAToB() != null) {
                    missingRoute |= !localSavedItineraryDataSource.exist(ride.getRouteAToB());
                }

                if (ride.getRouteBToA() != null) {
                    missingRoute |= !localSavedItineraryDataSource.exist(ride.getRouteBToA());
                }
            }

            // The remote copy is loaded when any of these holds: no local ride, no local update
            // time, no modification time in the event, a missing route, or an event time after the
            // local one. Example: local update at time T and event at T plus one hour loads
            // remote; event at T minus one hour with both routes saved keeps the local ride.
            if (ride == null || ride.getUpdated() == null || event.lastModificationDate == null || missingRoute || event.lastModificationDate.isAfter(ride.getUpdated())) {
                // The remote call returns the ride directly, so the waiter is shown around it; a
                // null result leaves nothing pushed.
                showWaiter();
                ride = remoteRideDataSource.loadDetails(event.rideId);
                hideWaiter();
            }

            if (ride != null) {
                viewModel.slidingModeStack.push(SlidingModeStackItem.ride(appContext, ride));
            }
        }
    }

    /**
     * Show ride step details
     *
     * @param event The event
     */
    @Subscribe
    public void onRideStepSelected(OnRideStepSelectedEvent event) {
        if (viewModel.slidingModeStack.currentIsNavigation()) {
            return;
        }
        // Ride steps open a dialog rather than a stack item.
        RideSteps.dialog(uiContext, bus, imageLoader, event.rideStep);
    }

    @Subscribe
    public void onRideSetSelected(OnRideSetSelectedEvent event) {
        if (viewModel.slidingModeStack.currentIsNavigation()) {
            return;
        }

        if (isPaused) {
            return;
        }

        // A set given only by id is read locally; a missing set ends here.
        if (event.rideSet == null && event.rideSetId != null) {
            event.rideSet = localRideSetDataSource.get(event.rideSetId);
        }
        if (event.rideSet == null) {
            return;
        }
        // Refresh
        if (viewModel.slidingModeStack.currentIsNavigation()) {
            return;
        }

        // A condensed set is reloaded in full from the local source by its id before it is pushed.
        if (event.rideSet.isCondensed()) {
            event.rideSet = localRideSetDataSource.get(event.rideSet.getId());
        }

        viewModel.slidingModeStack.push(SlidingModeStackItem.rideSet(appContext, event.rideSet));
    }

    /* -----------------------------
     * Bike Station
     * ----------------------------- */

    @Subscribe
    public void onBikeStationSelected(OnBikeStationSelectedEvent event) {
        if (viewModel.slidingModeStack.currentIsNavigation()) {
            return;
        }

        // A station given only by id is read from the local source; nothing is pushed if none is
        // found.
        if (event.station == null && event.stationId != null) {
            event.station = bssRepository.get(event.stationId);
        }

        if (event.station != null) {
            viewModel.slidingModeStack.push(SlidingModeStackItem.station(appContext, event.station));
        }
    }

    /* -----------------------------
     * Parkings
     * ----------------------------- */

    @Subscribe
    public void onParkingSelected(OnParkingSelectedEvent event) {
        if (viewModel.slidingModeStack.currentIsNavigation()) {
            return;
        }

        if (isPaused) {
            return;
        }

        // Find in local
        if (event.parking == null && event.parkingId != null) {
            event.parking = localBikeParkingDataSource.get(event.parkingId);
        }

        // Find in remote
        if (event.parking == null) {
            event.parking = remoteBikeParkingDataSource.loadDetails(event.parkingId);
        }

        // A condensed result is replaced by the full local record, which is null if that id isn't
        // stored locally; then nothing is pushed.
        if (event.parking != null && event.parking.isCondensed()) {
            event.parking = localBikeParkingDataSource.get(event.parking.getId());
        }

        if (event.parking != null) {
            viewModel.slidingModeStack.push(SlidingModeStackItem.parking(appContext, event.parking));
        }
    }

    /* -----------------------------
     * User Trips
     * ----------------------------- */

    @Subscribe
    public void onUserTripSelected(OnUserTripSelectedEvent event) {
        // The waiter is shown even when the event carries no trip. Steps are filled from local
        // storage only when missing, then the repository loads the rest before the trip is pushed
        // over the root fragment.
        showWaiter();

        if (event.userTrip != null) {
            if (event.userTrip.steps == null) {
                event.userTrip.steps = localUserTripDataSource.getTripSteps(event.userTrip.getId());
            }
        }
        if (event.userTrip != null) {
            userTripRepository.loadUserTripDetails(event.userTrip);
        }
        hideWaiter();

        if (event.userTrip != null) {
            bus.post(new ShowRootFragmentEvent());
            viewModel.slidingModeStack.push(SlidingModeStackItem.userTrip(appContext, event.userTrip));
        }
    }

    @Subscribe
    public void onUserTripStepSelected(ShowUserTripStepPreviewEvent event) {
        // Only the sheet is recomputed here.
        refreshSlidingMode();
    }

    /* -----------------------------
     * Reports
     * ----------------------------- */

    @Subscribe
    public void onReportSelected(OnReportSelectedEvent event) {

        if (isPaused) {
            return;
        }

        // Find in local
        if (event.report == null && !Strings.isNullOrEmpty(event.reportId)) {
            event.report = localReportDataSource.getById(Long.parseLong(event.reportId));
        }
        if (event.report != null) {
            // A condensed local report is replaced by the remote full report before the item is
            // pushed.
            if (event.report.isCondensed()) {
                event.report = remoteReportDataSource.getById(event.report.getId());
            }
            viewModel.slidingModeStack.push(SlidingModeStackItem.report(appContext, event.report));
        }

    }

    @Subscribe
    public void removeUserPlacesOnLogout(OnLogoutSuccessEvent event) {
        // Markers are hidden, not cleared; forceDisplayUserPlaces clears and refreshes them when
        // the account changes.
        mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                mapView.getUserPlaceManager().hide();
            }
        });
    }

    @Subscribe
    public void onUserPlaceSelected(OnUserPlaceSelectedEvent event) {
        if (viewModel.slidingModeStack.currentIsNavigation()) {
            return;
        }

        if (isPaused) {
            return;
        }

        // userPlaceId must be a decimal long for Long.parseLong. The place is then handed to
        // onAddressSelected, which applies its own paused and mode checks.
        if (event.userPlace == null && !Strings.isNullOrEmpty(event.userPlaceId)) {
            event.userPlace = localUserPlaceDataSource.get(Long.parseLong(event.userPlaceId));
        }
        if (event.userPlace != null) {
            onAddressSelected(new OnAddressSelectedEvent(event.userPlace));
        }
    }

    @Subscribe
    public void onAddressSelected(OnAddressSelectedEvent event) {
        if (isPaused) {
            return;
        }
        // Either geoAddress or userPlace is enough to open the panel.
        if (event.geoAddress == null && event.userPlace == null) {
            return;
        }
        // Addresses never open over an itinerary or a navigation.
        if (viewModel.slidingModeStack.currentIsItinerary() || viewModel.slidingModeStack.currentIsNavigation()) {
            return;
        }
        viewModel.slidingModeStack.push(SlidingModeStackItem.address(appContext, event.geoAddress, event.userPlace));
    }

    @Subscribe
    public void startNavigation(OnNavigationPreparationEvent event) {
        // Preparation only shows the loader; startPreparedNavigation dismisses it in both of its
        // branches.
        displayRecalculatingLoader();
    }

    public void displayRecalculatingLoader() {
        // Any earlier loader is dismissed first, so only one dialog is tracked in
        // loaderCalculating; it is left cancelable by the user.
        dismissRecalculatingLoader();
        loaderCalculating = Dialogs.loader(uiContext, appContext.getString(R.string.navigation_feedback_calculating));
        loaderCalculating.setCancelable(true);
    }

    public void dismissRecalculatingLoader() {
        if (loaderCalculating != null) {
            Dialogs.dismiss(loaderCalculating);
            loaderCalculating = null;
        }
    }

    @Subscribe
    public void startPreparedNavigation(OnNavigationStartedEvent event) {
        // If navigation isn't running when the started event arrives, only the loader is dismissed
        // and no navigation item is pushed.
        if (navigationManager.isRunning()) {
            viewModel.slidingModeStack.push(SlidingModeStackItem.navigation(appContext, event.currentFeedbackableItineraries));
            displayNavigation(event.currentFeedbackableItineraries);
            dismissRecalculatingLoader();
            // Restore the default display mode
            NavigationDisplayMode navigationDisplayMode =
                    NavigationDisplayMode.valueOf(
                            prefs.getString(appContext.getString(R.string.prefs_navigation_default_display_mode_value))
                    );
            // valueOf needs the stored pref to hold an exact NavigationDisplayMode name, as
            // written by switchNavigationDisplayMode; any other string throws
            // IllegalArgumentException, and a null one throws NullPointerException.
            switchNavigationDisplayMode(new SwitchNavigationDisplayModeEvent(navigationDisplayMode));
            // After the mode is set, the user may get notices about the voice guide, trace
            // recording and GPS accuracy, plus a battery optimisation prompt when the app isn't
            // exempt.
            Dialogs.notifyVoiceGuideAvailable(uiContext, prefs, bus, userOptionsRepository);
            Dialogs.notifyUserTraceAvailable(uiContext, prefs, userTraceRepository);
            Dialogs.notifyGpsNotAccurate(uiContext, bus, geoLocationManager, toastManager);
            if (!BatteryOptimisationUtils.isIgnoringBatteryOptimizations(appContext)) {
                Dialogs.showIgnoreBatteryOptimisations(getActivity());
            }
        } else {
            dismissRecalculatingLoader();
        }
    }

    public void displayNavigation(CurrentFeedbackableItineraries currentFeedbackableItineraries) {
        // Map changes wait for the map to be ready, but the center button, progress state and
        // instructions below update immediately.
        viewCenterToLocation.setVisibility(View.GONE);
        mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                mapView.startNavigation();
                FeedbackableItinerary currentFeedbackableItinerary = currentFeedbackableItineraries.getCurrent();
                FeedbackableItinerary nextFeedbackableItinerary = currentFeedbackableItineraries.getNext();
                // Clean details when needed
                if (!currentFeedbackableItineraries.hasRide()) {
                    mapView.getRideManager().clearDetails();
                }
                if (!currentFeedbackableItineraries.hasItinerary()) {
                    mapView.getItineraryManager().clearDetails();
                }
                // The itinerary layer is cleared each time before the current leg is drawn as
                // primary and the next leg, if any, as secondary.
                mapView.getItineraryManager().clear();
                // Display navigation details
                if (currentFeedbackableItinerary != null) {
                    if (currentFeedbackableItinerary.isRide()) {
                        mapView.getRideManager().displayDetails(currentFeedbackableItinerary.getRide());
                    } else {
                        mapView.getItineraryManager().displayDetails(currentFeedbackableItinerary.getItinerary());
                    }

                    if (nextFeedbackableItinerary != null) {
                        if (nextFeedbackableItinerary.isRide()) {
                            mapView.getRideManager().displaySecondaryDetails(nextFeedbackableItinerary.getRide());
                        } else {
                            mapView.getItineraryManager().displaySecondaryDetails(Collections.singletonList(nextFeedbackableItinerary.getItinerary()));
                        }
                    }
                }
                // Zoom 18 is also the fixed level used by the resume, recenter and recalculation
                // handlers.
                mapView.zoomToCurrentLocation(18);
                mapView.getView().invalidate();
            }
        });
        NavigationProgress currentProgress = navigationManager.getCurrentProgress();
        viewSlidingNavigation.updateState(currentProgress);
        viewNavigationInstructions.loadInstructions(currentFeedbackableItineraries);
        viewNavigationInstructions.onNavigationStateUpdated(new OnNavigationProgressUpdatedEvent(currentProgress));
        bottomSheet.invalidate();
        bottomSheet.requestLayout();
    }

    @Subscribe
    public void onNavigationResumed(OnNavigationResumedEvent event) {
        viewCenterToLocation.setVisibility(View.GONE);
        viewBearingCompass.setVisibility(View.GONE);
        // Clearing the flag lets the next pause event be applied to the map again.
        isNavigationAlreadyPaused = false;
        mapView.addOnMapReadyListener(() -> {
            mapView.resumeNavigation();
            mapView.getItineraryManager().clearItineraryInstruction();
            mapView.zoomToCurrentLocation(18);
        });
    }

    @Subscribe
    public void onNavigationPaused(OnNavigationPausedEvent event) {
        viewBearingCompass.setVisibility(View.VISIBLE);
        // The flag makes repeated pause events a no-op for the map until a resume or stop clears
        // it; the compass becomes visible in every case.
        if (!isNavigationAlreadyPaused && navigationManager.isStarted()) {
            isNavigationAlreadyPaused = true;
            mapView.addOnMapReadyListener(() -> {
                mapView.pauseNavigation();
                // While the trace recording is paused, show the whole current itinerary
                if (userTraceRecordingService.isPaused() && event.currentFeedbackableItineraries.getCurrent() != null) {
                    mapView.setBearing(0);
                    Bounds bounds = new Bounds(event.currentFeedbackableItineraries.getCurrent().getItinerary().getBounds());
                    bounds.expand(0.5);
                    mapView.zoomToArea(bounds);
                }
            });
        }
    }

    @Subscribe
    public void onNavigationMapBackToCentering(OnNavigationMapBackToCenteringEvent event) {
        // These are the same map steps as onNavigationResumed, but isNavigationAlreadyPaused is
        // left as it is.
        viewCenterToLocation.setVisibility(View.GONE);
        viewBearingCompass.setVisibility(View.GONE);
        mapView.addOnMapReadyListener(() -> {
            mapView.resumeNavigation();
            mapView.getItineraryManager().clearItineraryInstruction();
            mapView.zoomToCurrentLocation(18);
        });
    }

    @Subscribe
    public void onNavigationReachedArrivalEvent(OnNavigationReachedArrivalEvent event) {
        // On arrival, every stack item except navigation ones is removed.
        viewModel.slidingModeStack.removeAllInStackExcept(SlidingMode.NAVIGATION);
    }

    @Subscribe
    public void onNavigationOffTrack(OnNavigationOffTrackEvent event) {
        if (navigationManager.isStarted()) {
            // The center button is hidden only while navigation is started.
            viewCenterToLocation.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void continueNavigationUsingNextSectionQuestion(ContinueNavigationUsingNextSectionQuestionEvent event) {
        String message = appContext.getString(R.string.navigation_instruction_continue_confirmation);
        // Example: on a shared bike with the next section on foot, the drop message is chosen. An
        // empty current name is replaced by the next section's name in [SHARED_BIKE], and if both
        // names are missing the placeholder becomes empty.
        String bikeName = event.currentSection.getBikeSharingSystemName();
        if (Strings.isNullOrEmpty(bikeName)) {
            bikeName = event.nextSection.getBikeSharingSystemName();
        }

        // The take message applies when the next section is a shared bike; the drop check runs
        // after it and overrides the take or default message when it matches.
        if (event.nextSection.isBike() && event.nextSection.getBikeDetails().getBikeType() == ItineraryBikeType.SHARED) {
            message = appContext.getString(R.string.navigation_instruction_bikeStation_take_confirmation);
        }

        if (event.currentSection.isBike() && event.currentSection.getBikeDetails().getBikeType() == ItineraryBikeType.SHARED && event.nextSection.getTransportMode() == TransportMode.PEDESTRIAN) {
            message = appContext.getString(R.string.navigation_instruction_bikeStation_drop_confirmation);
        }
        message = message.replace("[SHARED_BIKE]", bikeName == null ? "" : bikeName);
        // The continue event is posted only from the dialog's click callback.
        Dialogs.notify(uiContext, null, message, view -> {
            bus.post(new ContinueNavigationUsingNextSectionEvent());
        });

    }

    @Subscribe
    public void onNavigationContinuedUsingNextItinerary(OnNavigationContinuedUsingNextItineraryEvent event) {
        viewCenterToLocation.setVisibility(View.GONE);
        // The navigation item is updated with the new itineraries instead of pushed, then the
        // sheet, map and bottom sheet layout are redrawn for them.
        viewModel.slidingModeStack.update(SlidingModeStackItem.navigation(appContext, event.currentFeedbackableItineraries));
        refreshSlidingMode();
        displayNavigation(event.currentFeedbackableItineraries);
        mapView.navigateToCurrentLocation();
        mapView.getView().invalidate();
        bottomSheet.invalidate();
        bottomSheet.requestLayout();
    }

    @Subscribe
    public void continueNavigationUsingNextItineraryQuestion(ContinueNavigationUsingNextItineraryQuestionEvent event) {
        String message = appContext.getString(R.string.navigation_instruction_continue_confirmation);
        Dialogs.notify(uiContext, null, message, view -> {
            bus.post(new ContinueNavigationUsingNextItineraryEvent());
        });
    }

    @Subscribe
    public void onNavigationStateUpdated(OnNavigationProgressUpdatedEvent event) {
        if (navigationManager.isStarted()) {
            NavigationProgress currentNavigationProgress = event.state;
        }
    }

    @Subscribe
    public void OnNavigationRecalculSuccess(OnNavigationRecalculSuccessEvent event) {
        // As with continuing to the next itinerary, the item is updated rather than pushed, and
        // the map is redrawn at zoom 18.
        viewModel.slidingModeStack.update(SlidingModeStackItem.navigation(appContext, event.currentFeedbackableItineraries));
        refreshSlidingMode();
        displayNavigation(event.currentFeedbackableItineraries);
        mapView.zoomToCurrentLocation(18);
        mapView.getView().invalidate();
    }

    @Subscribe
    public void onNavigationStopped(OnNavigationStoppedEvent event) {
        // Navigation stopped before 80% of the itinerary was done
        boolean shouldNotCollapse = false;
        isNavigationAlreadyPaused = false;
        // The float cast keeps the division fractional. Example: with 10000 total and 5000 left
        // the ratio is 0.5, under 0.8, so the stack is reset to none; with 9000 left it is 0.9, so
        // stopNavigation goes back to a flyover if one is stacked. Zero distance left never sets
        // the flag.
        if (event != null &&
                event.lastNavigationProgress != null &&
                event.lastNavigationProgress.getDistanceToArrival() > 0 &&
                (float) event.lastNavigationProgress.getDistanceToArrival() / event.lastNavigationProgress.getCurrentItinerary().getDistances().getTotal() < 0.8) {
            shouldNotCollapse = true;
        }
        stopNavigation(shouldNotCollapse);
    }

    public void stopNavigation(boolean shouldNotCollapse) {
        // navigationManager is stopped only if started, but the map leaves navigation display and
        // the debug tools stop in every case.
        if (navigationManager.isStarted()) {
            navigationManager.stopNavigation();
        }
        mapView.stopNavigation();

        layDebugMapTools.stop();

        if (shouldNotCollapse) {
            viewModel.slidingModeStack.setAsNone();
        } else {
            // Back to itinerary flyover mode
            if (viewModel.slidingModeStack.hasMode(SlidingMode.ITINERARY_FLYOVER)) {
                viewModel.slidingModeStack.popUntil(SlidingMode.ITINERARY_FLYOVER);
            } else {
                viewModel.slidingModeStack.setAsNone();
            }
            bottomSheet.invalidate();
            bottomSheet.requestLayout();
        }
    }

    @Subscribe
    public void switchNavigationDisplayMode(SwitchNavigationDisplayModeEvent event) {
        // The mode name is persisted for startPreparedNavigation to read back with valueOf, and
        // kept in the view model for initWhenVisible and onBackToNavigation.
        prefs.editString(appContext.getString(R.string.prefs_navigation_default_display_mode_value),
                event.navigationDisplayMode.name());
        viewModel.currentNavigationDisplayMode = event.navigationDisplayMode;

        // The fullscreen view is hidden only in MAP mode and gets the same mode forwarded.
        viewNavigationFullscreen.setVisibility(viewModel.currentNavigationDisplayMode == NavigationDisplayMode.MAP ? View.GONE : View.VISIBLE);
        viewNavigationFullscreen.switchNavigationDisplayMode(new SwitchNavigationDisplayModeEvent(viewModel.currentNavigationDisplayMode));

        viewMapNavigationVoiceGuide.init();

    }

    @Subscribe
    public void onBackToNavigation(OnBackToNavigationEvent event) {
        // Any navigation item is removed from the stack and a fresh one pushed on top, so
        // navigation becomes the current mode; with no current itinerary the top item is simply
        // popped.
        if (navigationManager.getCurrentItinerary() != null) {
            viewModel.slidingModeStack.removeInStack(SlidingMode.NAVIGATION);
            viewModel.slidingModeStack.push(SlidingModeStackItem.navigation(appContext, event.currentFeedbackableItineraries));
            displayNavigation(event.currentFeedbackableItineraries);
            switchNavigationDisplayMode(new SwitchNavigationDisplayModeEvent(viewModel.currentNavigationDisplayMode));
        } else {
            viewModel.slidingModeStack.popWithEvent();
        }
    }

    /* -----------------------------
     * Map Changes
     * ----------------------------- */

    @Override
    public void onCenterToLocation() {
        mapView.addOnMapReadyListener(new NornetorMapView.OnMapReadyListener() {
            @Override
            public void onMapReady() {
                // While navigation is paused, recentering keeps the paused view, north up, with
                // zoomToArea given null instead of zooming to the user.
                if (isNavigationAlreadyPaused) {
                    mapView.pauseNavigation();
                    mapView.zoomToArea(null);
                    mapView.setBearing(0);
                } else {
                    mapView.zoomToCurrentLocation();
                }
            }
        });
    }

    public void showInitialLocation() {
        // Runs if the initial location hasn't been shown yet, or whenever the coarse location
        // permission is missing. Example: without permission, every call zooms to the zone bounds;
        // with permission and a fix, the camera zooms to and follows the user once; with
        // permission but no fix, it falls back to the zone bounds; later calls then do nothing.
        if (!viewModel.isInitialLocationShown
                || !PermissionsUtils.hasPermissions(uiContext, Manifest.permission.ACCESS_COARSE_LOCATION)) {

            GeoPoint currentLocation = geoLocationManager.getCurrentLocationAsGeoPoint();

            if (PermissionsUtils.hasPermissions(uiContext, Manifest.permission.ACCESS_COARSE_LOCATION) && currentLocation != null) {
                mapView.zoomToCurrentLocation();
                mapView.enableFollowUserLocation();
                viewCenterToLocation.refreshUi();
            } else {
                mapView.zoomToArea(Zones.getBounds(appContext));
            }
            viewModel.isInitialLocationShown = true;
        }
    }

    @Override
    public void onLocationChanged(LocationUpdatedEvent event) {
        // Until the initial placement is done, each location update queues another attempt; during
        // navigation, each fix and its location also feed the dev tools layer.
        if (!viewModel.isInitialLocationShown) {
            mapView.addOnMapReadyListener(this::showInitialLocation);
        }
        if (viewModel.slidingModeStack.currentIsNavigation()) {
            mapView.addOnMapReadyListener(() -> {
                mapView.getDevToolsManager().addDebugLocation(event.geoPoint);
                mapView.getDevToolsManager().updateLocationRadius(event.location);
            });
        }

    }

    @Override
    public void onInAccurateLocationChanged(InAccurateLocationEvent event) {
        // Inaccurate fixes feed the dev tools layer only during navigation.
        if (viewModel.slidingModeStack.currentIsNavigation()) {
            mapView.addOnMapReadyListener(() -> {
                mapView.getDevToolsManager().addDebugLocation(event.geoPoint);
                mapView.getDevToolsManager().updateLocationRadius(event.location);
            });
        }
    }

    @Subscribe
    public void centerToPosition(MapNavigationToLocationEvent event) {
        if (!isPaused) {
            mapView.addOnMapReadyListener(() -> {
                // zoomIn pans and then zooms. Otherwise a view zoomed out below 16 jumps to 16 on
                // the address, for example 12 becomes 16, while at 17 the camera just pans and
                // stays at 17.
                if (event.zoomIn) {
                    mapView.navigateToGeoAddress(event.geoAddress);
                    mapView.zoom();
                } else {
                    if (mapView.getCurrentZoomLevel() < 16) {
                        mapView.zoomToGeoAddress(16, event.geoAddress);
                    } else {
                        mapView.navigateToGeoAddress(event.geoAddress);
                    }
                }
            });
        }
    }

    @Subscribe
    public void collapseSlidingPanel(CollapseSlidingPanelEvent event) {
        if (!isPaused) {
            // Ignored while paused.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Subscribe
    public void zoomToArea(MapZoomToAreaEvent event) {
        // Ignored while paused, unlike zoomOnMap below, which always queues its zoom.
        if (!isPaused) {
            mapView.addOnMapReadyListener(() -> mapView.zoomToArea(event.bounds));
        }
    }

    @Subscribe
    public void zoomOnMap(ZoomOnMapEvent event) {
        mapView.addOnMapReadyListener(() -> mapView.zoom(event.zoom));
    }

    @Subscribe
    public void onUserPlaceUpdated(OnFavoriteUserPlaceUpdatedEvent event) {
        mapView.addOnMapReadyListener(() -> mapView.getUserPlaceManager().forceRefresh());
    }

    @Subscribe
    public void onUpdateMapTileServer(UpdateMapTileServerEvent event) {
        // Reads the map_theme pref written by the theme observer in onViewCreated and reapplies it
        // once the map is ready.
        MapTheme mapTheme = MapTheme.getValueOf(prefs.getString("map_theme"));
        mapView.addOnMapReadyListener(() -> mapView.setMapTheme(mapTheme));
    }

    @Subscribe
    public void showRidesOnMap(ShowNearbyRidesOnMapEvent event) {
        GeoPoint currentLocation = geoLocationManager.getCurrentLocationAsGeoPoint();
        // Without a location fix nothing happens. Otherwise rides are turned on in prefs, every
        // mode is removed, and the root fragment and a zoom to bounds built from the user's
        // position and 5000 are posted; zoomToArea here applies that zoom unless paused.
        if (currentLocation != null) {
            // Force rides
            prefs.editBoolean("show_rides", true);
            // Remove all modes
            viewModel.slidingModeStack.setAsNone();
            Bounds bounds = new Bounds(currentLocation, 5000);

            bus.post(new ShowRootFragmentEvent());
            bus.post(new MapZoomToAreaEvent(bounds));

        }

    }

    /* -----------------------------
     * Itineraries
     * ----------------------------- */

    @Subscribe
    public void showItineraryPreview(ShowItineraryPreviewEvent event) {
        // Uses the itinerary item wherever it sits in the stack, not only at the top; without one,
        // no preview opens.
        SlidingModeStackItem current = viewModel.slidingModeStack.getSlidingModeStackItem(SlidingMode.ITINERARY);
        if (current != null) {
            viewModel.slidingModeStack.push(SlidingModeStackItem.itineraryPreview(appContext, current.selectedItinerary));
        }
    }

    @Subscribe
    public void showItineraryFlyover(ShowItineraryFlyoverEvent event) {
        ItineraryRequest.Builder itineraryRequestBuilder = event.requestBuilder;
        // A null request builder is ignored.
        if (itineraryRequestBuilder != null) {
            viewModel.slidingModeStack.push(SlidingModeStackItem.itineraryFlyover(appContext, itineraryRequestBuilder));
        }
    }

    @Subscribe
    public void showRideSetHub(ShowRideSetHubEvent event) {
        viewModel.slidingModeStack.push(SlidingModeStackItem.rideSetHome(appContext));
    }

    @Subscribe
    public void showRide(ShowRideDetailsEvent event) {
        viewModel.slidingModeStack.push(SlidingModeStackItem.ride(appContext, event.ride));
    }

    @Subscribe
    public void showItineraryLoopGenerator(ShowItineraryLoopGeneratorEvent event) {
        viewModel.slidingModeStack.push(SlidingModeStackItem.itineraryLoopGeneration(appContext));
    }

    @Subscribe
    public void showItineraries(ShowItinerariesEvent event) {
        // Null events or lists are ignored, and an empty list only shows a no-result notice.
        if (event == null || event.itineraries == null) {
            return;
        }

        if (event.itineraries.size() == 0) {
            Dialogs.notify(uiContext, getContext().getString(R.string.itinerary_feedback_noResult));
            return;
        }

        // Sorting a copy leaves the event's own list in its incoming order.
        ArrayList<Itinerary> itineraries = new ArrayList<>(event.itineraries);
        // Trie les résultats selon le profil vélo
        ItineraryBikeProfileComparator comparator = new ItineraryBikeProfileComparator();
        Collections.sort(itineraries, comparator);

        // Recupere le Selected Itinerary de l'event
        Itinerary selectedItinerary = event.selectedItinerary;
        // Si aucun Selected Itinerary
        if (selectedItinerary == null) {
            //Force selected itinerary : le 1er de la liste
            selectedItinerary = itineraries.get(0);

            // Rajout du selected en fonction du profil velo
            if (AvailableTransportModes.isAvailable(appContext, TransportMode.BIKE)) {
                // Without a selected itinerary, a connected user's bike profile picks the first
                // itinerary of the matching type: BEGINNER takes SAFER, MEDIAN takes RECOMMENDED,
                // EXPERT takes FASTER. If no such type is found, the first sorted itinerary stays
                // selected.
                if (accountRepository.isAvailable() && accountRepository.isUserConnected()) {
                    User currentGeveloveloUser = accountRepository.getUser();
                    if (currentGeveloveloUser != null) {
                        if (currentGeveloveloUser.getParameters() != null) {
                            Itinerary tmpItineraryType = null;
                            switch (currentGeveloveloUser.getParameters().profile) {
                                case BEGINNER:
                                    // firstOfType searches event.itineraries in its incoming
                                    // order, not the sorted copy.
                                    tmpItineraryType = ItineraryExtensionsKt.firstOfType((ArrayList<Itinerary>) event.itineraries, ItineraryType.SAFER);
                                    if (tmpItineraryType != null) {
                                        selectedItinerary = tmpItineraryType;
                                    }
                                    break;
                                case MEDIAN:
                                    tmpItineraryType = ItineraryExtensionsKt.firstOfType((ArrayList<Itinerary>) event.itineraries, ItineraryType.RECOMMENDED);
                                    if (tmpItineraryType != null) {
                                        selectedItinerary = tmpItineraryType;
                                    }
                                    break;
                                case EXPERT:
                                    tmpItineraryType = ItineraryExtensionsKt.firstOfType((ArrayList<Itinerary>) event.itineraries, ItineraryType.FASTER);
                                    if (tmpItineraryType != null) {
                                        selectedItinerary = tmpItineraryType;
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        }

        ItineraryRequest.Builder itineraryRequestBuilder = event.requestBuilder;
        // A missing request builder is rebuilt from the selected itinerary, so the pushed item
        // always carries one.
        if (itineraryRequestBuilder == null) {
            itineraryRequestBuilder = ItineraryRequestBuilderExtensionKt.fromItinerary(new ItineraryRequest.Builder(), selectedItinerary);
        }
        viewModel.slidingModeStack.push(SlidingModeStackItem.itineraries(appContext, itineraries, selectedItinerary, itineraryRequestBuilder));
    }

    @Subscribe
    public void showSavedItinerary(ShowSavedItineraryEvent event) {
        if (event != null && event.savedItinerary != null) {
            // A saved itinerary is shown on its own, as both the list and the selection.
            ItineraryRequest.Builder itineraryRequestBuilder = ItineraryRequestBuilderExtensionKt.fromItinerary(new ItineraryRequest.Builder(), event.savedItinerary);
            viewModel.slidingModeStack.push(SlidingModeStackItem.itineraries(appContext, Collections.singletonList(event.savedItinerary), event.savedItinerary, itineraryRequestBuilder));
        }
    }

    @Subscribe
    public void onItineraryEditValidated(OnItineraryEditValidatedEvent event) {
        // The edit item is popped before the request is built and pushed back if building fails,
        // so the editor reappears after the exception is handled.
        SlidingModeStackItem editItem = viewModel.slidingModeStack.pop();
        this.displayRecalculatingLoader();
        // Transport modes are filled from the allowed modes only when the builder says it needs
        // them.
        if (event.requestBuilder.needTransportModes()) {
            event.requestBuilder = event.requestBuilder.transportModes(AvailableTransportModes.getAllowedTransportModes(appContext));
        }

        ItineraryRequest itineraryRequest;

        try {
            itineraryRequest = event.requestBuilder.build();
        } catch (RequestBuilderException exception) {
            ExceptionsHandler.handle(exception);
            dismissRecalculatingLoader();
            viewModel.slidingModeStack.push(editItem);
            return;
        }
        // Results arrive in the callback. A non-empty list is shown with its first itinerary
        // selected and the edited builder reused; an empty list shows nothing and the editor stays
        // popped; a failure shows an error toast. Both callbacks dismiss the loader.
        itineraryClient.loadItineraries(itineraryRequest, new ItineraryListCallback() {
            @Override
            public void success(List<Itinerary> itineraries) {
                AnalyticsUtilsKt.sendItineraryCalculatedEventFromItineraryRequest(analytics, itineraryRequest, Event.ItineraryCategory.Itinerary);
                if (itineraries.size() > 0) {
                    showItineraries(new ShowItinerariesEvent(itineraries.get(0), itineraries, event.requestBuilder));
                }
                dismissRecalculatingLoader();
            }

            @Override
            public void failure() {
                toastManager.error(R.string.common_error_unknown);
                dismissRecalculatingLoader();
            }
        });
    }

    @Subscribe
    public void invalidateMap(MapInvalidateEvent event) {
        mapView.invalidate();
    }

    /**
     * Whether the bottom navigation bar should be displayed according to fragment context
     *
     * @return true if the bar should be displayed
     */
    @Override
    public boolean shouldShowBottomNavigationBar() {
        // Before the presenter exists, the bar is shown by default.
        if (slideUpStackPresenter != null) {
            return slideUpStackPresenter.shouldDisplayBottomNavigationBar();
        }
        return true;
    }

    @Subscribe
    public void cancelItineraries(CancelItineraryEvent event) {
        // Loop generation is closed through onBackPressed, which pops it and shows the explore
        // screen; any other mode is popped, with a reset to none if nothing could be popped.
        viewSlidingItinerary.setItinerary(null);
        if (viewModel.slidingModeStack.currentIsItineraryLoopGeneration()) {
            onBackPressed();
        } else if (!viewModel.slidingModeStack.popWithEvent()) {
            viewModel.slidingModeStack.setAsNone();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // isPaused is cleared here too, so handlers work between onStart and onResume.
        isPaused = false;
        if (slideUpStackPresenter != null) {
            slideUpStackPresenter.onStart();
        }
        if (mapView != null) {
            mapView.onStart();
            mapView.setOrientationLandscape(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        }

        // The manager and its listener are rebuilt on every start and torn down in onStop, so the
        // callback is registered once per start; the host activity must be a MainActivity for the
        // bottom bar lookup.
        bottomSheetBahaviorManager = new BottomSheetBahaviorManager(bottomSheetBehavior, viewModel.slidingModeStack, slideUpStackPresenter, ablHeaders, ablToolbar, ((MainActivity) getActivity()).getBtvNavigationView(), viewSlidingNone);
        bottomSheetListener = new MainMapBottomSheetListener(bottomSheetBahaviorManager);
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetListener);

        geoLocationManager.addLocationListener(this);
        // Kalman locations are listened to only for developers with
        // developer_display_kalman_traces on; onStop removes that listener in every case.
        if (prefs.isDeveloper() && prefs.getBoolean("developer_display_kalman_traces")) {
            geoLocationManager.addKalmanLocationListener(this);
        }
        geoLocationManager.addInAccurateLocationListener(this);

    }

    @Override
    public void onStop() {
        slideUpStackPresenter.onStop();

        geoLocationManager.removeLocationListener(this);
        geoLocationManager.removeKalmanLocationListener(this);
        geoLocationManager.removeInAccurateLocationListener(this);
        // Resetting initDone lets the next onResume run initWhenVisible again.
        initDone = false;

        if (mapView != null) {
            mapView.onStop();
        }

        // A loader still showing is cancelled and dropped, so no dialog outlives the stop.
        if (loaderCalculating != null) {
            loaderCalculating.cancel();
            Dialogs.dismiss(loaderCalculating);
            loaderCalculating = null;
        }
        if (viewMapLayers != null) {
            viewMapLayers.setMapView(null);
        }
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.removeBottomSheetCallback(bottomSheetListener);
        }
        if (bottomSheetBahaviorManager != null) {
            bottomSheetBahaviorManager = null;
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // mapView is set to null after destroy; the null checks in onPause, onStart and onStop
        // allow for that.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        if (slideUpStackPresenter != null) {
            slideUpStackPresenter.onDestroy();
        }
        super.onDestroyView();
    }

    /* -----------------------------
     * Search Listener
     * ----------------------------- */

    @Override
    public void onSearchSelectGeoAddress(GeoAddress geoAddress) {
        if (geoAddress != null) {
            // Routed through the bus to onAddressSelected, which applies the paused and mode
            // checks.
            bus.post(new OnAddressSelectedEvent(geoAddress));
        }
    }

    @Override
    public void onSearchGoToGeoAddress(GeoAddress geoAddress) {
        if (geoAddress != null) {
            // The start defaults to the current-location address and is replaced by the real
            // position when one is known; the two-waypoint builder then opens a flyover through
            // showItineraryFlyover.
            Waypoint startWaypoint = ItineraryWaypoints.fromGeoAddress(appContext, GeoAddress.Companion.currentLocation());
            if (geoLocationManager.hasGeoLocation()) {
                startWaypoint = ItineraryWaypoints.fromGeoAddress(appContext, geoLocationManager.getCurrentLocationAsGeoAddress());
            }
            Waypoint destinationWaypoint = ItineraryWaypoints.fromGeoAddress(appContext, geoAddress);
            ItineraryRequest.Builder builder = new ItineraryRequest.Builder().waypoints(Arrays.asList(new Waypoint[]{startWaypoint, destinationWaypoint}));
            bus.post(new ShowItineraryFlyoverEvent(builder));
        }
    }

    @Override
    public void onSearchRideSelected(Ride ride) {
        if (ride != null) {
            // Only the id is sent; onRideSelected decides between the local and remote copies.
            bus.post(new OnRideSelectedEvent(ride.getId()));
        }
    }

    @Override
    public void onSearchBikeStationSelected(BikeStation bikeStation) {
        if (bikeStation != null) {
            // Uses the same start logic as onSearchGoToGeoAddress, with the station's address as
            // destination.
            Waypoint startWaypoint = ItineraryWaypoints.fromGeoAddress(appContext, GeoAddress.Companion.currentLocation());
            if (geoLocationManager.hasGeoLocation()) {
                startWaypoint = ItineraryWaypoints.fromGeoAddress(appContext, geoLocationManager.getCurrentLocationAsGeoAddress());
            }
            Waypoint destinationWaypoint = ItineraryWaypoints.fromGeoAddress(appContext, bikeStation.toGeoAddress());
            ItineraryRequest.Builder builder = new ItineraryRequest.Builder().waypoints(Arrays.asList(new Waypoint[]{startWaypoint, destinationWaypoint}));
            bus.post(new ShowItineraryFlyoverEvent(builder));
        }
    }

    @Override public int getIcon() {
        return R.drawable.logo_nornetor_text;
    }

    @Override public VisibleBottomNavigationBar.Type getBottomNavigationBarType() {
        // A ride or ride set anywhere in the stack, not just on top, switches the bar to RIDE.
        if (viewModel != null && (viewModel.slidingModeStack.hasRide() || viewModel.slidingModeStack.hasRideSet())) {
            return VisibleBottomNavigationBar.Type.RIDE;
        }
        return VisibleBottomNavigationBar.Type.MAP;
    }

    @Override
    public void onNewSlidingMode(SlidingModeStackItem item) {
        // Both stack listener callbacks recompute the sheet from the current top.
        refreshSlidingMode();
    }

    @Override
    public void onNoSlidingMode() {
        refreshSlidingMode();
    }

    @Override
    public void onKalmanLocationChanged(KalmanLocationUpdatedEvent event) {
        // Kalman fixes are drawn on the dev tools layer only during navigation.
        if (viewModel.slidingModeStack.currentIsNavigation()) {
            mapView.addOnMapReadyListener(() -> mapView.getDevToolsManager().addKalmanLocation(event.geoPoint));
        }
    }

    @Override
    public boolean allowFollowUser() {
        // Following the user is allowed only while navigation is the top mode, and never before
        // the view model and its stack exist.
        if (this.viewModel != null && this.viewModel.slidingModeStack != null) {
            return this.viewModel.slidingModeStack.currentIsNavigation();
        }
        return false;
    }

    @Override
    public void onReceiveDeeplinkData(DeepLinkData deepLinkData) {
        // Uses the same handled flag as initWhenVisible, so data arriving after a link has been
        // handled is ignored.
        if (!viewModel.hasExtraDeepLinkDataBeenHandled) {
            delayHandleDeepLinkData(deepLinkData);
        }

    }
}
