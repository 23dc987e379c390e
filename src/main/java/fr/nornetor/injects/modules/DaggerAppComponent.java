/*
 * Builds the application's object graph once, then fills the injectable fields of activities,
 * fragments, views, services, receivers, workers, adapters, presenters and clients that are
 * created elsewhere. The Builder collects five modules and rejects any that is missing. The
 * private constructor then runs initialize and initialize2, which wrap module factories in
 * provider fields; each factory captures the provider fields assigned before it. DoubleCheck
 * wrappers defer their module call until the first get() and return that first object afterwards,
 * so most dependencies are shared for the component's life. Most inject(...) overrides pass their
 * target to an injectX helper, which calls MembersInjector setters, base-class setters before
 * subclass ones, and returns the same object.
 */
package fr.nornetor.injects.modules;

import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.nornetor.App;
import fr.nornetor.App_MembersInjector;
import fr.nornetor.NativeConfig;
import fr.nornetor.core.abtesting.repositories.AbTestingRepository;
import fr.nornetor.core.abtesting.webservices.AbTestingClient;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.account.webservices.AuthenticationClient;
import fr.nornetor.core.account.webservices.RegistrationClient;
import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.activitytracker.managers.GeofencingManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerFeedBackManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerReportFeedBackManager;
import fr.nornetor.core.battery.DeviceBatteryManager;
import fr.nornetor.core.bikestations.managers.BikeStationManager;
import fr.nornetor.core.bikestations.managers.UserBikeStationManager;
import fr.nornetor.core.bikestations.repositories.BikeStationProviderRepository;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.repositories.UserBikeStationRepository;
import fr.nornetor.core.bikestations.webservices.BikeStationClient;
import fr.nornetor.core.bikestations.webservices.UserBikeStationClient;
import fr.nornetor.core.bikestations.workers.UpdateBikeStationsAvailabilitiesWorker;
import fr.nornetor.core.bikestations.workers.UpdateBikeStationsAvailabilitiesWorker_MembersInjector;
import fr.nornetor.core.common.webservices.FileDownloadManager;
import fr.nornetor.core.common.webservices.InjectableRetrofitCallback;
import fr.nornetor.core.common.webservices.InjectableRetrofitCallback_MembersInjector;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.community.webservices.CommunityGroupClient;
import fr.nornetor.core.geoagglos.managers.GeoAggloManager;
import fr.nornetor.core.geoagglos.repositories.GeoAggloRepository;
import fr.nornetor.core.geoagglos.webservices.GeoAggloClient;
import fr.nornetor.core.geolocation.AccelerometerSensorManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.geolocation.webservices.GeocodingClient;
import fr.nornetor.core.geolocation.webservices.NornetorGeocodingClient;
import fr.nornetor.core.geolocation.webservices.NornetorGeocodingClient_MembersInjector;
import fr.nornetor.core.geolocation.webservices.NornetorReverseGeocodingClient;
import fr.nornetor.core.geolocation.webservices.NornetorReverseGeocodingClient_MembersInjector;
import fr.nornetor.core.geolocation.webservices.ReverseGeocodingClient;
import fr.nornetor.core.itinerary.managers.SavedItineraryManager;
import fr.nornetor.core.itinerary.repositories.ItineraryRequestHistoryRepository;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.webservices.ItineraryClient;
import fr.nornetor.core.itinerary.webservices.ItineraryFeedbackClient;
import fr.nornetor.core.itinerary.webservices.SavedItineraryClient;
import fr.nornetor.core.itinerary.webservices.SavedItineraryWeatherAlertClient;
import fr.nornetor.core.navigation.NavigationBrightnessFeedBackManager;
import fr.nornetor.core.navigation.NavigationFeedBackManager;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationNotificationFeedBackManager;
import fr.nornetor.core.navigation.NavigationPoiAnnotationFeedBackManager;
import fr.nornetor.core.navigation.NavigationPopupFeedBackManager;
import fr.nornetor.core.navigation.NavigationReportFeedBackManager;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.navigation.NavigationRideStepFeedBackManager;
import fr.nornetor.core.navigation.NavigationVibrationFeedBackManager;
import fr.nornetor.core.navigation.NavigationVoiceFeedBackManager;
import fr.nornetor.core.navigation.NavigationWearableFeedBackManager;
import fr.nornetor.core.parkings.managers.BikeParkingManager;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.parkings.webservices.BikeParkingClient;
import fr.nornetor.core.pois.managers.PoiManager;
import fr.nornetor.core.pois.repositories.PoiCategoryRepository;
import fr.nornetor.core.pois.repositories.PoiLabelRepository;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.pois.webservices.PoiClient;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.reports.managers.ReportManager;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.reports.repositories.ReportSourceRepository;
import fr.nornetor.core.reports.repositories.ReportTypeRepository;
import fr.nornetor.core.reports.webservices.ReportClient;
import fr.nornetor.core.reports.webservices.ReviewClient;
import fr.nornetor.core.reports.workers.UploadReportsWorker;
import fr.nornetor.core.reports.workers.UploadReportsWorker_MembersInjector;
import fr.nornetor.core.rides.managers.RideManager;
import fr.nornetor.core.rides.managers.RideSetManager;
import fr.nornetor.core.rides.managers.UserRideManager;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.RideSetRepository;
import fr.nornetor.core.rides.repositories.RideThemeRepository;
import fr.nornetor.core.rides.repositories.UserRideRepository;
import fr.nornetor.core.rides.webservices.RideClient;
import fr.nornetor.core.rides.webservices.RideSetClient;
import fr.nornetor.core.rides.webservices.UserRideClient;
import fr.nornetor.core.search.repositories.SearchHistoryRepository;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.stats.webservices.StatsClient;
import fr.nornetor.core.update.InAppUpdateManager;
import fr.nornetor.core.user.managers.UserOptionsManager;
import fr.nornetor.core.user.webservices.PushNotificationClient;
import fr.nornetor.core.user.webservices.UserClient;
import fr.nornetor.core.userplaces.managers.UserPlaceManager;
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository;
import fr.nornetor.core.userplaces.webservices.UserPlaceClient;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.managers.UserTraceManager;
import fr.nornetor.core.usertraces.repositories.UserTraceEventRepository;
import fr.nornetor.core.usertraces.repositories.UserTraceInfoRepository;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.webservices.UserTraceClient;
import fr.nornetor.core.usertraces.workers.UploadUserTracesWorker;
import fr.nornetor.core.usertraces.workers.UploadUserTracesWorker_MembersInjector;
import fr.nornetor.core.usertrips.managers.UserTripManager;
import fr.nornetor.core.usertrips.repositories.UserTripRepository;
import fr.nornetor.core.usertrips.webservices.UserTripClient;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.shortcuts.NativeShortcutManager;
import fr.nornetor.core.utils.shortcuts.NativeShortcutManager_MembersInjector;
import fr.nornetor.core.utils.shortcuts.ShortcutManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.core.weather.webservices.WeatherClient;
import fr.nornetor.injects.base.BaseActivity_MembersInjector;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.injects.base.BaseCardView;
import fr.nornetor.injects.base.BaseCardView_MembersInjector;
import fr.nornetor.injects.base.BaseConstraintLayout;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.base.BaseFragment;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.base.BaseIntentService;
import fr.nornetor.injects.base.BaseIntentService_MembersInjector;
import fr.nornetor.injects.base.BaseLinearLayout;
import fr.nornetor.injects.base.BaseLinearLayout_MembersInjector;
import fr.nornetor.injects.base.BasePreferenceFragment;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.base.BaseReceiver;
import fr.nornetor.injects.base.BaseReceiver_MembersInjector;
import fr.nornetor.injects.base.BaseRelativeLayout;
import fr.nornetor.injects.base.BaseRelativeLayout_MembersInjector;
import fr.nornetor.injects.base.BaseService;
import fr.nornetor.injects.base.BaseService_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.receivers.BootReceiver;
import fr.nornetor.receivers.BootReceiver_MembersInjector;
import fr.nornetor.receivers.GeofenceReceiver;
import fr.nornetor.receivers.GeofenceReceiver_MembersInjector;
import fr.nornetor.services.ActivityRecognitionStartStopBikeIntentService;
import fr.nornetor.services.ActivityRecognitionStartStopBikeIntentService_MembersInjector;
import fr.nornetor.services.LiveTrackerService;
import fr.nornetor.services.LiveTrackerService_MembersInjector;
import fr.nornetor.services.NavigationGuideService;
import fr.nornetor.services.NavigationGuideService_MembersInjector;
import fr.nornetor.services.NotificationActionContinueNavigationUsingNextItineraryIntentService;
import fr.nornetor.services.NotificationActionContinueNavigationUsingNextSectionIntentService;
import fr.nornetor.services.NotificationActionShowRideStepIntentService;
import fr.nornetor.services.NotificationActionShowRideStepIntentService_MembersInjector;
import fr.nornetor.services.NotificationActionStopBikeActivityIntentService;
import fr.nornetor.services.NotificationActionStopBikeActivityIntentService_MembersInjector;
import fr.nornetor.services.NotificationActionStopNavigationIntentService;
import fr.nornetor.services.NotificationActionStopNavigationIntentService_MembersInjector;
import fr.nornetor.services.RefreshDataService;
import fr.nornetor.services.RefreshDataService_MembersInjector;
import fr.nornetor.services.SyncUserDataService;
import fr.nornetor.services.SyncUserDataService_MembersInjector;
import fr.nornetor.services.deeplink.DeepLinkManager;
import fr.nornetor.services.shortcuts.ShortcutActionStartLiveTrackerActivity;
import fr.nornetor.services.shortcuts.ShortcutActionStartLiveTrackerActivity_MembersInjector;
import fr.nornetor.services.shortcuts.ShortcutActionStopLiveTrackerActivity;
import fr.nornetor.services.workers.UploadFirebaseTokenWorker;
import fr.nornetor.services.workers.UploadFirebaseTokenWorker_MembersInjector;
import fr.nornetor.views.AboutFragment;
import fr.nornetor.views.AboutFragment_MembersInjector;
import fr.nornetor.views.MainActivity;
import fr.nornetor.views.MainActivity_MembersInjector;
import fr.nornetor.views.SplashScreenFragment;
import fr.nornetor.views.SplashScreenFragment_MembersInjector;
import fr.nornetor.views.acounts.MyAccountAuthenticationAppleFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationAppleFragment_MembersInjector;
import fr.nornetor.views.acounts.MyAccountAuthenticationFacebookFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationFacebookFragment_MembersInjector;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment_MembersInjector;
import fr.nornetor.views.acounts.MyAccountAuthenticationGoogleFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationGoogleFragment_MembersInjector;
import fr.nornetor.views.common.PhotoListFragment;
import fr.nornetor.views.common.PhotoListFragment_MembersInjector;
import fr.nornetor.views.common.adapters.PhotosAdapter;
import fr.nornetor.views.common.adapters.PhotosAdapter_MembersInjector;
import fr.nornetor.views.community.CommunityChallengeDetailsFragment;
import fr.nornetor.views.community.CommunityChallengesPageView;
import fr.nornetor.views.community.CommunityChallengesPageView_MembersInjector;
import fr.nornetor.views.community.CommunityFragment;
import fr.nornetor.views.community.CommunityGroupChallengeCardView;
import fr.nornetor.views.community.CommunityGroupChallengeCardView_MembersInjector;
import fr.nornetor.views.community.CommunityGroupChallengeProgressView;
import fr.nornetor.views.community.CommunityGroupChallengeProgressView_MembersInjector;
import fr.nornetor.views.community.CommunityGroupChallengesHorizontalListView;
import fr.nornetor.views.community.CommunityGroupChallengesHorizontalListView_MembersInjector;
import fr.nornetor.views.community.CommunityGroupDetailsFragment;
import fr.nornetor.views.community.CommunityGroupNewsCardView;
import fr.nornetor.views.community.CommunityGroupNewsFragment;
import fr.nornetor.views.community.CommunityGroupPeriodPageView;
import fr.nornetor.views.community.CommunityGroupPeriodPageView_MembersInjector;
import fr.nornetor.views.community.CommunityGroupsPageView;
import fr.nornetor.views.community.CommunityGroupsPageView_MembersInjector;
import fr.nornetor.views.compass.CompassView;
import fr.nornetor.views.favorites.FavoriteBikeStationsPageView;
import fr.nornetor.views.favorites.FavoriteHomeAndWorkView;
import fr.nornetor.views.favorites.FavoriteItinerariesPageView;
import fr.nornetor.views.favorites.FavoritePlacesPageView;
import fr.nornetor.views.favorites.FavoritesFragment;
import fr.nornetor.views.favorites.MenuSlideupHomeWorkFavoriteView;
import fr.nornetor.views.favorites.MenuSlideupHomeWorkFavoriteView_MembersInjector;
import fr.nornetor.views.favorites.adapters.BikeStationsCardViewAdapter;
import fr.nornetor.views.itinerary.ItineraryInstructionCardView;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment_MembersInjector;
import fr.nornetor.views.itinerary.adapters.StepsAdapter;
import fr.nornetor.views.itinerary.adapters.StepsAdapter_MembersInjector;
import fr.nornetor.views.map.MapBaseDataLoadedView;
import fr.nornetor.views.map.MapBearingCompassView;
import fr.nornetor.views.map.MapItineraryEditSummaryView;
import fr.nornetor.views.map.MapItineraryLoopGenerationSummaryView;
import fr.nornetor.views.map.MapItineraryLoopGenerationSummaryView_MembersInjector;
import fr.nornetor.views.map.MapItineraryPreviewView;
import fr.nornetor.views.map.MapItineraryPreviewView_MembersInjector;
import fr.nornetor.views.map.MapItinerarySummaryProfileListView;
import fr.nornetor.views.map.MapItinerarySummaryProfileView;
import fr.nornetor.views.map.MapItinerarySummaryView;
import fr.nornetor.views.map.MapItinerarySummaryView_MembersInjector;
import fr.nornetor.views.map.MapItineraryWaypointDraggableListView;
import fr.nornetor.views.map.MapItineraryWaypointsSummaryFragment;
import fr.nornetor.views.map.MapItineraryWaypointsSummaryView;
import fr.nornetor.views.map.MapItineraryWaypointsSummaryView_MembersInjector;
import fr.nornetor.views.map.MapLiveTrackerStatsView;
import fr.nornetor.views.map.MapLiveTrackerToolsView;
import fr.nornetor.views.map.MapLiveTrackerToolsView_MembersInjector;
import fr.nornetor.views.map.MapLiveTrackerView;
import fr.nornetor.views.map.MapMainFragment;
import fr.nornetor.views.map.MapMainSlidingBikeStationView;
import fr.nornetor.views.map.MapMainSlidingBikeStationView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingFlyoverView;
import fr.nornetor.views.map.MapMainSlidingFlyoverView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingItineraryEditView;
import fr.nornetor.views.map.MapMainSlidingItineraryEditView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingItineraryView;
import fr.nornetor.views.map.MapMainSlidingItineraryView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingNavigationView;
import fr.nornetor.views.map.MapMainSlidingNavigationView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingParkingView;
import fr.nornetor.views.map.MapMainSlidingParkingView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingPoiView;
import fr.nornetor.views.map.MapMainSlidingPoiView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingReportView;
import fr.nornetor.views.map.MapMainSlidingReportView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingRideHomeView;
import fr.nornetor.views.map.MapMainSlidingRideHomeView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingRideSetHomeView;
import fr.nornetor.views.map.MapMainSlidingRideSetHomeView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingRideSetView;
import fr.nornetor.views.map.MapMainSlidingRideSetView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingRideView;
import fr.nornetor.views.map.MapMainSlidingRideView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingUserTripStepView;
import fr.nornetor.views.map.MapMainSlidingUserTripStepView_MembersInjector;
import fr.nornetor.views.map.MapNavigationDemoToolsView;
import fr.nornetor.views.map.MapNavigationDemoToolsView_MembersInjector;
import fr.nornetor.views.map.MapNavigationFullscreenCompassView;
import fr.nornetor.views.map.MapNavigationFullscreenSwitchView;
import fr.nornetor.views.map.MapNavigationFullscreenSwitchView_MembersInjector;
import fr.nornetor.views.map.MapNavigationFullscreenTextualView;
import fr.nornetor.views.map.MapNavigationFullscreenView;
import fr.nornetor.views.map.MapNavigationFullscreenView_MembersInjector;
import fr.nornetor.views.map.MapNavigationInstructionsPageView;
import fr.nornetor.views.map.MapNavigationInstructionsView;
import fr.nornetor.views.map.MapNavigationInstructionsView_MembersInjector;
import fr.nornetor.views.map.MapNavigationNextInstructionView;
import fr.nornetor.views.map.MapNavigationNextInstructionView_MembersInjector;
import fr.nornetor.views.map.MapNavigationSpeedView;
import fr.nornetor.views.map.MapNavigationSpeedView_MembersInjector;
import fr.nornetor.views.map.MapNavigationToolsView;
import fr.nornetor.views.map.MapNavigationToolsView_MembersInjector;
import fr.nornetor.views.map.MapNavigationVoiceGuideView;
import fr.nornetor.views.map.MapNavigationVoiceGuideView_MembersInjector;
import fr.nornetor.views.map.MapReportFeedbackView;
import fr.nornetor.views.map.MapReportFeedbackView_MembersInjector;
import fr.nornetor.views.map.MapToolsView;
import fr.nornetor.views.map.MapToolsView_MembersInjector;
import fr.nornetor.views.map.MapWeatherView;
import fr.nornetor.views.map.MapWeatherView_MembersInjector;
import fr.nornetor.views.map.adapters.WaypointsSummaryAdapter;
import fr.nornetor.views.map.adapters.WaypointsSummaryAdapter_MembersInjector;
import fr.nornetor.views.map.layers.LayersCheckbox;
import fr.nornetor.views.map.mapbox.MapboxMapView;
import fr.nornetor.views.map.mapbox.MapboxMapView_MembersInjector;
import fr.nornetor.views.map.mapbox.MapboxNavigationMapView;
import fr.nornetor.views.map.mapbox.MapboxNavigationMapView_MembersInjector;
import fr.nornetor.views.map.mapbox.layers.MapboxLocationLayer;
import fr.nornetor.views.map.mapbox.layers.MapboxLocationLayer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.BikeParkingMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.BikeParkingMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.BikeStationMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.BikeStationMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.DevToolsMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.DevToolsMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.GeoAggloMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.GeoAggloMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.ItineraryMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.ItineraryMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.PoiMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.PoiMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.ReportMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.ReportMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.RideMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.RideMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.RideSetMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.RideSetMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.UserPlaceMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.UserPlaceMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.UserTraceMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.UserTraceMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.UserTripStepMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.UserTripStepMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.AddressSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.BaseSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.BikeParkingSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.BikeStationSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryEditSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryEditSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.ItineraryFlyoverSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryLoopGenerationSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryLoopGenerationSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.ItineraryPreviewSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryPreviewSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.ItinerarySelectionSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItinerarySelectionSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.LiveTrackerSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.LiveTrackerSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.NavigationSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.NavigationSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.NoneSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.NoneSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.PoiSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.PoiSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.ReportSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideHomeSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideHomeSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.presenters.slideup.RideSetHomeSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideSetPreviewSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideSetSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.UserTripStepSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.UserTripStepSlideUpStackItemPresenter_MembersInjector;
import fr.nornetor.views.map.slideupviews.SlideUpReviewListView;
import fr.nornetor.views.map.slideupviews.SlideUpRideListView;
import fr.nornetor.views.map.slideupviews.SlideUpRideSetListView;
import fr.nornetor.views.map.slideupviews.SlideUpRideStepListView;
import fr.nornetor.views.map.slideupviews.SlideUpSecondaryInformationListView;
import fr.nornetor.views.map.slideupviews.SlideUpSecondaryInformationListView_MembersInjector;
import fr.nornetor.views.map.slideupviews.SlideUpThreeValuesCardView;
import fr.nornetor.views.map.slideupviews.SlideUpThreeValuesView;
import fr.nornetor.views.map.slideupviews.SlideUpTwoValuesCardView;
import fr.nornetor.views.map.slideupviews.SlideUpTwoValuesView;
import fr.nornetor.views.map.slideupviews.SlideUpUserTripListView;
import fr.nornetor.views.onboarding.OnboardingEmailsIncentiveFragment;
import fr.nornetor.views.onboarding.OnboardingEmailsIncentiveFragment_MembersInjector;
import fr.nornetor.views.onboarding.OnboardingEmailsIncentivePageFragment;
import fr.nornetor.views.onboarding.OnboardingEmailsIncentivePageFragment_MembersInjector;
import fr.nornetor.views.onboarding.OnboardingItineraryAndNavigationPageFragment;
import fr.nornetor.views.onboarding.OnboardingMainFragment;
import fr.nornetor.views.onboarding.OnboardingMainFragment_MembersInjector;
import fr.nornetor.views.onboarding.OnboardingUserTracePageFragment;
import fr.nornetor.views.onboarding.OnboardingUserTracePageFragment_MembersInjector;
import fr.nornetor.views.permissions.RequestPermissionPageFragment;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_MembersInjector;
import fr.nornetor.views.pois.PoiListFragment;
import fr.nornetor.views.pois.PoiListFragment_MembersInjector;
import fr.nornetor.views.reports.ReportCreationFragment;
import fr.nornetor.views.reports.ReportCreationFragment_MembersInjector;
import fr.nornetor.views.reports.adapters.ReportTypeGridAdapter;
import fr.nornetor.views.reports.adapters.ReportTypeGridAdapter_MembersInjector;
import fr.nornetor.views.reports.adapters.ReviewListAdapter;
import fr.nornetor.views.reports.adapters.ReviewListAdapter_MembersInjector;
import fr.nornetor.views.rides.adapters.RideStepAdapter;
import fr.nornetor.views.rides.adapters.RideStepAdapter_MembersInjector;
import fr.nornetor.views.search.SearchAddressPageView;
import fr.nornetor.views.search.SearchBikeStationPageView;
import fr.nornetor.views.search.SearchFragment;
import fr.nornetor.views.search.SearchGeoAddressOnMapFragment;
import fr.nornetor.views.search.SearchGeoAddressOnMapFragment_MembersInjector;
import fr.nornetor.views.search.SearchRideFragment;
import fr.nornetor.views.search.SearchRidePageView;
import fr.nornetor.views.search.adapters.BikeStationsSearchAdapter;
import fr.nornetor.views.search.adapters.BikeStationsSearchAdapter_MembersInjector;
import fr.nornetor.views.search.adapters.GeoAddressSearchFavoriteAdapter;
import fr.nornetor.views.search.adapters.GeoAddressSearchFavoriteAdapter_MembersInjector;
import fr.nornetor.views.search.adapters.RidesSearchAdapter;
import fr.nornetor.views.search.adapters.RidesSearchAdapter_MembersInjector;
import fr.nornetor.views.search.adapters.SavedUserPlacesSearchAdapter;
import fr.nornetor.views.search.adapters.SavedUserPlacesSearchAdapter_MembersInjector;
import fr.nornetor.views.search.adapters.SearchGeoAddressAdapter;
import fr.nornetor.views.settings.SettingsBaseUserAccountFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsCrispFragment;
import fr.nornetor.views.settings.SettingsCrispFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsDeveloperDataFragment;
import fr.nornetor.views.settings.SettingsDeveloperDataFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsDeveloperFragment;
import fr.nornetor.views.settings.SettingsDeveloperFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsDeveloperGeofencingFragment;
import fr.nornetor.views.settings.SettingsDeveloperGeofencingFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsHelpAndCommentsFragment;
import fr.nornetor.views.settings.SettingsHelpAndCommentsFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsLicencesFragment;
import fr.nornetor.views.settings.SettingsMainFragment;
import fr.nornetor.views.settings.SettingsMainFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsNavigationFragment;
import fr.nornetor.views.settings.SettingsNavigationFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsUserProfileFragment;
import fr.nornetor.views.settings.SettingsUserProfileFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsUserTracePermissionsFragment;
import fr.nornetor.views.settings.SettingsUserTracePermissionsFragment_MembersInjector;
import fr.nornetor.views.stats.StatsDetailsFragment;
import fr.nornetor.views.stats.StatsDetailsFragment_MembersInjector;
import fr.nornetor.views.stats.StatsFragment;
import fr.nornetor.views.stats.StatsFragment_MembersInjector;
import fr.nornetor.views.stats.ValueAndUnitStatView;
import fr.nornetor.views.usertrips.UserTripCardView;
import fr.nornetor.views.usertrips.UserTripCardView_MembersInjector;
import fr.nornetor.widgets.BikeStationsWidgetAdapterService;
import fr.nornetor.widgets.BikeStationsWidgetAdapterService_MembersInjector;
import fr.nornetor.widgets.BikeStationsWidgetUpdateDataBroadcastReceiver;
import fr.nornetor.widgets.BikeStationsWidgetUpdateDataBroadcastReceiver_MembersInjector;
import fr.nornetor.widgets.LiveTrackerClickListenerBroadcastReceiver;
import fr.nornetor.widgets.LiveTrackerClickListenerBroadcastReceiver_MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component; initialize builds each provider from the modules of the builder.
 *
 * Dagger component that builds the app's object graph and fills the injected fields of each
 * supported type. Each provider field holds one node of the graph. A factory reads the provider
 * fields it is given at the moment it is created, so a field must be assigned before any factory
 * that uses it is built.
 *
 * Implements AppComponent by keeping one javax.inject.Provider per dependency and pulling a value
 * from it each time an object is injected. Every provider field has to be assigned before any
 * inject method runs; a field still null throws NullPointerException at its first get() call. The
 * fields are public and not final, so swapping one later changes what every subsequent injection
 * receives.
 *
 * Implements AppComponent by filling in the injectable fields of views and fragments from the
 * provider fields below. Each inject method sets base-class members first, then any intermediate
 * class, then the concrete class. Keep that order so a subclass injector never sees unset base
 * members, and returns the same instance it was given.
 *
 * Member-injection methods that fill views, fragments and preference screens with their dependencies.
 *
 * Sets the injectable fields of the map views in place, taking each value from one Provider per
 * dependency. Each inject method writes into the view it is given and returns that same object, so
 * a call can wrap the expression that creates the view. The providers are public, non-final fields
 * assigned outside these methods. Any one left null makes the inject methods that use it throw
 * NullPointerException at its get() call, partway through, with the earlier fields already set.
 *
 * Wires the map views' injectable members by pulling one value from each Provider field. Every
 * inject method fills fields on an instance the caller already built; none of them constructs a
 * view.
 *
 * Component that fills injected fields on views, map views and map renderers. The mainModule and
 * provider fields are set by initialize and initialize2 from the builder's modules. Each inject
 * method writes into the instance it is given and returns that same
 * instance, so a caller can inject and use it in one expression.
 *
 * Holds one Provider per binding and fills the fields of objects it did not construct. Android
 * creates services and broadcast receivers itself, so their dependencies are set on an existing
 * instance rather than passed to a constructor. Each inject method returns the instance it was
 * given, so the call can be chained.
 *
 * Fills the injectable members of services, workers, adapters and presenters that are created
 * outside this component. Each inject method writes into the object it is given and returns that
 * same object, so a call can be used inline where the instance is built. Every dependency is taken
 * with Provider.get() at the moment of injection. Whether two injected objects share one instance
 * therefore depends on how each provider is bound, not on these methods.
 *
 * Component for the app graph. Each Provider field supplies one binding, and each inject method
 * sets the members of an instance the caller already created. The same instance is returned so
 * calls can be chained.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The same module object the builder held, also passed to the factories in initialize. It is
   * assigned near the end of initialize, so it stays null while the providers are being built.
   *
   * Module instances kept on the component. The factories in initialize2 read their modules from
   * the builder, not from these fields.
   */
  public WebServicesModule webServicesModule;

  /**
   * Module kept from the builder; assigned only after every MainModule factory has already
   * captured builder.mainModule.
   *
   * Read directly by injectPoiMapboxMapViewRenderer to obtain an executor, without going through a
   * provider field.
   */
  public MainModule mainModule;

  /**
   * Module kept from the builder. It is assigned partway through initialize, after the
   * ItineraryNavigationModule factories that need it at lines 232, 233 and 240, and before those
   * at lines 300 to 302, which also read it from builder.
   *
   * Only the main, itinerary navigation and web services modules are kept on the component. The
   * other two modules are required by the Builder but not stored here.
   */
  public ItineraryNavigationModule itineraryNavigationModule;

  /**
   * Cached NativeConfig from MainModule. Its factory takes nothing but the module, so it has no
   * ordering constraint inside initialize. In this class only injectApp and
   * injectSettingsHelpAndCommentsFragment read it.
   */
  public Provider<NativeConfig> provideNativeConfigProvider;

  /**
   * Built from the preference repository, so initialize assigns it only after
   * provideSharedPreferenceRepositoryProvider. It also feeds the remote config manager factory.
   * Because it is wrapped in DoubleCheck, the app, screens, adapters, presenters, services and
   * workers that receive analytics all get one shared Analytics object.
   */
  public Provider<Analytics> provideAnalyticsProvider;

  /**
   * Provider names do not always match the fields they feed. The navigation guide provider fills
   * navigation manager fields and the location provider fills geolocation manager fields. The bike
   * parking provider fills the parking repository, Picasso fills image loaders and the
   * shared-preference repository fills prefs.
   *
   * Providers shared by many factories below (bus, retrofit, preferences, speecher and the
   * repositories). initialize2 only reads them, so they must already hold their final value when
   * it runs, or the factories built there keep a null provider.
   *
   * The AppBus provider is read first by every inject method in this class. It has to be ready
   * even for screens that need nothing else.
   *
   * These Provider fields are public and not final; initialize and initialize2 assign them.
   */
  public Provider<AppBus> provideBusProvider;

  /**
   * Passed only to the location manager factory; no inject method reads it. Its factory needs just
   * the manager module, so the one rule is that it is assigned before
   * provideLocationManagerProvider.
   */
  public Provider<AccelerometerSensorManager> provideAccelerometerSensorManagerProvider;

  /**
   * Declared with a raw Provider type, so its element type goes unchecked here. Like the
   * accelerometer provider, it is only handed to the location manager factory and must be assigned
   * before that factory is created.
   */
  public Provider provideRotationSensorManagerProvider;

  /**
   * This supplies a GeoLocationManager despite the shorter field name. It is used by the splash
   * screen and the stats details fragment.
   *
   * Yields a GeoLocationManager. Every fragment that injects a location or geolocation manager
   * reads it from this one field.
   *
   * Supplies GeoLocationManager, not an Android LocationManager.
   */
  public Provider<GeoLocationManager> provideLocationManagerProvider;

  /**
   * Built from the preference repository alone and read very widely: by the OkHttp builder and
   * OkHttpClient factories, most client and manager factories, and dozens of inject methods. The
   * OkHttp builder factory captures it, so it must be assigned before the whole web-services chain
   * that starts there.
   */
  public Provider<AccountManager> provideAccountManagerProvider;

  /**
   * Depends on the trace logger, the raw database provider and the unscoped executor factory.
   * MainActivity, several settings screens, RefreshDataService, LiveTrackerService and the user
   * trace renderer read it, and the live tracker manager factory takes it, so all of them share
   * one repository.
   */
  public Provider<LocationEventRepository> provideLocationEventRepositoryProvider;

  /**
   * Raw Provider consumed only by the location event repository factory. Nothing in this class
   * calls get() on it, so its object is first created when that repository is first created.
   */
  public Provider provideRoomDatabaseProvider;

  /**
   * These providers are public and not final, and every inject method calls get() on them. Each
   * one must be assigned before the first injection, or get() throws NullPointerException. Whether
   * two get() calls yield one shared object or two depends on the provider itself, not on this
   * class.
   *
   * Shared by the Google sign-in fragment and the address search fragment. These are the only two
   * inject methods here that take the raw HTTP client.
   */
  public Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Holds one Retrofit built from the OkHttpClient, preferences and executor. Most client
   * factories take it, so those clients share this Retrofit and, through it, one OkHttpClient. No
   * inject method reads it directly; the itinerary client, saved itinerary client and Picasso are
   * built from the OkHttp builder factory instead.
   */
  public Provider<Retrofit> provideRestAdapterProvider;

  /**
   * Passed to the live tracker manager factory and also injected into MainActivity; both receive
   * the same cached battery manager. Its factory takes only the manager module.
   */
  public Provider<DeviceBatteryManager> provideDeviceBatteryManagerProvider;

  /**
   * Report types held with the preferences. The report repository, report client and report
   * manager factories all take it, so it must be assigned before all three.
   * MapItineraryPreviewView, MapMainSlidingReportView, MapReportFeedbackView,
   * ReportCreationFragment and the report renderer also read it.
   */
  public Provider<ReportTypeRepository> provideReportTypeRepositoryProvider;

  /**
   * Built from preferences and the report type repository, which is why it directly follows that
   * provider. ReportCreationFragment, the report renderer and UploadReportsWorker receive the same
   * cached repository that the report client and report manager were built with.
   */
  public Provider<ReportRepository> provideReportRepositoryProvider;

  /**
   * Read by the report client factory and, among the inject methods, only by
   * MapMainSlidingReportView.
   */
  public Provider<ReportSourceRepository> provideReportSourceRepositoryProvider;

  /**
   * Takes six inputs, the bus, account manager, Retrofit and all three report repositories, so it
   * must follow every one of them. The live tracker report feedback manager, the navigation report
   * feedback manager and the report manager are all built on this one cached client.
   */
  public Provider<ReportClient> provideReportClientProvider;

  /**
   * Built from the itinerary navigation module read off the builder, plus preferences, the
   * location manager and the report client. The live tracker feedback manager wraps it, and
   * LiveTrackerSlideUpStackItemPresenter receives the same cached object.
   */
  public Provider<LiveTrackerReportFeedBackManager> provideLiveTrackerReportFeedBackManagerProvider;

  /**
   * Takes the report feedback manager above, so these two must stay in this order. Its cached
   * value goes into the live tracker manager factory and is also injected into LiveTrackerService,
   * so the service and the manager hold one feedback manager.
   */
  public Provider<LiveTrackerFeedBackManager> provideLiveTrackerFeedBackManagerProvider;

  /**
   * This field holds a LiveTrackerManager despite its name. It is what every
   * injectLiveTrackerManager call below receives.
   *
   * Supplies LiveTrackerManager. Every injectLiveTrackerManager call below reads from this field.
   */
  public Provider<LiveTrackerManager> provideActivityTrackerManagerProvider;

  /**
   * Takes the trace logger, live tracker manager, user options manager, preferences and location
   * manager, so it can only be assigned after all five. App, MainActivity, the services,
   * BootReceiver, GeofenceReceiver and many screens share this cached manager.
   */
  public Provider<ActivityRecognitionManager> provideActivityRecognitionManagerProvider;

  /**
   * Built from preferences, analytics and the bus. In this class it is read by injectApp,
   * MainActivity, MapWeatherView, both mapbox map views and the itinerary selection presenter.
   */
  public Provider<RemoteConfigManager> provideFirebaseRemoteConfigManagerProvider;

  /**
   * Built from the account manager, the unscoped OkHttp builder factory and preferences rather
   * than from Retrofit. Several views and the itinerary edit presenter receive it under the member
   * name itineraryCalculator; the navigation manager and deep link manager factories also take it.
   */
  public Provider<ItineraryClient> provideItineraryClientProvider;

  /**
   * This field provides the NavigationManager despite its name. Every injectNavigationManager call
   * reads it, so replacing it changes the manager for all navigation views at once.
   *
   * Supplies NavigationManager.
   */
  public Provider<NavigationManager> provideNavigationGuideManagerProvider;

  public Provider<BikeStationRepository> provideBikeStationRepositoryProvider;

  /**
   * Its factory needs only the repository module. The bike station client and manager factories,
   * MapMainSlidingBikeStationView, both data services and BikeStationsSearchAdapter all get this
   * one cached repository.
   */
  public Provider<BikeStationProviderRepository> provideBikeStationProviderRepositoryProvider;

  /**
   * Field names and provided types differ in several places: this one supplies BikeStationClient.
   * Look a binding up by its type, not by its field name.
   *
   * This field provides the BikeStationClient for MapMainSlidingBikeStationView's
   * injectBikeStationClient.
   */
  public Provider<BikeStationClient> provideBssClientProvider;

  /**
   * Combines the bike station client, both bike station repositories and preferences.
   * MainActivity, SearchGeoAddressOnMapFragment, SettingsDeveloperFragment, the bike station
   * renderer and both data services share it.
   */
  public Provider<BikeStationManager> provideBikeStationManagerProvider;

  public Provider<RideRepository> provideRideRepositoryProvider;

  /**
   * Its factory takes only the web services module, so its single ordering rule is to precede the
   * saved itinerary client factory, which captures it. The report, parking, stats details and
   * itinerary edit code read the same cached client.
   */
  public Provider<ReverseGeocodingClient> provideReverseGeocodingClientProvider;

  /**
   * Also takes the saved itinerary client, which is why the saved itinerary repository and client
   * are assigned before it in initialize.
   */
  public Provider<RideClient> provideRideClientProvider;

  /**
   * MainActivity receives this same cached object twice, through its ridesManager and rideManager
   * members, since both of those setters read this field.
   */
  public Provider<RideManager> provideRideManagerProvider;

  public Provider<BikeParkingRepository> provideBikeParkingRepositoryProvider;

  /**
   * Supplies BikeParkingClient. Only the bike parking manager factory reads it in this class.
   */
  public Provider<BikeParkingClient> provideParkingsClientProvider;

  public Provider<BikeParkingManager> provideBikeParkingManagerProvider;

  public Provider<PoiCategoryRepository> providePoiCategoryRepositoryProvider;

  /**
   * Built from preferences and the POI category repository, so it follows that provider. In
   * initialize2 the POI annotation feedback manager factory also captures it.
   */
  public Provider<PoiRepository> providePoiRepositoryProvider;

  public Provider<PoiLabelRepository> providePoiLabelRepositoryProvider;

  /**
   * Takes the bus, account manager, Retrofit and all three POI repositories; the POI manager
   * factory then takes this client together with the same three repositories.
   */
  public Provider<PoiClient> providePoiClientProvider;

  public Provider<PoiManager> providePoiManagerProvider;

  /**
   * Its factory takes only the web services module. In this class only the deep link manager
   * factory reads it.
   */
  public Provider<GeocodingClient> provideGeocodingClientProvider;

  public Provider<DeepLinkManager> provideDeepLinkManagerProvider;

  /**
   * In this class only the community manager factory reads it.
   */
  public Provider<CommunityGroupClient> provideCommunityGroupClientProvider;

  /**
   * Raw Provider passed only to the community manager factory, alongside the group client above.
   */
  public Provider provideUserCommunityGroupClientProvider;

  public Provider<CommunityManager> provideCommunityGroupManagerProvider;

  /**
   * Built from the OkHttp builder factory and preferences, so it does not go through
   * provideOkHttpClientProvider's client. Screens, adapters and the ride set renderer receive it
   * under the member name imageLoader.
   */
  public Provider<Picasso> providePicassoProvider;

  public Provider<SearchHistoryRepository> provideGeoAddressSearchHistoryRepositoryProvider;

  public Provider<ItineraryRequestHistoryRepository> provideItineraryRequestHistoryRepositoryProvider;

  public Provider<ItineraryFeedbackClient> provideItineraryFeedbackClientProvider;

  /**
   * Its factory needs only the manager module. MapMainSlidingRideView, the user trip step view,
   * the instruction and demo tools views and NavigationGuideService share it.
   */
  public Provider<NavigationRequestManager> provideNavigationRequestManagerProvider;

  public Provider<GeoAggloRepository> provideGeoAggloRepositoryProvider;

  /**
   * Built from preferences. The AB testing client factory captures it, and
   * SettingsDeveloperFragment and SplashScreenFragment read the same cached repository.
   */
  public Provider<AbTestingRepository> provideAbTestRepositoryProvider;

  /**
   * Takes Retrofit, the account manager and the AB test repository. The registration and
   * authentication client factories both take it, so it is assigned before them;
   * SplashScreenFragment also receives it.
   */
  public Provider<AbTestingClient> provideAbTestingClientProvider;

  /**
   * Read in this class only by MyAccountAuthenticationFragment.
   */
  public Provider<RegistrationClient> provideRegistrationClientProvider;

  public Provider<AuthenticationClient> provideAuthenticationClientProvider;

  /**
   * Supplies a PushNotificationClient despite the field name. Renaming either side needs care,
   * because the auth fragment reads this field for its push notification client.
   *
   * The field name does not match its type. This provider supplies the PushNotificationClient that
   * the user profile settings receive.
   *
   * Supplies PushNotificationClient.
   */
  public Provider<PushNotificationClient> provideDeviceNotificationTokenClientProvider;

  /**
   * Built from preferences, the report client and two report repositories. ReportCreationFragment,
   * SettingsDeveloperDataFragment, the report renderer and both data services read it.
   */
  public Provider<ReportManager> provideReportManagerProvider;

  /**
   * Takes the trace logger, the location manager, the user place repository and preferences, so it
   * follows all four. Two developer settings screens, the activity recognition service,
   * GeofenceReceiver and LiveTrackerService read it.
   */
  public Provider<GeofencingManager> provideGeofencingManagerProvider;

  /**
   * Built from the account manager only. Read by StatsDetailsFragment and
   * MapMainSlidingItineraryView.
   */
  public Provider<FileDownloadManager> provideFileDownloadManagerProvider;

  public Provider<ReviewClient> provideReviewClientProvider;

  /**
   * The notification, voice and vibration feedback managers are assigned in initialize, before the
   * navigation feedback manager factory in initialize2 that takes all three.
   * MapNavigationFullscreenView reads them directly too, so it holds the same objects the combined
   * manager holds.
   */
  public Provider<NavigationNotificationFeedBackManager> provideNavigationNotificationManagerProvider;

  public Provider<NavigationVoiceFeedBackManager> provideNavigationVoiceGuideManagerProvider;

  public Provider<NavigationVibrationFeedBackManager> provideNavigationVibrationManagerProvider;

  /**
   * Typed as the factory itself and not wrapped in DoubleCheck, so each get() calls MainModule
   * again. The location event repository, REST adapter and saved itinerary client each take one
   * value when they are first created. injectPoiMapboxMapViewRenderer bypasses this field and
   * calls the module through mainModule.
   */
  public MainModule_ProvideExecutorFactory provideExecutorProvider;

  /**
   * Also unwrapped, so each get() runs the module method again. The OkHttpClient, itinerary
   * client, saved itinerary client and Picasso factories take it; each of those is cached, so each
   * asks for a builder once, when it is first created.
   */
  public WebServicesModule_ProvideOkHttpClientBuilderFactory provideOkHttpClientBuilderProvider;

  /**
   * Assigned last in initialize and read first thing in initialize2 by the ride set manager
   * factory, one reason initialize has to run before initialize2.
   */
  public Provider<RideSetClient> provideRideSetClientProvider;

    /**
     * All providers are public and mutable; initialize and initialize2 assign them. Field
     * names do not always match their types. For example, provideBssClientProvider yields a
     * BikeStationClient, provideActivityTrackerManagerProvider a LiveTrackerManager,
     * provideNavigationGuideManagerProvider a NavigationManager, provideLocationManagerProvider a
     * GeoLocationManager and provideDeviceNotificationTokenClientProvider a
     * PushNotificationClient. Go by the type when wiring a new member.
     */
    public Provider<SharedPreferencesRepository> provideSharedPreferenceRepositoryProvider;

  /**
   * Built from preferences. The ride set client and manager factories take it, and
   * MapMainSlidingRideView, MapMainSlidingRideSetHomeView and the ride set renderer read it.
   */
  public Provider<RideSetRepository> provideRideSetRepositoryProvider;

  /**
   * Assigned in initialize2. RefreshDataService, SyncUserDataService and the ride set renderer
   * read it.
   */
  public Provider<RideSetManager> provideRideSetManagerProvider;

  /**
   * Assigned in initialize2 and read only by the geo agglo manager factory created right after it.
   */
  public Provider<GeoAggloClient> provideGeoAggloClientProvider;

  /**
   * RefreshDataService and SyncUserDataService read it; both get the one cached manager.
   */
  public Provider<GeoAggloManager> provideGeoAggloManagerProvider;

  public Provider<UserBikeStationClient> provideUserBikeStationClientProvider;

  public Provider<UserBikeStationRepository> provideUserBikeStationRepositoryProvider;

  public Provider<UserBikeStationManager> provideUserBikeStationManagerProvider;

  /**
   * Built from preferences. The voice guide, ride step and POI annotation feedback manager
   * factories take it, and MainActivity, navigation views, settings screens and
   * NavigationGuideService receive the same cached object.
   */
  public Provider<Speecher> provideSpeecherProvider;

  public Provider<NavigationPopupFeedBackManager> provideNavigationPopupManagerProvider;

  public Provider<NavigationRideStepFeedBackManager> provideNavigationRideStepFeedBackManagerProvider;

  /**
   * Its factory needs only the repository module. The user trip client and manager factories and
   * the POI annotation feedback manager factory take it, and several views and renderers read it.
   */
  public Provider<UserTripRepository> provideUserTripRepositoryProvider;

  public Provider<NavigationPoiAnnotationFeedBackManager> provideyNavigationUserPoiAnnotationFeedBackManagerProvider;

  public Provider<NavigationBrightnessFeedBackManager> provideNavigationBrighnessManagerProvider;

  public Provider<NavigationWearableFeedBackManager> provideNavigationWearableManagerProvider;

  public Provider<NavigationReportFeedBackManager> provideNavigationReportFeedBackManagerProvider;

  /**
   * Combines ten providers and is assigned last in initialize2. In this class only
   * NavigationGuideService reads it.
   */
  public Provider<NavigationFeedBackManager> provideNavigationFeedBackManagerProvider;

  /**
   * Built from MainModule alone. The update manager factory takes it, and most views receive it
   * through their base class. Several views also set their own toast manager member from it, so
   * the base and subclass fields hold one object.
   */
  public Provider<ToastManager> provideToastManagerProvider;

  /**
   * In this class only MainActivity reads it.
   */
  public Provider<InAppUpdateManager> provideUpdateManagerProvider;

  public Provider<UserOptionsManager> provideUserOptionsManagerProvider;

  /**
   * Built from preferences and placed early because the location manager, several repositories,
   * the user trace manager and some client factories take it.
   */
  public Provider<UserTraceLogger> provideUserTraceLoggerProvider;

  /**
   * Depends on preferences, the trace logger, the account manager, the user options manager and
   * the user trace repository. The live tracker manager factory takes it, so that manager shares
   * it with the screens and services that read it directly.
   */
  public Provider<UserTraceManager> provideUserTraceManagerProvider;

  public Provider<UserTraceRepository> provideUserTraceRepositoryProvider;

  public Provider<UserPlaceManager> provideUserPlaceManagerProvider;

  public Provider<UserTraceInfoRepository> provideUserTraceInfoRepositoryProvider;

  /**
   * Built from preferences, bus, account manager and Retrofit. The user options manager factory
   * takes it, so user options cannot be created before this client.
   */
  public Provider<UserClient> provideUserClientProvider;

  /**
   * In this class only StatsFragment reads it.
   */
  public Provider<StatsClient> provideStatsClientProvider;

  /**
   * Read by StatsFragment, StatsDetailsFragment and UploadUserTracesWorker, which therefore share
   * one client.
   */
  public Provider<UserTraceClient> provideUserTraceClientProvider;

  public Provider<UserPlaceRepository> provideUserPlaceRepositoryProvider;

  public Provider<SavedItineraryRepository> provideSavedItineraryRepositoryProvider;

  /**
   * Its factory needs only the manager module. SplashScreenFragment and LiveTrackerService read
   * it.
   */
  public Provider<ShortcutManager> provideShortcutManagerProvider;

  /**
   * In this class only SavedItineraryWeatherAlertsFragment reads it.
   */
  public Provider<SavedItineraryWeatherAlertClient> provideSavedItineraryWeatherAlertClientProvider;

  /**
   * Built from eight inputs, among them the unscoped OkHttp builder, the saved itinerary
   * repository, the reverse geocoding client and the executor. The ride client, ride manager, user
   * trip client, user trip manager and saved itinerary manager factories take it.
   */
  public Provider<SavedItineraryClient> provideSavedItineraryClientProvider;

  public Provider<SavedItineraryManager> provideSavedItineraryManagerProvider;

  public Provider<RideThemeRepository> provideRideThemeRepositoryProvider;

  public Provider<UserRideClient> provideUserRideClientProvider;

  public Provider<UserRideManager> provideUserRideManagerProvider;

  public Provider<UserRideRepository> provideUserRideRepositoryProvider;

  /**
   * Built from Retrofit alone. In this class only MapWeatherView reads it.
   */
  public Provider<WeatherClient> provideWeatherClientProvider;

  public Provider<UserTraceEventRepository> provideUserTraceEventRepositoryProvider;

  /**
   * RefreshDataService and SyncUserDataService read it.
   */
  public Provider<UserTripManager> provideUserTripManagerProvider;

    /**
     * Built from the bus, account manager, Retrofit and the user place repository. The user place
     * manager factory, SavedUserPlacesSearchAdapter and MenuSlideupHomeWorkFavoriteView take it.
     */
    public Provider<UserPlaceClient> provideUserPlaceClientProvider;

  /**
   * Built from the bus, Retrofit, the account manager, the user trip repository and both saved
   * itinerary providers. The user trip manager factory and the user trip step presenter read it.
   */
  public Provider<UserTripClient> provideUserTripClientProvider;

  /**
   * Private, so a component comes only from Builder.build, which has already rejected any null
   * module. The two calls run in this order because initialize2 reads providers assigned by
   * initialize, such as the bus, the speecher and the ride set client; run the other way, those
   * factories would capture null.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Assigns most provider fields in an order where each factory's provider arguments are already
   * set. Each create call reads the provider fields at that moment, so moving a line above one of
   * its inputs hands the factory null. Example chain: the user trace manager needs the user
   * options manager, which needs the user client, which needs Retrofit, which needs the
   * OkHttpClient, which needs the OkHttp builder, which needs the account manager, which needs
   * preferences.
   */
  public final void initialize(final Builder builder) {
    // Nothing before it is needed; its factory takes only MainModule.
    this.provideNativeConfigProvider = DoubleCheck.provider(MainModule_ProvideNativeConfigFactory.create(builder.mainModule));
    // Placed second because almost every later factory takes the preference repository; assigned
    // below provideAnalyticsProvider, it would leave the analytics factory holding null.
    this.provideSharedPreferenceRepositoryProvider = DoubleCheck.provider(MainModule_ProvideSharedPreferenceRepositoryFactory.create(builder.mainModule));
    this.provideAnalyticsProvider = DoubleCheck.provider(MainModule_ProvideAnalyticsFactory.create(builder.mainModule, provideSharedPreferenceRepositoryProvider));
    // Placed early because the location manager, the location event and user trace repositories,
    // the user trace manager and several clients capture the trace logger.
    this.provideUserTraceLoggerProvider = DoubleCheck.provider(MainModule_ProvideUserTraceLoggerFactory.create(builder.mainModule, provideSharedPreferenceRepositoryProvider));
    // The bus needs only MainModule but must precede the location manager, the user client and
    // every client factory that captures it.
    this.provideBusProvider = DoubleCheck.provider(MainModule_ProvideBusFactory.create(builder.mainModule));
    this.provideRotationSensorManagerProvider = DoubleCheck.provider(ManagerModule_ProvideRotationSensorManagerFactory.create(builder.managerModule));
    this.provideAccelerometerSensorManagerProvider = DoubleCheck.provider(ManagerModule_ProvideAccelerometerSensorManagerFactory.create(builder.managerModule));
    // Takes five providers, all assigned just above: preferences, bus, trace logger and both
    // sensor managers.
    this.provideLocationManagerProvider = DoubleCheck.provider(MainModule_ProvideLocationManagerFactory.create(builder.mainModule, provideSharedPreferenceRepositoryProvider, provideBusProvider, provideUserTraceLoggerProvider, provideRotationSensorManagerProvider, provideAccelerometerSensorManagerProvider));
    this.provideAccountManagerProvider = DoubleCheck.provider(ManagerModule_ProvideAccountManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider));
    this.provideRoomDatabaseProvider = DoubleCheck.provider(RepositoryModule_ProvideRoomDatabaseFactory.create(builder.repositoryModule));
    // Stored as the bare factory rather than through DoubleCheck, so it stays unscoped; the
    // location event repository on the next line is the first to capture it.
    this.provideExecutorProvider = MainModule_ProvideExecutorFactory.create(builder.mainModule);
    this.provideLocationEventRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLocationEventRepositoryFactory.create(builder.repositoryModule, provideUserTraceLoggerProvider, provideRoomDatabaseProvider, provideExecutorProvider));
    this.provideUserTraceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserTraceRepositoryFactory.create(builder.repositoryModule, provideUserTraceLoggerProvider));
    // Also unscoped. It comes after the account manager, which it captures, and before the
    // OkHttpClient, itinerary client, saved itinerary client and Picasso factories, which capture
    // it.
    this.provideOkHttpClientBuilderProvider = WebServicesModule_ProvideOkHttpClientBuilderFactory.create(builder.webServicesModule, provideAccountManagerProvider);
    // Cached OkHttpClient built from the OkHttp builder, preferences and the account manager;
    // Retrofit is built on top of it on the next line.
    this.provideOkHttpClientProvider = DoubleCheck.provider(WebServicesModule_ProvideOkHttpClientFactory.create(builder.webServicesModule, provideOkHttpClientBuilderProvider, provideSharedPreferenceRepositoryProvider, provideAccountManagerProvider));
    // Retrofit must follow the OkHttpClient and the executor it captures; most client factories
    // below take it, so it sits ahead of all of them.
    this.provideRestAdapterProvider = DoubleCheck.provider(WebServicesModule_ProvideRestAdapterFactory.create(builder.webServicesModule, provideOkHttpClientProvider, provideSharedPreferenceRepositoryProvider, provideExecutorProvider));
    // Follows Retrofit and the account manager. The user options manager on the next line takes
    // this client, and the user trace manager after that takes the options manager.
    this.provideUserClientProvider = DoubleCheck.provider(WebServicesModule_ProvideUserClientFactory.create(builder.webServicesModule, provideSharedPreferenceRepositoryProvider, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider));
    this.provideUserOptionsManagerProvider = DoubleCheck.provider(ManagerModule_ProvideUserOptionsManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideAccountManagerProvider, provideUserClientProvider));
    // Its five inputs are all assigned above: preferences, trace logger, account manager, user
    // options manager and user trace repository.
    this.provideUserTraceManagerProvider = DoubleCheck.provider(ManagerModule_ProvideUserTraceManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideUserTraceLoggerProvider, provideAccountManagerProvider, provideUserOptionsManagerProvider, provideUserTraceRepositoryProvider));
    this.provideUserTraceEventRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserTraceEventRepositoryFactory.create(builder.repositoryModule, provideUserTraceLoggerProvider));
    this.provideUserTraceInfoRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserTraceInfoRepositoryFactory.create(builder.repositoryModule, provideUserTraceLoggerProvider));
    this.provideDeviceBatteryManagerProvider = DoubleCheck.provider(ManagerModule_ProvideDeviceBatteryManagerFactory.create(builder.managerModule));
    this.provideReportTypeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReportTypeRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    // The report type repository must precede this line, since this factory takes it.
    this.provideReportRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReportRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider, provideReportTypeRepositoryProvider));
    this.provideReportSourceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReportSourceRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    // Needs all three report repositories and Retrofit, so it follows them.
    this.provideReportClientProvider = DoubleCheck.provider(WebServicesModule_ProvideReportClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider, provideReportRepositoryProvider, provideReportTypeRepositoryProvider, provideReportSourceRepositoryProvider));
    // Reads itineraryNavigationModule from builder, because the component's own field is not yet
    // assigned at this point.
    this.provideLiveTrackerReportFeedBackManagerProvider = DoubleCheck.provider(ItineraryNavigationModule_ProvideLiveTrackerReportFeedBackManagerFactory.create(builder.itineraryNavigationModule, provideSharedPreferenceRepositoryProvider, provideLocationManagerProvider, provideReportClientProvider));
    this.provideLiveTrackerFeedBackManagerProvider = DoubleCheck.provider(ItineraryNavigationModule_ProvideLiveTrackerFeedBackManagerFactory.create(builder.itineraryNavigationModule, provideSharedPreferenceRepositoryProvider, provideLiveTrackerReportFeedBackManagerProvider));
    // Ten inputs, all above this line: bus, preferences, trace logger, location event repository,
    // user trace repository and manager, user trace event and info repositories, battery manager
    // and live tracker feedback manager. It must precede the activity recognition manager, which
    // takes it.
    this.provideActivityTrackerManagerProvider = DoubleCheck.provider(ManagerModule_ProvideActivityTrackerManagerFactory.create(builder.managerModule, provideBusProvider, provideSharedPreferenceRepositoryProvider, provideUserTraceLoggerProvider, provideLocationEventRepositoryProvider, provideUserTraceRepositoryProvider, provideUserTraceManagerProvider, provideUserTraceEventRepositoryProvider, provideUserTraceInfoRepositoryProvider, provideDeviceBatteryManagerProvider, provideLiveTrackerFeedBackManagerProvider));
    // Follows the live tracker manager and the location manager it takes.
    this.provideActivityRecognitionManagerProvider = DoubleCheck.provider(ManagerModule_ProvideActivityRecognitionManagerFactory.create(builder.managerModule, provideUserTraceLoggerProvider, provideActivityTrackerManagerProvider, provideUserOptionsManagerProvider, provideSharedPreferenceRepositoryProvider, provideLocationManagerProvider));
    this.provideFirebaseRemoteConfigManagerProvider = DoubleCheck.provider(ManagerModule_ProvideFirebaseRemoteConfigManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideAnalyticsProvider, provideBusProvider));
    this.provideToastManagerProvider = DoubleCheck.provider(MainModule_ProvideToastManagerFactory.create(builder.mainModule));
    this.provideSpeecherProvider = DoubleCheck.provider(MainModule_ProvideSpeecherFactory.create(builder.mainModule, provideSharedPreferenceRepositoryProvider));
    // Takes the OkHttp builder factory directly instead of Retrofit, so it shares no client object
    // with the Retrofit-based clients.
    this.provideItineraryClientProvider = DoubleCheck.provider(WebServicesModule_ProvideItineraryClientFactory.create(builder.webServicesModule, provideAccountManagerProvider, provideOkHttpClientBuilderProvider, provideSharedPreferenceRepositoryProvider));
    // The navigation manager depends only on the itinerary client, so it must follow that line.
    this.provideNavigationGuideManagerProvider = DoubleCheck.provider(ItineraryNavigationModule_ProvideNavigationGuideManagerFactory.create(builder.itineraryNavigationModule, provideItineraryClientProvider));
    this.provideBikeStationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideBikeStationRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    this.provideBikeStationProviderRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideBikeStationProviderRepositoryFactory.create(builder.repositoryModule));
    // Needs the bike station repository and provider repository assigned just above.
    this.provideBssClientProvider = DoubleCheck.provider(WebServicesModule_ProvideBssClientFactory.create(builder.webServicesModule, provideBusProvider, provideRestAdapterProvider, provideBikeStationRepositoryProvider, provideBikeStationProviderRepositoryProvider));
    // Follows the client and both repositories it takes.
    this.provideBikeStationManagerProvider = DoubleCheck.provider(ManagerModule_ProvideBikeStationManagerFactory.create(builder.managerModule, provideBssClientProvider, provideBikeStationRepositoryProvider, provideBikeStationProviderRepositoryProvider, provideSharedPreferenceRepositoryProvider));
    this.provideRideRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRideRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    this.provideRideThemeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRideThemeRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    this.provideSavedItineraryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSavedItineraryRepositoryFactory.create(builder.repositoryModule));
    // No provider arguments; placed before the saved itinerary client, which captures it.
    this.provideReverseGeocodingClientProvider = DoubleCheck.provider(WebServicesModule_ProvideReverseGeocodingClientFactory.create(builder.webServicesModule));
    // Eight inputs; the saved itinerary repository and reverse geocoding client just above are the
    // two that fix its position. The ride client and ride manager on the next two lines take it.
    this.provideSavedItineraryClientProvider = DoubleCheck.provider(WebServicesModule_ProvideSavedItineraryClientFactory.create(builder.webServicesModule, provideSharedPreferenceRepositoryProvider, provideBusProvider, provideOkHttpClientBuilderProvider, provideAccountManagerProvider, provideSavedItineraryRepositoryProvider, provideReverseGeocodingClientProvider, provideExecutorProvider));
    // The ride client takes the ride theme repository and the saved itinerary client, both
    // assigned above.
    this.provideRideClientProvider = DoubleCheck.provider(WebServicesModule_ProvideRideClientFactory.create(builder.webServicesModule, provideBusProvider, provideRestAdapterProvider, provideRideRepositoryProvider, provideRideThemeRepositoryProvider, provideSavedItineraryClientProvider));
    this.provideRideManagerProvider = DoubleCheck.provider(ManagerModule_ProvideRideManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideRideClientProvider, provideRideRepositoryProvider, provideRideThemeRepositoryProvider, provideSavedItineraryClientProvider));
    this.provideBikeParkingRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideBikeParkingRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    this.provideParkingsClientProvider = DoubleCheck.provider(WebServicesModule_ProvideParkingsClientFactory.create(builder.webServicesModule, provideBusProvider, provideRestAdapterProvider, provideBikeParkingRepositoryProvider));
    this.provideBikeParkingManagerProvider = DoubleCheck.provider(ManagerModule_ProvideBikeParkingManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideParkingsClientProvider, provideBikeParkingRepositoryProvider));
    this.providePoiCategoryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePoiCategoryRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    // Follows the POI category repository that its factory takes.
    this.providePoiRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePoiRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider, providePoiCategoryRepositoryProvider));
    this.providePoiLabelRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePoiLabelRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    // Needs the three POI repositories above plus Retrofit.
    this.providePoiClientProvider = DoubleCheck.provider(WebServicesModule_ProvidePoiClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider, providePoiRepositoryProvider, providePoiCategoryRepositoryProvider, providePoiLabelRepositoryProvider));
    this.providePoiManagerProvider = DoubleCheck.provider(ManagerModule_ProvidePoiManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, providePoiClientProvider, providePoiRepositoryProvider, providePoiCategoryRepositoryProvider, providePoiLabelRepositoryProvider));
    this.provideGeocodingClientProvider = DoubleCheck.provider(WebServicesModule_ProvideGeocodingClientFactory.create(builder.webServicesModule));
    this.provideUserPlaceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserPlaceRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    // Combines the location manager, account manager, itinerary client, geocoding client and user
    // place repository; the last two are assigned just above.
    this.provideDeepLinkManagerProvider = DoubleCheck.provider(ManagerModule_ProvideDeepLinkManagerFactory.create(builder.managerModule, provideLocationManagerProvider, provideAccountManagerProvider, provideItineraryClientProvider, provideGeocodingClientProvider, provideUserPlaceRepositoryProvider));
    // The update manager takes only the toast manager, assigned earlier in this method.
    this.provideUpdateManagerProvider = DoubleCheck.provider(ManagerModule_ProvideUpdateManagerFactory.create(builder.managerModule, provideToastManagerProvider));
    this.provideStatsClientProvider = DoubleCheck.provider(WebServicesModule_ProvideStatsClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider));
    this.provideUserTraceClientProvider = DoubleCheck.provider(WebServicesModule_ProvideUserTraceClientFactory.create(builder.webServicesModule, provideUserTraceLoggerProvider, provideBusProvider, provideRestAdapterProvider, provideAccountManagerProvider));
    this.provideCommunityGroupClientProvider = DoubleCheck.provider(WebServicesModule_ProvideCommunityGroupClientFactory.create(builder.webServicesModule, provideBusProvider, provideRestAdapterProvider));
    this.provideUserCommunityGroupClientProvider = DoubleCheck.provider(WebServicesModule_ProvideUserCommunityGroupClientFactory.create(builder.webServicesModule, provideBusProvider, provideRestAdapterProvider, provideAccountManagerProvider));
    // Takes both community clients, so it follows them.
    this.provideCommunityGroupManagerProvider = DoubleCheck.provider(ManagerModule_ProvideCommunityGroupManagerFactory.create(builder.managerModule, provideCommunityGroupClientProvider, provideUserCommunityGroupClientProvider));
    // Picasso takes the unscoped OkHttp builder and preferences, not the cached OkHttpClient.
    this.providePicassoProvider = DoubleCheck.provider(WebServicesModule_ProvidePicassoFactory.create(builder.webServicesModule, provideOkHttpClientBuilderProvider, provideSharedPreferenceRepositoryProvider));
    this.provideUserPlaceClientProvider = DoubleCheck.provider(WebServicesModule_ProvideUserPlaceClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider, provideUserPlaceRepositoryProvider));
    // Needs the user place client just above and the user place repository.
    this.provideUserPlaceManagerProvider = DoubleCheck.provider(ManagerModule_ProvideUserPlaceManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideAccountManagerProvider, provideUserPlaceClientProvider, provideUserPlaceRepositoryProvider));
    this.provideGeoAddressSearchHistoryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideGeoAddressSearchHistoryRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    this.provideItineraryRequestHistoryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideItineraryRequestHistoryRepositoryFactory.create(builder.repositoryModule));
    // From here itineraryNavigationModule is set on the component, but the factories below still
    // read the module from builder.
    this.itineraryNavigationModule = builder.itineraryNavigationModule;
    this.provideUserBikeStationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserBikeStationRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    // Follows the user bike station repository it captures; the user bike station manager in
    // initialize2 takes both.
    this.provideUserBikeStationClientProvider = DoubleCheck.provider(WebServicesModule_ProvideUserBikeStationClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider, provideUserBikeStationRepositoryProvider));
    this.provideItineraryFeedbackClientProvider = DoubleCheck.provider(WebServicesModule_ProvideItineraryFeedbackClientFactory.create(builder.webServicesModule, provideBusProvider, provideRestAdapterProvider));
    this.provideUserTripRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserTripRepositoryFactory.create(builder.repositoryModule));
    this.provideRideSetRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRideSetRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    this.provideNavigationRequestManagerProvider = DoubleCheck.provider(ManagerModule_ProvideNavigationRequestManagerFactory.create(builder.managerModule));
    this.provideGeoAggloRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideGeoAggloRepositoryFactory.create(builder.repositoryModule));
    // Needs the user trip repository, the saved itinerary repository and the saved itinerary
    // client, all assigned earlier.
    this.provideUserTripClientProvider = DoubleCheck.provider(WebServicesModule_ProvideUserTripClientFactory.create(builder.webServicesModule, provideBusProvider, provideRestAdapterProvider, provideAccountManagerProvider, provideUserTripRepositoryProvider, provideSavedItineraryRepositoryProvider, provideSavedItineraryClientProvider));
    this.provideUserTripManagerProvider = DoubleCheck.provider(ManagerModule_ProvideUserTripManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideAccountManagerProvider, provideUserTripClientProvider, provideUserTripRepositoryProvider, provideSavedItineraryRepositoryProvider, provideSavedItineraryClientProvider));
    this.provideAbTestRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAbTestRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    // The AB testing client must precede the registration and authentication clients, which both
    // take it.
    this.provideAbTestingClientProvider = DoubleCheck.provider(WebServicesModule_ProvideAbTestingClientFactory.create(builder.webServicesModule, provideRestAdapterProvider, provideAccountManagerProvider, provideAbTestRepositoryProvider));
    this.provideRegistrationClientProvider = DoubleCheck.provider(WebServicesModule_ProvideRegistrationClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider, provideAbTestingClientProvider));
    this.provideAuthenticationClientProvider = DoubleCheck.provider(WebServicesModule_ProvideAuthenticationClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider, provideAbTestingClientProvider));
    this.provideDeviceNotificationTokenClientProvider = DoubleCheck.provider(WebServicesModule_ProvideDeviceNotificationTokenClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider));
    // Follows the report client and report repositories it takes.
    this.provideReportManagerProvider = DoubleCheck.provider(ManagerModule_ProvideReportManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideReportClientProvider, provideReportRepositoryProvider, provideReportTypeRepositoryProvider));
    // Needs the location manager and the user place repository, both assigned earlier.
    this.provideGeofencingManagerProvider = DoubleCheck.provider(ManagerModule_ProvideGeofencingManagerFactory.create(builder.managerModule, provideUserTraceLoggerProvider, provideLocationManagerProvider, provideUserPlaceRepositoryProvider, provideSharedPreferenceRepositoryProvider));
    this.provideFileDownloadManagerProvider = DoubleCheck.provider(WebServicesModule_ProvideFileDownloadManagerFactory.create(builder.webServicesModule, provideAccountManagerProvider));
    this.provideSavedItineraryWeatherAlertClientProvider = DoubleCheck.provider(WebServicesModule_ProvideSavedItineraryWeatherAlertClientFactory.create(builder.webServicesModule, provideBusProvider, provideRestAdapterProvider, provideAccountManagerProvider));
    this.provideShortcutManagerProvider = DoubleCheck.provider(ManagerModule_ProvideShortcutManagerFactory.create(builder.managerModule));
    this.provideReviewClientProvider = DoubleCheck.provider(WebServicesModule_ProvideReviewClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider));
    // The saved itinerary manager takes the saved itinerary client and repository above.
    this.provideSavedItineraryManagerProvider = DoubleCheck.provider(ManagerModule_ProvideSavedItineraryManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideAccountManagerProvider, provideSavedItineraryClientProvider, provideSavedItineraryRepositoryProvider));
    this.provideUserRideRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRideRepositoryFactory.create(builder.repositoryModule, provideSharedPreferenceRepositoryProvider));
    this.provideUserRideClientProvider = DoubleCheck.provider(WebServicesModule_ProvideUserRideClientFactory.create(builder.webServicesModule, provideBusProvider, provideAccountManagerProvider, provideRestAdapterProvider, provideUserRideRepositoryProvider));
    // The user ride manager follows its client and repository on the lines just above.
    this.provideUserRideManagerProvider = DoubleCheck.provider(ManagerModule_ProvideUserRideManagerFactory.create(builder.managerModule, provideSharedPreferenceRepositoryProvider, provideAccountManagerProvider, provideUserRideClientProvider, provideUserRideRepositoryProvider));
    this.provideWeatherClientProvider = DoubleCheck.provider(WebServicesModule_ProvideWeatherClientFactory.create(builder.webServicesModule, provideRestAdapterProvider));
    // These three navigation feedback managers are built here so that initialize2 can pass them to
    // the combined navigation feedback manager.
    this.provideNavigationNotificationManagerProvider = DoubleCheck.provider(ItineraryNavigationModule_ProvideNavigationNotificationManagerFactory.create(builder.itineraryNavigationModule, provideSharedPreferenceRepositoryProvider));
    // The voice guide manager also takes the speecher assigned earlier.
    this.provideNavigationVoiceGuideManagerProvider = DoubleCheck.provider(ItineraryNavigationModule_ProvideNavigationVoiceGuideManagerFactory.create(builder.itineraryNavigationModule, provideSharedPreferenceRepositoryProvider, provideSpeecherProvider));
    this.provideNavigationVibrationManagerProvider = DoubleCheck.provider(ItineraryNavigationModule_ProvideNavigationVibrationManagerFactory.create(builder.itineraryNavigationModule, provideSharedPreferenceRepositoryProvider));
    // The module references are copied onto the component only after the factories above captured
    // builder's modules directly.
    this.webServicesModule = builder.webServicesModule;
    // From this point mainModule is non-null, which injectPoiMapboxMapViewRenderer relies on. The
    // constructor returns only after initialize completes, so no injection can see it unset.
    this.mainModule = builder.mainModule;
    // Needs the ride set repository assigned earlier; initialize2 opens by passing this provider
    // to the ride set manager factory.
    this.provideRideSetClientProvider = DoubleCheck.provider(WebServicesModule_ProvideRideSetClientFactory.create(builder.webServicesModule, provideBusProvider, provideRestAdapterProvider, provideRideSetRepositoryProvider));
  }

  /**
   * Assigns the remaining providers: the ride set, geo agglo and user bike station managers and
   * the navigation feedback managers. It reads modules from builder and otherwise only provider
   * fields that initialize assigned or that this method sets earlier, ending with the navigation
   * feedback manager that combines ten of them.
   */
  @SuppressWarnings("unchecked")
  public final void initialize2(final Builder builder) {
    // Needs the ride set client, which initialize assigns last.
    this.provideRideSetManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideRideSetManagerFactory.create(
                builder.managerModule,
                provideSharedPreferenceRepositoryProvider,
                provideRideSetClientProvider,
                provideRideSetRepositoryProvider));
    // The geo agglo client must come before the manager on the next statement, which captures it.
    this.provideGeoAggloClientProvider =
        DoubleCheck.provider(
            WebServicesModule_ProvideGeoAggloClientFactory.create(
                builder.webServicesModule,
                provideBusProvider,
                provideRestAdapterProvider,
                provideGeoAggloRepositoryProvider));
    // Follows the geo agglo client just above and the repository assigned in initialize.
    this.provideGeoAggloManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideGeoAggloManagerFactory.create(
                builder.managerModule,
                provideSharedPreferenceRepositoryProvider,
                provideGeoAggloClientProvider,
                provideGeoAggloRepositoryProvider));
    // Takes the user bike station client and repository, both assigned in initialize.
    this.provideUserBikeStationManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideUserBikeStationManagerFactory.create(
                builder.managerModule,
                provideAccountManagerProvider,
                provideUserBikeStationClientProvider,
                provideUserBikeStationRepositoryProvider,
                provideSharedPreferenceRepositoryProvider));
    // The popup manager needs only the bus beyond its module.
    this.provideNavigationPopupManagerProvider =
        DoubleCheck.provider(ItineraryNavigationModule_ProvideNavigationPopupManagerFactory.create(
            builder.itineraryNavigationModule, provideBusProvider));
    // The ride step feedback manager also takes the speecher from initialize.
    this.provideNavigationRideStepFeedBackManagerProvider =
        DoubleCheck.provider(
            ItineraryNavigationModule_ProvideNavigationRideStepFeedBackManagerFactory.create(
                builder.itineraryNavigationModule,
                provideSharedPreferenceRepositoryProvider,
                provideBusProvider,
                provideSpeecherProvider));
    // Needs the user trip repository and the POI repository, both from initialize.
    this.provideyNavigationUserPoiAnnotationFeedBackManagerProvider =
        DoubleCheck.provider(
            ItineraryNavigationModule_ProvideyNavigationUserPoiAnnotationFeedBackManagerFactory.create(
                builder.itineraryNavigationModule,
                provideSharedPreferenceRepositoryProvider,
                provideBusProvider,
                provideSpeecherProvider,
                provideUserTripRepositoryProvider,
                providePoiRepositoryProvider));
    // The brightness manager needs preferences and the bus only.
    this.provideNavigationBrighnessManagerProvider =
        DoubleCheck.provider(ItineraryNavigationModule_ProvideNavigationBrighnessManagerFactory.create(
            builder.itineraryNavigationModule, provideSharedPreferenceRepositoryProvider, provideBusProvider));
    // Takes the live tracker manager, which lives in provideActivityTrackerManagerProvider.
    this.provideNavigationWearableManagerProvider =
        DoubleCheck.provider(
            ItineraryNavigationModule_ProvideNavigationWearableManagerFactory.create(
                builder.itineraryNavigationModule,
                provideSharedPreferenceRepositoryProvider,
                provideActivityTrackerManagerProvider));
    // Built on the same cached report client as the live tracker report feedback manager.
    this.provideNavigationReportFeedBackManagerProvider =
        DoubleCheck.provider(ItineraryNavigationModule_ProvideNavigationReportFeedBackManagerFactory.create(
            builder.itineraryNavigationModule,
            provideSharedPreferenceRepositoryProvider,
            provideBusProvider,
            provideReportClientProvider));
    // Must come last: its ten provider arguments include all six assigned above in this method,
    // and any still null here would be captured as null.
    this.provideNavigationFeedBackManagerProvider =
        DoubleCheck.provider(
            ItineraryNavigationModule_ProvideNavigationFeedBackManagerFactory.create(
                builder.itineraryNavigationModule,
                provideNavigationNotificationManagerProvider,
                provideNavigationVoiceGuideManagerProvider,
                provideNavigationVibrationManagerProvider,
                provideNavigationPopupManagerProvider,
                provideNavigationRideStepFeedBackManagerProvider,
                provideyNavigationUserPoiAnnotationFeedBackManagerProvider,
                provideNavigationBrighnessManagerProvider,
                provideNavigationWearableManagerProvider,
                provideNavigationReportFeedBackManagerProvider,
                provideSharedPreferenceRepositoryProvider));
  }

  /**
   * The inject(...) overrides that follow hand their target to the matching injectX helper and
   * drop its return value. The helper sets members in place, so the caller's reference is already
   * filled when the override returns.
   */
  @Override
  public void inject(App extended) {
    injectApp(extended);
  }

  @Override
  public void inject(BaseCardView target) {
    injectBaseCardView(target);
  }

  @Override
  public void inject(BaseFragment target) {
    injectBaseFragment(target);
  }

  @Override
  public void inject(BaseIntentService target) {
    injectBaseIntentService(target);
  }

  @Override
  public void inject(BaseLinearLayout extended) {
    injectBaseLinearLayout(extended);
  }

  @Override
  public void inject(BaseConstraintLayout extended) {
    injectBaseConstraintLayout(extended);
  }

  @Override
  public void inject(BasePreferenceFragment target) {
    injectBasePreferenceFragment(target);
  }

  @Override
  public void inject(BaseReceiver target) {
    injectBaseReceiver(target);
  }

  @Override
  public void inject(BaseRelativeLayout target) {
    injectBaseRelativeLayout(target);
  }

  @Override
  public void inject(BaseService target) {
    injectBaseService(target);
  }

  @Override
  public void inject(AboutFragment target) {
    injectAboutFragment(target);
  }

  @Override
  public void inject(MainActivity target) {
    injectMainActivity(target);
  }

  @Override
  public void inject(ShortcutActionStartLiveTrackerActivity target) {
    injectShortcutActionStartLiveTrackerActivity(target);
  }

  @Override
  public void inject(ShortcutActionStopLiveTrackerActivity target) {
    injectShortcutActionStopLiveTrackerActivity(target);
  }

  @Override
  public void inject(CommunityFragment target) {
    injectCommunityFragment(target);
  }

  @Override
  public void inject(CommunityChallengeDetailsFragment target) {
    injectCommunityChallengeDetailsFragment(target);
  }

  @Override
  public void inject(CommunityGroupDetailsFragment target) {
    injectCommunityGroupDetailsFragment(target);
  }

  @Override
  public void inject(CommunityGroupNewsFragment target) {
    injectCommunityGroupNewsFragment(target);
  }

  @Override
  public void inject(FavoritesFragment target) {
    injectFavoritesFragment(target);
  }

  @Override
  public void inject(SearchAddressPageView target) {
    injectSearchAddressPageView(target);
  }

  @Override
  public void inject(SearchBikeStationPageView target) {
    injectSearchBikeStationPageView(target);
  }

  @Override
  public void inject(SearchRidePageView target) {
    injectSearchRidePageView(target);
  }

  @Override
  public void inject(SearchFragment target) {
    injectSearchFragment(target);
  }

  @Override
  public void inject(SearchRideFragment target) {
    injectSearchRideFragment(target);
  }

  @Override
  public void inject(MapMainFragment target) {
    injectMapMainFragment(target);
  }

  @Override
  public void inject(MapItineraryWaypointsSummaryFragment target) {
    injectMapItineraryWaypointsSummaryFragment(target);
  }

  @Override
  public void inject(MapItineraryWaypointDraggableListView target) {
    injectMapItineraryWaypointDraggableListView(target);
  }

  @Override
  public void inject(MyAccountAuthenticationFragment target) {
    injectMyAccountAuthenticationFragment(target);
  }

  @Override
  public void inject(MyAccountAuthenticationFacebookFragment target) {
    injectMyAccountAuthenticationFacebookFragment(target);
  }

  @Override
  public void inject(MyAccountAuthenticationGoogleFragment target) {
    injectMyAccountAuthenticationGoogleFragment(target);
  }

  @Override
  public void inject(MyAccountAuthenticationAppleFragment target) {
    injectMyAccountAuthenticationAppleFragment(target);
  }

  @Override
  public void inject(ReportCreationFragment target) {
    injectReportCreationFragment(target);
  }

  @Override
  public void inject(PoiListFragment target) {
    injectPoiListFragment(target);
  }

  @Override
  public void inject(PhotoListFragment target) {
    injectPhotoListFragment(target);
  }

  @Override
  public void inject(SearchGeoAddressOnMapFragment target) {
    injectSearchGeoAddressOnMapFragment(target);
  }

  @Override
  public void inject(SettingsDeveloperFragment target) {
    injectSettingsDeveloperFragment(target);
  }

  @Override
  public void inject(SettingsDeveloperDataFragment target) {
    injectSettingsDeveloperDataFragment(target);
  }

  @Override
  public void inject(SettingsDeveloperGeofencingFragment target) {
    injectSettingsDeveloperGeofencingFragment(target);
  }

  @Override
  public void inject(SettingsCrispFragment target) {
    injectSettingsCrispFragment(target);
  }

  @Override
  public void inject(SettingsHelpAndCommentsFragment target) {
    injectSettingsHelpAndCommentsFragment(target);
  }

  @Override
  public void inject(SettingsNavigationFragment target) {
    injectSettingsNavigationFragment(target);
  }

  @Override
  public void inject(SettingsMainFragment target) {
    injectSettingsMainFragment(target);
  }

  @Override
  public void inject(SettingsLicencesFragment target) {
    injectSettingsLicencesFragment(target);
  }

  @Override
  public void inject(SettingsUserProfileFragment target) {
    injectSettingsUserProfileFragment(target);
  }

  @Override
  public void inject(SettingsUserTracePermissionsFragment target) {
    injectSettingsUserTracePermissionsFragment(target);
  }

  @Override
  public void inject(OnboardingItineraryAndNavigationPageFragment target) {
    injectOnboardingItineraryAndNavigationPageFragment(target);
  }

  @Override
  public void inject(OnboardingEmailsIncentivePageFragment target) {
    injectOnboardingEmailsIncentivePageFragment(target);
  }

  @Override
  public void inject(OnboardingEmailsIncentiveFragment target) {
    injectOnboardingEmailsIncentiveFragment(target);
  }

  @Override
  public void inject(OnboardingMainFragment target) {
    injectOnboardingMainFragment(target);
  }

  @Override
  public void inject(OnboardingUserTracePageFragment target) {
    injectOnboardingUserTracePageFragment(target);
  }

  @Override
  public void inject(RequestPermissionsMainFragment target) {
    injectRequestPermissionsMainFragment(target);
  }

  @Override
  public void inject(RequestPermissionPageFragment target) {
    injectRequestPermissionPageFragment(target);
  }

  @Override
  public void inject(StatsFragment target) {
    injectStatsFragment(target);
  }

  @Override
  public void inject(StatsDetailsFragment target) {
    injectStatsDetailsFragment(target);
  }

  @Override
  public void inject(SavedItineraryWeatherAlertsFragment target) {
    injectSavedItineraryWeatherAlertsFragment(target);
  }

  @Override
  public void inject(SplashScreenFragment target) {
    injectSplashScreenFragment(target);
  }

  @Override
  public void inject(CommunityChallengesPageView target) {
    injectCommunityChallengesPageView(target);
  }

  @Override
  public void inject(CommunityGroupPeriodPageView target) {
    injectCommunityGroupPeriodPageView(target);
  }

  @Override
  public void inject(CommunityGroupsPageView target) {
    injectCommunityGroupsPageView(target);
  }

  @Override
  public void inject(CommunityGroupChallengesHorizontalListView target) {
    injectCommunityGroupChallengesHorizontalListView(target);
  }

  @Override
  public void inject(CommunityGroupChallengeCardView target) {
    injectCommunityGroupChallengeCardView(target);
  }

  @Override
  public void inject(CommunityGroupChallengeProgressView target) {
    injectCommunityGroupChallengeProgressView(target);
  }

  @Override
  public void inject(CommunityGroupNewsCardView target) {
    injectCommunityGroupNewsCardView(target);
  }

  @Override
  public void inject(CompassView target) {
    injectCompassView(target);
  }

  @Override
  public void inject(ValueAndUnitStatView target) {
    injectValueAndUnitStatView(target);
  }

  @Override
  public void inject(FavoriteBikeStationsPageView target) {
    injectFavoriteBikeStationsPageView(target);
  }

  @Override
  public void inject(FavoriteItinerariesPageView target) {
    injectFavoriteItinerariesPageView(target);
  }

  @Override
  public void inject(FavoritePlacesPageView target) {
    injectFavoritePlacesPageView(target);
  }

  @Override
  public void inject(ItineraryInstructionCardView target) {
    injectItineraryInstructionCardView(target);
  }

  @Override
  public void inject(LayersCheckbox target) {
    injectLayersCheckbox(target);
  }

  @Override
  public void inject(FavoriteHomeAndWorkView target) {
    injectFavoriteHomeAndWorkView(target);
  }

  @Override
  public void inject(MapLiveTrackerView target) {
    injectMapLiveTrackerView(target);
  }

  @Override
  public void inject(MapLiveTrackerStatsView target) {
    injectMapLiveTrackerStatsView(target);
  }

  @Override
  public void inject(MapBaseDataLoadedView target) {
    injectMapBaseDataLoadedView(target);
  }

  @Override
  public void inject(MapBearingCompassView target) {
    injectMapBearingCompassView(target);
  }

  /**
   * Sets only the bus. GeofenceReceiver and LiveTrackerClickListenerBroadcastReceiver repeat this
   * setter in their own helpers instead of calling this method, so a new BaseReceiver member has
   * to be added to each.
   */
  public final BaseReceiver injectBaseReceiver(BaseReceiver instance) {
    BaseReceiver_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The helpers behind these notification-action overrides set the inherited bus; only the
   * stop-navigation, stop-bike-activity and show-ride-step ones add anything.
   */
  @Override
  public void inject(NotificationActionContinueNavigationUsingNextItineraryIntentService injectable) {
    injectNotificationActionContinueNavigationUsingNextItineraryIntentService(injectable);
  }

  @Override
  public void inject(NotificationActionContinueNavigationUsingNextSectionIntentService injectable) {
    injectNotificationActionContinueNavigationUsingNextSectionIntentService(injectable);
  }

  @Override
  public void inject(NotificationActionStopNavigationIntentService injectable) {
    injectNotificationActionStopNavigationIntentService(injectable);
  }

  @Override
  public void inject(NotificationActionStopBikeActivityIntentService injectable) {
    injectNotificationActionStopBikeActivityIntentService(injectable);
  }

  @Override
  public void inject(NotificationActionShowRideStepIntentService injectable) {
    injectNotificationActionShowRideStepIntentService(injectable);
  }

  /**
   * The bike station, report and token worker helpers set the bus after their worker-specific
   * members; the user trace worker helper sets no bus.
   */
  @Override
  public void inject(UpdateBikeStationsAvailabilitiesWorker injectable) {
    injectUpdateBikeStationsAvailabilitiesWorker(injectable);
  }

  @Override
  public void inject(UploadReportsWorker injectable) {
    injectUploadReportsWorker(injectable);
  }

  @Override
  public void inject(UploadUserTracesWorker injectable) {
    injectUploadUserTracesWorker(injectable);
  }

  @Override
  public void inject(UploadFirebaseTokenWorker injectable) {
    injectUploadFirebaseTokenWorker(injectable);
  }

  /**
   * Adapters have no shared base setters here; each helper sets only the members its own type
   * declares, and some set no bus.
   */
  @Override
  public void inject(BikeStationsSearchAdapter injectable) {
    injectBikeStationsSearchAdapter(injectable);
  }

  @Override
  public void inject(InjectableRetrofitCallback injectable) {
    injectInjectableRetrofitCallback(injectable);
  }

  @Override
  public void inject(GeoAddressSearchFavoriteAdapter injectable) {
    injectGeoAddressSearchFavoriteAdapter(injectable);
  }

  @Override
  public void inject(PhotosAdapter injectable) {
    injectPhotosAdapter(injectable);
  }

  @Override
  public void inject(ReportTypeGridAdapter injectable) {
    injectReportTypeGridAdapter(injectable);
  }

  @Override
  public void inject(ReviewListAdapter injectable) {
    injectReviewListAdapter(injectable);
  }

  @Override
  public void inject(RidesSearchAdapter injectable) {
    injectRidesSearchAdapter(injectable);
  }

  @Override
  public void inject(RideStepAdapter injectable) {
    injectRideStepAdapter(injectable);
  }

  @Override
  public void inject(WaypointsSummaryAdapter injectable) {
    injectWaypointsSummaryAdapter(injectable);
  }

  @Override
  public void inject(SavedUserPlacesSearchAdapter injectable) {
    injectSavedUserPlacesSearchAdapter(injectable);
  }

  @Override
  public void inject(StepsAdapter injectable) {
    injectStepsAdapter(injectable);
  }

  /**
   * Every presenter helper behind these overrides first sets bus and analytics through
   * BaseSlideUpStackItemPresenter_MembersInjector.
   */
  @Override
  public void inject(AddressSlideUpStackItemPresenter injectable) {
    injectAddressSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(BikeParkingSlideUpStackItemPresenter injectable) {
    injectBikeParkingSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(BikeStationSlideUpStackItemPresenter injectable) {
    injectBikeStationSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(ItineraryPreviewSlideUpStackItemPresenter injectable) {
    injectItineraryPreviewSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(ItineraryEditSlideUpStackItemPresenter injectable) {
    injectItineraryEditSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(ItineraryFlyoverSlideUpStackItemPresenter injectable) {
    injectItineraryFlyoverSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(ItinerarySelectionSlideUpStackItemPresenter injectable) {
    injectItinerarySelectionSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(LiveTrackerSlideUpStackItemPresenter injectable) {
    injectLiveTrackerSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(NavigationSlideUpStackItemPresenter injectable) {
    injectNavigationSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(NoneSlideUpStackItemPresenter injectable) {
    injectNoneSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(PoiSlideUpStackItemPresenter injectable) {
    injectPoiSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(ReportSlideUpStackItemPresenter injectable) {
    injectReportSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(ItineraryLoopGenerationSlideUpStackItemPresenter injectable) {
    injectItineraryLoopGenerationSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(RideSetSlideUpStackItemPresenter injectable) {
    injectRideSetSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(RideSetHomeSlideUpStackItemPresenter injectable) {
    injectRideSetHomeSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(RideSetPreviewSlideUpStackItemPresenter injectable) {
    injectRideSetPreviewSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(RideSlideUpStackItemPresenter injectable) {
    injectRideSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(RideHomeSlideUpStackItemPresenter injectable) {
    injectRideHomeSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(UserTripStepSlideUpStackItemPresenter injectable) {
    injectUserTripStepSlideUpStackItemPresenter(injectable);
  }

  @Override
  public void inject(MenuSlideupHomeWorkFavoriteView injectable) {
    injectMenuSlideupHomeWorkFavoriteView(injectable);
  }

  /**
   * Sets eight App members. On the first injection these get() calls are where the preference
   * repository, location manager, account manager, activity recognition manager and remote config
   * manager are first created, along with everything they capture; the order of the calls sets the
   * order of that creation.
   */
  public final App injectApp(App instance) {
    App_MembersInjector.injectNativeConfig(instance, provideNativeConfigProvider.get());
    App_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    App_MembersInjector.injectUserTraceLogger(instance, provideUserTraceLoggerProvider.get());
    App_MembersInjector.injectPrefs(instance, provideSharedPreferenceRepositoryProvider.get());
    App_MembersInjector.injectLocationManager(instance, provideLocationManagerProvider.get());
    App_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    App_MembersInjector.injectActivityRecognitionManager(instance, provideActivityRecognitionManagerProvider.get());
    App_MembersInjector.injectRemoteConfigManager(instance, provideFirebaseRemoteConfigManagerProvider.get());
    return instance;
  }

  /**
   * Card views get only the bus from their base; unlike the layout and fragment bases, no toast
   * manager is set here.
   */
  public final BaseCardView injectBaseCardView(BaseCardView instance) {
    BaseCardView_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Base fragments get the bus and toast manager. The fragment helpers below repeat these two
   * setters inline rather than calling this method, so a new BaseFragment member means editing
   * each such helper.
   */
  public final BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Intent services get only the bus from their base; the notification-action and activity
   * recognition helpers repeat this setter inline.
   */
  public final BaseIntentService injectBaseIntentService(BaseIntentService instance) {
    BaseIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Linear layouts get the bus and toast manager; SlideUpUserTripListView's helper repeats both
   * setters.
   */
  public final BaseLinearLayout injectBaseLinearLayout(BaseLinearLayout instance) {
    BaseLinearLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseLinearLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Constraint-layout types, including the onboarding and permission pages that use this base, get
   * the same two members.
   */
  public final BaseConstraintLayout injectBaseConstraintLayout(BaseConstraintLayout instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Preference screens get the bus and toast manager; each settings helper repeats both setters
   * before its own.
   */
  public final BasePreferenceFragment injectBasePreferenceFragment(BasePreferenceFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Relative layouts, such as MapMainSlidingNavigationView, get the bus and toast manager.
   */
  public final BaseRelativeLayout injectBaseRelativeLayout(BaseRelativeLayout instance) {
    BaseRelativeLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseRelativeLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Services get only the bus; RefreshDataService, SyncUserDataService, LiveTrackerService and
   * NavigationGuideService repeat it inline.
   */
  public final BaseService injectBaseService(BaseService instance) {
    BaseService_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Sets the two BaseFragment members, then analytics. The base setters are repeated here rather
   * than delegated, so this helper does not pick up new base members on its own.
   */
  public final AboutFragment injectAboutFragment(AboutFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    AboutFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Fills 28 members: bus and analytics through BaseActivity, then 26 of MainActivity's own.
   * ridesManager and rideManager both get the one cached RideManager. The toast manager is set on
   * MainActivity's own member, since the BaseActivity setters used here cover only bus and
   * analytics.
   */
  public final MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    MainActivity_MembersInjector.injectPrefs(instance, provideSharedPreferenceRepositoryProvider.get());
    MainActivity_MembersInjector.injectUserTraceLogger(instance, provideUserTraceLoggerProvider.get());
    MainActivity_MembersInjector.injectSpeecher(instance, provideSpeecherProvider.get());
    MainActivity_MembersInjector.injectUserOptionsManager(instance, provideUserOptionsManagerProvider.get());
    MainActivity_MembersInjector.injectActivityRecognitionManager(instance,
        provideActivityRecognitionManagerProvider.get());
    MainActivity_MembersInjector.injectLiveTrackerManager(instance, provideActivityTrackerManagerProvider.get());
    MainActivity_MembersInjector.injectNavigationManager(instance, provideNavigationGuideManagerProvider.get());
    MainActivity_MembersInjector.injectLocationManager(instance, provideLocationManagerProvider.get());
    MainActivity_MembersInjector.injectBssManager(instance, provideBikeStationManagerProvider.get());
    MainActivity_MembersInjector.injectBssRepository(instance, provideBikeStationRepositoryProvider.get());
    MainActivity_MembersInjector.injectRidesManager(instance, provideRideManagerProvider.get());
    MainActivity_MembersInjector.injectRidesRepository(instance, provideRideRepositoryProvider.get());
    MainActivity_MembersInjector.injectParkingManager(instance, provideBikeParkingManagerProvider.get());
    MainActivity_MembersInjector.injectParkingRepository(instance, provideBikeParkingRepositoryProvider.get());
    MainActivity_MembersInjector.injectPoiManager(instance, providePoiManagerProvider.get());
    MainActivity_MembersInjector.injectPoiRepository(instance, providePoiRepositoryProvider.get());
    MainActivity_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    MainActivity_MembersInjector.injectUserTraceRepository(instance, provideUserTraceRepositoryProvider.get());
    MainActivity_MembersInjector.injectUserTraceManager(instance, provideUserTraceManagerProvider.get());
    MainActivity_MembersInjector.injectLocationEventRepository(instance,
        provideLocationEventRepositoryProvider.get());
    MainActivity_MembersInjector.injectRideManager(instance, provideRideManagerProvider.get());
    MainActivity_MembersInjector.injectDeepLinkManager(instance, provideDeepLinkManagerProvider.get());
    MainActivity_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MainActivity_MembersInjector.injectRemoteConfigManager(instance,
        provideFirebaseRemoteConfigManagerProvider.get());
    MainActivity_MembersInjector.injectInAppUpdateManager(instance, provideUpdateManagerProvider.get());
    MainActivity_MembersInjector.injectDeviceBatteryManager(instance, provideDeviceBatteryManagerProvider.get());
    return instance;
  }

  /**
   * Sets BaseActivity's bus and analytics, then the live tracker, location, user trace and
   * activity recognition managers. All four are cached, so the shortcut works on the same managers
   * MainActivity holds.
   */
  public final ShortcutActionStartLiveTrackerActivity injectShortcutActionStartLiveTrackerActivity(
      ShortcutActionStartLiveTrackerActivity instance) {
    BaseActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    ShortcutActionStartLiveTrackerActivity_MembersInjector.injectLiveTrackerManager(instance,
        provideActivityTrackerManagerProvider.get());
    ShortcutActionStartLiveTrackerActivity_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    ShortcutActionStartLiveTrackerActivity_MembersInjector.injectUserTraceManager(instance,
        provideUserTraceManagerProvider.get());
    ShortcutActionStartLiveTrackerActivity_MembersInjector.injectActivityRecognitionManager(instance,
        provideActivityRecognitionManagerProvider.get());
    return instance;
  }

  /**
   * Though a list view, it is filled through BaseFrameLayout setters only, so it receives the bus
   * and toast manager and nothing more.
   */
  public final MapItineraryWaypointDraggableListView injectMapItineraryWaypointDraggableListView(
      MapItineraryWaypointDraggableListView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Sets ten members. The toast manager is written twice, on BaseFragment and on the subclass
   * member, from the same cached provider, so both fields point to one object. The registration
   * and authentication clients were both built with the one cached AB testing client.
   */
  public final MyAccountAuthenticationFragment injectMyAccountAuthenticationFragment(
      MyAccountAuthenticationFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MyAccountAuthenticationFragment_MembersInjector.injectActivityRecognitionManager(
        instance, provideActivityRecognitionManagerProvider.get());
    MyAccountAuthenticationFragment_MembersInjector.injectRegistrationClient(
        instance, provideRegistrationClientProvider.get());
    MyAccountAuthenticationFragment_MembersInjector.injectAuthenticationClient(
        instance, provideAuthenticationClientProvider.get());
    MyAccountAuthenticationFragment_MembersInjector.injectUserClient(
        instance, provideUserClientProvider.get());
    MyAccountAuthenticationFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    MyAccountAuthenticationFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    MyAccountAuthenticationFragment_MembersInjector.injectPushNotificationClient(
        instance, provideDeviceNotificationTokenClientProvider.get());
    MyAccountAuthenticationFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Beyond the base members, Facebook sign-in needs only the authentication client and analytics;
   * the Apple helper below sets the same set.
   */
  public final MyAccountAuthenticationFacebookFragment injectMyAccountAuthenticationFacebookFragment(
      MyAccountAuthenticationFacebookFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MyAccountAuthenticationFacebookFragment_MembersInjector.injectAuthenticationClient(
        instance, provideAuthenticationClientProvider.get());
    MyAccountAuthenticationFacebookFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Same as the Facebook helper plus the cached OkHttpClient, the same client Retrofit is built
   * on.
   */
  public final MyAccountAuthenticationGoogleFragment injectMyAccountAuthenticationGoogleFragment(
      MyAccountAuthenticationGoogleFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MyAccountAuthenticationGoogleFragment_MembersInjector.injectAuthenticationClient(
        instance, provideAuthenticationClientProvider.get());
    MyAccountAuthenticationGoogleFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    MyAccountAuthenticationGoogleFragment_MembersInjector.injectOkHttpClient(
        instance, provideOkHttpClientProvider.get());
    return instance;
  }

  public final MyAccountAuthenticationAppleFragment injectMyAccountAuthenticationAppleFragment(
      MyAccountAuthenticationAppleFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MyAccountAuthenticationAppleFragment_MembersInjector.injectAuthenticationClient(
        instance, provideAuthenticationClientProvider.get());
    MyAccountAuthenticationAppleFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Sets 12 members; the map view is the only one not read from a provider field. The report
   * manager, client, repository and type repository are the cached objects the report manager
   * factory was built with, so the fragment and the manager work on the same instances.
   */
  public final ReportCreationFragment injectReportCreationFragment(ReportCreationFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    ReportCreationFragment_MembersInjector.injectImageLoader(instance, providePicassoProvider.get());
    ReportCreationFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    // The map view comes from getNornetorMapView(), not from a provider field. It is fetched once
    // per injection like the other values.
    ReportCreationFragment_MembersInjector.injectMapView(instance, getNornetorMapView());
    ReportCreationFragment_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    ReportCreationFragment_MembersInjector.injectReportManager(
        instance, provideReportManagerProvider.get());
    ReportCreationFragment_MembersInjector.injectReportRepository(
        instance, provideReportRepositoryProvider.get());
    ReportCreationFragment_MembersInjector.injectReportTypeRepository(
        instance, provideReportTypeRepositoryProvider.get());
    ReportCreationFragment_MembersInjector.injectReportClient(
        instance, provideReportClientProvider.get());
    ReportCreationFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    ReportCreationFragment_MembersInjector.injectReverseGeocodingClient(
        instance, provideReverseGeocodingClientProvider.get());
    return instance;
  }

  /**
   * Beyond the base members, only the location manager and the POI repository, the same repository
   * the POI client and manager captured.
   */
  public final PoiListFragment injectPoiListFragment(PoiListFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    PoiListFragment_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    PoiListFragment_MembersInjector.injectPoiRepository(
        instance, providePoiRepositoryProvider.get());
    return instance;
  }

  /**
   * Beyond the base members, only the location manager.
   */
  public final PhotoListFragment injectPhotoListFragment(PhotoListFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    PhotoListFragment_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    return instance;
  }

  /**
   * Receives the cached OkHttpClient under the member name client, beside the reverse geocoding
   * client. The map view comes from getNornetorMapView() at each injection, and the bike station
   * manager and repository are the ones the manager factory shares.
   */
  public final SearchGeoAddressOnMapFragment injectSearchGeoAddressOnMapFragment(
      SearchGeoAddressOnMapFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    SearchGeoAddressOnMapFragment_MembersInjector.injectClient(
        instance, provideOkHttpClientProvider.get());
    SearchGeoAddressOnMapFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    SearchGeoAddressOnMapFragment_MembersInjector.injectMapView(instance, getNornetorMapView());
    SearchGeoAddressOnMapFragment_MembersInjector.injectReverseGeocodingClient(
        instance, provideReverseGeocodingClientProvider.get());
    SearchGeoAddressOnMapFragment_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    SearchGeoAddressOnMapFragment_MembersInjector.injectBssRepository(
        instance, provideBikeStationRepositoryProvider.get());
    SearchGeoAddressOnMapFragment_MembersInjector.injectBssManager(
        instance, provideBikeStationManagerProvider.get());
    return instance;
  }

  /**
   * Sets 21 members, the largest settings set here. It touches most major managers, so the first
   * injection of this screen can create any of them not yet requested, with everything they
   * capture.
   */
  public final SettingsDeveloperFragment injectSettingsDeveloperFragment(
      SettingsDeveloperFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectSpeecher(instance, provideSpeecherProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectUserTraceLogger(
        instance, provideUserTraceLoggerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectUserClient(
        instance, provideUserClientProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectActivityRecognitionManager(
        instance, provideActivityRecognitionManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectUserTraceRepository(
        instance, provideUserTraceRepositoryProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectLocationEventRepository(
        instance, provideLocationEventRepositoryProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectPoiManager(
        instance, providePoiManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectRideManager(
        instance, provideRideManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectBssManager(
        instance, provideBikeStationManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectParkingManager(
        instance, provideBikeParkingManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectUserPlaceManager(
        instance, provideUserPlaceManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectUserTraceManager(
        instance, provideUserTraceManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectAbTestingRepository(
        instance, provideAbTestRepositoryProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectGeofencingManager(
        instance, provideGeofencingManagerProvider.get());
    SettingsDeveloperFragment_MembersInjector.injectUserTraceInfoRepository(
        instance, provideUserTraceInfoRepositoryProvider.get());
    // Unlike the other map-using screens, this one is given getNornetorNavigationMapView() instead
    // of getNornetorMapView().
    SettingsDeveloperFragment_MembersInjector.injectMapView(instance, getNornetorNavigationMapView());
    return instance;
  }

  /**
   * Beyond the base members, only preferences, the account manager and the report manager.
   */
  public final SettingsDeveloperDataFragment injectSettingsDeveloperDataFragment(
      SettingsDeveloperDataFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    SettingsDeveloperDataFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    SettingsDeveloperDataFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    SettingsDeveloperDataFragment_MembersInjector.injectReportManager(
        instance, provideReportManagerProvider.get());
    return instance;
  }

  /**
   * Unlike the other developer settings screens, it is filled through BaseFragment setters rather
   * than BasePreferenceFragment ones. Its map view comes from getNornetorMapView().
   */
  public final SettingsDeveloperGeofencingFragment injectSettingsDeveloperGeofencingFragment(
      SettingsDeveloperGeofencingFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    SettingsDeveloperGeofencingFragment_MembersInjector.injectMapView(
        instance, getNornetorMapView());
    SettingsDeveloperGeofencingFragment_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    SettingsDeveloperGeofencingFragment_MembersInjector.injectGeofencingManager(
        instance, provideGeofencingManagerProvider.get());
    return instance;
  }

  /**
   * Beyond the base members, only the account manager.
   */
  public final SettingsCrispFragment injectSettingsCrispFragment(SettingsCrispFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    SettingsCrispFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * Sets 14 members, among them NativeConfig, which otherwise only App receives in this class.
   */
  public final SettingsHelpAndCommentsFragment injectSettingsHelpAndCommentsFragment(
      SettingsHelpAndCommentsFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectUserTraceLogger(
        instance, provideUserTraceLoggerProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectUserTraceManager(
        instance, provideUserTraceManagerProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectUserTraceRepository(
        instance, provideUserTraceRepositoryProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectLocationEventRepository(
        instance, provideLocationEventRepositoryProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectUserClient(
        instance, provideUserClientProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectSpeecher(
        instance, provideSpeecherProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectNativeConfig(
        instance, provideNativeConfigProvider.get());
    SettingsHelpAndCommentsFragment_MembersInjector.injectUserTraceInfoRepository(
        instance, provideUserTraceInfoRepositoryProvider.get());
    return instance;
  }

  /**
   * Three layers in order: BasePreferenceFragment, then SettingsBaseUserAccountFragment's account
   * manager and user client, then the screen's own six. Keeping base-to-subclass order means each
   * layer's injector writes only its own members.
   */
  public final SettingsNavigationFragment injectSettingsNavigationFragment(
      SettingsNavigationFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    SettingsBaseUserAccountFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    SettingsBaseUserAccountFragment_MembersInjector.injectUserClient(
        instance, provideUserClientProvider.get());
    SettingsNavigationFragment_MembersInjector.injectUserTraceManager(
        instance, provideUserTraceManagerProvider.get());
    SettingsNavigationFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    SettingsNavigationFragment_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    SettingsNavigationFragment_MembersInjector.injectUserOptionsManager(
        instance, provideUserOptionsManagerProvider.get());
    SettingsNavigationFragment_MembersInjector.injectActivityRecognitionManager(
        instance, provideActivityRecognitionManagerProvider.get());
    SettingsNavigationFragment_MembersInjector.injectSpeecher(
        instance, provideSpeecherProvider.get());
    return instance;
  }

  /**
   * Beyond the base members, the account manager, preferences and the navigation map view from
   * getNornetorNavigationMapView().
   */
  public final SettingsMainFragment injectSettingsMainFragment(SettingsMainFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    SettingsMainFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    SettingsMainFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    SettingsMainFragment_MembersInjector.injectMapView(instance, getNornetorNavigationMapView());
    return instance;
  }

  /**
   * Only the two BasePreferenceFragment members.
   */
  public final SettingsLicencesFragment injectSettingsLicencesFragment(SettingsLicencesFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * The account manager and user client are each set twice, once on
   * SettingsBaseUserAccountFragment's members and once on this screen's own, from the same cached
   * providers, so each pair holds one object.
   */
  public final SettingsUserProfileFragment injectSettingsUserProfileFragment(SettingsUserProfileFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    SettingsBaseUserAccountFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    SettingsBaseUserAccountFragment_MembersInjector.injectUserClient(
        instance, provideUserClientProvider.get());
    SettingsUserProfileFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    SettingsUserProfileFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    SettingsUserProfileFragment_MembersInjector.injectUserOptionsManager(
        instance, provideUserOptionsManagerProvider.get());
    SettingsUserProfileFragment_MembersInjector.injectAuthenticationClient(
        instance, provideAuthenticationClientProvider.get());
    SettingsUserProfileFragment_MembersInjector.injectUserClient(
        instance, provideUserClientProvider.get());
    SettingsUserProfileFragment_MembersInjector.injectUserPlaceRepository(
        instance, provideUserPlaceRepositoryProvider.get());
    SettingsUserProfileFragment_MembersInjector.injectSavedItineraryRepository(
        instance, provideSavedItineraryRepositoryProvider.get());
    SettingsUserProfileFragment_MembersInjector.injectPushNotificationClient(
        instance, provideDeviceNotificationTokenClientProvider.get());
    SettingsUserProfileFragment_MembersInjector.injectImageLoader(
        instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Beyond the base members, only the user trace manager and the activity recognition manager.
   */
  public final SettingsUserTracePermissionsFragment injectSettingsUserTracePermissionsFragment(SettingsUserTracePermissionsFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    SettingsUserTracePermissionsFragment_MembersInjector.injectUserTraceManager(
        instance, provideUserTraceManagerProvider.get());
    SettingsUserTracePermissionsFragment_MembersInjector.injectActivityRecognitionManager(
        instance, provideActivityRecognitionManagerProvider.get());
    return instance;
  }

  /**
   * Named a fragment but filled through BaseConstraintLayout setters, so it receives the bus and
   * toast manager and nothing else.
   */
  public final OnboardingItineraryAndNavigationPageFragment injectOnboardingItineraryAndNavigationPageFragment(OnboardingItineraryAndNavigationPageFragment instance) {
    BaseConstraintLayout_MembersInjector.injectBus(
        instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Also constraint-layout based; adds the account manager and user client.
   */
  public final OnboardingEmailsIncentivePageFragment injectOnboardingEmailsIncentivePageFragment(OnboardingEmailsIncentivePageFragment instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    OnboardingEmailsIncentivePageFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    OnboardingEmailsIncentivePageFragment_MembersInjector.injectUserClient(
        instance, provideUserClientProvider.get());
    return instance;
  }

  /**
   * BaseFragment members plus account manager and preferences, the same set the onboarding main
   * and permissions main fragments receive.
   */
  public final OnboardingEmailsIncentiveFragment injectOnboardingEmailsIncentiveFragment(OnboardingEmailsIncentiveFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    OnboardingEmailsIncentiveFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    OnboardingEmailsIncentiveFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  public final OnboardingMainFragment injectOnboardingMainFragment(OnboardingMainFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    OnboardingMainFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    OnboardingMainFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  /**
   * Constraint-layout based; only analytics beyond the base pair.
   */
  public final OnboardingUserTracePageFragment injectOnboardingUserTracePageFragment(OnboardingUserTracePageFragment instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    OnboardingUserTracePageFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  public final RequestPermissionsMainFragment injectRequestPermissionsMainFragment(RequestPermissionsMainFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    RequestPermissionsMainFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    RequestPermissionsMainFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  /**
   * Like the itinerary and navigation page, it gets only the bus and toast manager.
   */
  public final RequestPermissionPageFragment injectRequestPermissionPageFragment(RequestPermissionPageFragment instance) {
    BaseConstraintLayout_MembersInjector.injectBus(
        instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Sets 13 members; the toast manager is written twice, on BaseFragment and on the fragment's own
   * member, and both hold the same cached object.
   */
  public final StatsFragment injectStatsFragment(StatsFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    StatsFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    StatsFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    StatsFragment_MembersInjector.injectUserTraceLogger(
        instance, provideUserTraceLoggerProvider.get());
    StatsFragment_MembersInjector.injectStatsClient(
        instance, provideStatsClientProvider.get());
    StatsFragment_MembersInjector.injectUserTraceClient(
        instance, provideUserTraceClientProvider.get());
    StatsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    StatsFragment_MembersInjector.injectUserTraceRepository(
        instance, provideUserTraceRepositoryProvider.get());
    StatsFragment_MembersInjector.injectUserTraceManager(
        instance, provideUserTraceManagerProvider.get());
    StatsFragment_MembersInjector.injectActivityRecognitionManager(
        instance, provideActivityRecognitionManagerProvider.get());
    StatsFragment_MembersInjector.injectUserOptionsManager(
        instance, provideUserOptionsManagerProvider.get());
    StatsFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Its map view comes from getNornetorMapView() at each injection. The user trace client is the
   * same one StatsFragment and UploadUserTracesWorker receive.
   */
  public final StatsDetailsFragment injectStatsDetailsFragment(StatsDetailsFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    StatsDetailsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    StatsDetailsFragment_MembersInjector.injectMapView(instance, getNornetorMapView());
    StatsDetailsFragment_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    StatsDetailsFragment_MembersInjector.injectUserTraceClient(
        instance, provideUserTraceClientProvider.get());
    StatsDetailsFragment_MembersInjector.injectFileDownloadManager(
        instance, provideFileDownloadManagerProvider.get());
    StatsDetailsFragment_MembersInjector.injectReverseGeocodingClient(
        instance, provideReverseGeocodingClientProvider.get());
    return instance;
  }

  /**
   * The only reader of the saved itinerary weather alert client in this class.
   */
  public final SavedItineraryWeatherAlertsFragment injectSavedItineraryWeatherAlertsFragment(SavedItineraryWeatherAlertsFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    SavedItineraryWeatherAlertsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    SavedItineraryWeatherAlertsFragment_MembersInjector.injectWeatherAlertClient(
        instance, provideSavedItineraryWeatherAlertClientProvider.get());
    SavedItineraryWeatherAlertsFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * Sets 11 members. The AB testing client captured the AB test repository in initialize, so the
   * splash screen and the client hold the same repository.
   */
  public final SplashScreenFragment injectSplashScreenFragment(SplashScreenFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    SplashScreenFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    SplashScreenFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    SplashScreenFragment_MembersInjector.injectActivityRecognitionManager(
        instance, provideActivityRecognitionManagerProvider.get());
    SplashScreenFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    SplashScreenFragment_MembersInjector.injectAbTestingClient(
        instance, provideAbTestingClientProvider.get());
    SplashScreenFragment_MembersInjector.injectAbTestingRepository(
        instance, provideAbTestRepositoryProvider.get());
    SplashScreenFragment_MembersInjector.injectDeepLinkManager(
        instance, provideDeepLinkManagerProvider.get());
    SplashScreenFragment_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    SplashScreenFragment_MembersInjector.injectShortcutManager(
        instance, provideShortcutManagerProvider.get());
    return instance;
  }

  /**
   * Frame-layout based, like the groups page and the challenge card and progress views; the period
   * page and horizontal list are constraint-layout based. All of them share one cached
   * CommunityManager.
   */
  public final CommunityChallengesPageView injectCommunityChallengesPageView(CommunityChallengesPageView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    CommunityChallengesPageView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    CommunityChallengesPageView_MembersInjector.injectCommunityManager(
        instance, provideCommunityGroupManagerProvider.get());
    return instance;
  }

  /**
   * Constraint-layout based; only the community manager beyond the base pair.
   */
  public final CommunityGroupPeriodPageView injectCommunityGroupPeriodPageView(CommunityGroupPeriodPageView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(
        instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    CommunityGroupPeriodPageView_MembersInjector.injectCommunityManager(
        instance, provideCommunityGroupManagerProvider.get());
    return instance;
  }

  /**
   * Also gets Picasso as imageLoader, unlike the other community views.
   */
  public final CommunityGroupsPageView injectCommunityGroupsPageView(CommunityGroupsPageView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    CommunityGroupsPageView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    CommunityGroupsPageView_MembersInjector.injectImageLoader(
        instance, providePicassoProvider.get());
    CommunityGroupsPageView_MembersInjector.injectCommunityManager(
        instance, provideCommunityGroupManagerProvider.get());
    return instance;
  }

  public final CommunityGroupChallengesHorizontalListView injectCommunityGroupChallengesHorizontalListView(CommunityGroupChallengesHorizontalListView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(
        instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    CommunityGroupChallengesHorizontalListView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    CommunityGroupChallengesHorizontalListView_MembersInjector.injectCommunityManager(
        instance, provideCommunityGroupManagerProvider.get());
    return instance;
  }

  public final CommunityGroupChallengeCardView injectCommunityGroupChallengeCardView(CommunityGroupChallengeCardView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    CommunityGroupChallengeCardView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    CommunityGroupChallengeCardView_MembersInjector.injectCommunityManager(
        instance, provideCommunityGroupManagerProvider.get());
    return instance;
  }

  public final CommunityGroupChallengeProgressView injectCommunityGroupChallengeProgressView(CommunityGroupChallengeProgressView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    CommunityGroupChallengeProgressView_MembersInjector.injectCommunityManager(
        instance, provideCommunityGroupManagerProvider.get());
    return instance;
  }

  /**
   * The itineraryCalculator member receives the ItineraryClient. The saved itinerary repository is
   * the same one the saved itinerary client was built with.
   */
  public final MapItinerarySummaryView injectMapItinerarySummaryView(
      MapItinerarySummaryView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapItinerarySummaryView_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    MapItinerarySummaryView_MembersInjector.injectItineraryCalculator(
        instance, provideItineraryClientProvider.get());
    MapItinerarySummaryView_MembersInjector.injectSavedItineraryRepository(
        instance, provideSavedItineraryRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the two BaseFrameLayout members; the profile and edit summary views below get the same.
   */
  public final MapItinerarySummaryProfileListView injectMapItinerarySummaryProfileListView(
      MapItinerarySummaryProfileListView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  public final MapItinerarySummaryProfileView injectMapItinerarySummaryProfileView(
      MapItinerarySummaryProfileView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  public final MapItineraryEditSummaryView injectMapItineraryEditSummaryView(
      MapItineraryEditSummaryView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Gets the ItineraryClient as itineraryCalculator, plus analytics.
   */
  public final MapItineraryWaypointsSummaryView injectMapItineraryWaypointsSummaryView(
      MapItineraryWaypointsSummaryView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapItineraryWaypointsSummaryView_MembersInjector.injectItineraryCalculator(
        instance, provideItineraryClientProvider.get());
    MapItineraryWaypointsSummaryView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Gets the navigation manager, account manager, report type repository and location manager
   * beyond the base pair.
   */
  public final MapItineraryPreviewView injectMapItineraryPreviewView(
      MapItineraryPreviewView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapItineraryPreviewView_MembersInjector.injectNavigationManager(
        instance, provideNavigationGuideManagerProvider.get());
    MapItineraryPreviewView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    MapItineraryPreviewView_MembersInjector.injectReportTypeRepository(
        instance, provideReportTypeRepositoryProvider.get());
    MapItineraryPreviewView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    return instance;
  }

  /**
   * Gets analytics and the ItineraryClient as itineraryCalculator.
   */
  public final MapItineraryLoopGenerationSummaryView injectMapItineraryLoopGenerationSummaryView(
      MapItineraryLoopGenerationSummaryView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapItineraryLoopGenerationSummaryView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    MapItineraryLoopGenerationSummaryView_MembersInjector.injectItineraryCalculator(
        instance, provideItineraryClientProvider.get());
    return instance;
  }

  /**
   * Sets 14 members; the toast manager is written twice, on the base and on the view's own member,
   * from one cached provider.
   */
  public final MapMainSlidingReportView injectMapMainSlidingReportView(
      MapMainSlidingReportView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingReportView_MembersInjector.injectReverseGeocodingClient(
        instance, provideReverseGeocodingClientProvider.get());
    MapMainSlidingReportView_MembersInjector.injectItineraryClient(
        instance, provideItineraryClientProvider.get());
    MapMainSlidingReportView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    MapMainSlidingReportView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    MapMainSlidingReportView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    MapMainSlidingReportView_MembersInjector.injectReviewClient(
        instance, provideReviewClientProvider.get());
    MapMainSlidingReportView_MembersInjector.injectReportTypeRepository(
        instance, provideReportTypeRepositoryProvider.get());
    MapMainSlidingReportView_MembersInjector.injectImageLoader(
        instance, providePicassoProvider.get());
    MapMainSlidingReportView_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    MapMainSlidingReportView_MembersInjector.injectReportSourceRepository(
        instance, provideReportSourceRepositoryProvider.get());
    MapMainSlidingReportView_MembersInjector.injectReportClient(
        instance, provideReportClientProvider.get());
    MapMainSlidingReportView_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  /**
   * The saved itinerary client, manager and repository it receives are cached; the manager was
   * built from that client and repository, so all three refer to the same data objects.
   */
  public final MapMainSlidingItineraryView injectMapMainSlidingItineraryView(
      MapMainSlidingItineraryView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingItineraryView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    MapMainSlidingItineraryView_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    MapMainSlidingItineraryView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    MapMainSlidingItineraryView_MembersInjector.injectSavedItineraryClient(
        instance, provideSavedItineraryClientProvider.get());
    MapMainSlidingItineraryView_MembersInjector.injectSavedItineraryManager(
        instance, provideSavedItineraryManagerProvider.get());
    MapMainSlidingItineraryView_MembersInjector.injectSavedItineraryRepository(
        instance, provideSavedItineraryRepositoryProvider.get());
    MapMainSlidingItineraryView_MembersInjector.injectItineraryFeedbackClient(
        instance, provideItineraryFeedbackClientProvider.get());
    MapMainSlidingItineraryView_MembersInjector.injectFileDownloadManager(
        instance, provideFileDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Only analytics beyond the base pair.
   */
  public final MapMainSlidingItineraryEditView injectMapMainSlidingItineraryEditView(
      MapMainSlidingItineraryEditView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingItineraryEditView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Relative-layout based, unlike the other sliding views. The toast manager is written twice, on
   * the base and on the view's own member.
   */
  public final MapMainSlidingNavigationView injectMapMainSlidingNavigationView(
      MapMainSlidingNavigationView instance) {
    BaseRelativeLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseRelativeLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    MapMainSlidingNavigationView_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    MapMainSlidingNavigationView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    MapMainSlidingNavigationView_MembersInjector.injectUserOptionsManager(
        instance, provideUserOptionsManagerProvider.get());
    MapMainSlidingNavigationView_MembersInjector.injectNavigationManager(
        instance, provideNavigationGuideManagerProvider.get());
    MapMainSlidingNavigationView_MembersInjector.injectItineraryFeedbackClient(
        instance, provideItineraryFeedbackClientProvider.get());
    MapMainSlidingNavigationView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    MapMainSlidingNavigationView_MembersInjector.injectSpeecher(
        instance, provideSpeecherProvider.get());
    MapMainSlidingNavigationView_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Receives all three POI repositories, the same ones the POI client and manager captured.
   */
  public final MapMainSlidingPoiView injectMapMainSlidingPoiView(MapMainSlidingPoiView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingPoiView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    MapMainSlidingPoiView_MembersInjector.injectPoiCategoryRepository(
        instance, providePoiCategoryRepositoryProvider.get());
    MapMainSlidingPoiView_MembersInjector.injectPoiLabelRepository(
        instance, providePoiLabelRepositoryProvider.get());
    MapMainSlidingPoiView_MembersInjector.injectPoiRepository(
        instance, providePoiRepositoryProvider.get());
    MapMainSlidingPoiView_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Constraint-layout based; its parking repository is the cached BikeParkingRepository shared
   * with the parking client and manager.
   */
  public final MapMainSlidingParkingView injectMapMainSlidingParkingView(
      MapMainSlidingParkingView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    MapMainSlidingParkingView_MembersInjector.injectReverseGeocodingClient(
        instance, provideReverseGeocodingClientProvider.get());
    MapMainSlidingParkingView_MembersInjector.injectParkingRepository(
        instance, provideBikeParkingRepositoryProvider.get());
    MapMainSlidingParkingView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    MapMainSlidingParkingView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Sets 22 members, the largest view set here; the toast manager is written twice. First
   * injection can create the ride, POI, ride set and user ride objects if nothing requested them
   * earlier.
   */
  public final MapMainSlidingRideView injectMapMainSlidingRideView(MapMainSlidingRideView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingRideView_MembersInjector.injectItineraryRequestHistoryRepository(
        instance, provideItineraryRequestHistoryRepositoryProvider.get());
    MapMainSlidingRideView_MembersInjector.injectImageLoader(
        instance, providePicassoProvider.get());
    MapMainSlidingRideView_MembersInjector.injectItineraryClient(
        instance, provideItineraryClientProvider.get());
    MapMainSlidingRideView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    MapMainSlidingRideView_MembersInjector.injectRideRepository(
        instance, provideRideRepositoryProvider.get());
    MapMainSlidingRideView_MembersInjector.injectRideThemeRepository(
        instance, provideRideThemeRepositoryProvider.get());
    MapMainSlidingRideView_MembersInjector.injectPoiManager(
        instance, providePoiManagerProvider.get());
    MapMainSlidingRideView_MembersInjector.injectPoiCategoryRepository(
        instance, providePoiCategoryRepositoryProvider.get());
    MapMainSlidingRideView_MembersInjector.injectPoiRepository(
        instance, providePoiRepositoryProvider.get());
    MapMainSlidingRideView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    MapMainSlidingRideView_MembersInjector.injectRideSetRepository(
        instance, provideRideSetRepositoryProvider.get());
    MapMainSlidingRideView_MembersInjector.injectSavedItineraryRepository(
        instance, provideSavedItineraryRepositoryProvider.get());
    MapMainSlidingRideView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    MapMainSlidingRideView_MembersInjector.injectNavigationManager(
        instance, provideNavigationGuideManagerProvider.get());
    MapMainSlidingRideView_MembersInjector.injectNavigationRequestManager(
        instance, provideNavigationRequestManagerProvider.get());
    MapMainSlidingRideView_MembersInjector.injectRideClient(
        instance, provideRideClientProvider.get());
    MapMainSlidingRideView_MembersInjector.injectUserRideClient(
        instance, provideUserRideClientProvider.get());
    MapMainSlidingRideView_MembersInjector.injectUserRideManager(
        instance, provideUserRideManagerProvider.get());
    MapMainSlidingRideView_MembersInjector.injectUserRideRepository(
        instance, provideUserRideRepositoryProvider.get());
    MapMainSlidingRideView_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * The ride manager, client and repository it receives are the cached ones; the manager factory
   * captured that same client and repository.
   */
  public final MapMainSlidingRideHomeView injectMapMainSlidingRideHomeView(
      MapMainSlidingRideHomeView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingRideHomeView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    MapMainSlidingRideHomeView_MembersInjector.injectRideRepository(
        instance, provideRideRepositoryProvider.get());
    MapMainSlidingRideHomeView_MembersInjector.injectRideManager(
        instance, provideRideManagerProvider.get());
    MapMainSlidingRideHomeView_MembersInjector.injectRideClient(
        instance, provideRideClientProvider.get());
    MapMainSlidingRideHomeView_MembersInjector.injectUserRideRepository(
        instance, provideUserRideRepositoryProvider.get());
    // The map view is the only dependency not taken from a provider field. It comes from
    // getNornetorNavigationMapView(), which is called again on every injection of this view.
    MapMainSlidingRideHomeView_MembersInjector.injectMapView(
        instance, getNornetorNavigationMapView());
    return instance;
  }

  /**
   * Only analytics and the ride repository beyond the base pair.
   */
  public final MapMainSlidingRideSetView injectMapMainSlidingRideSetView(
      MapMainSlidingRideSetView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingRideSetView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    MapMainSlidingRideSetView_MembersInjector.injectRideRepository(
        instance, provideRideRepositoryProvider.get());
    return instance;
  }

  /**
   * Gets the location manager, ride set repository and user trip repository.
   */
  public final MapMainSlidingRideSetHomeView injectMapMainSlidingRideSetHomeView(
      MapMainSlidingRideSetHomeView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingRideSetHomeView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    MapMainSlidingRideSetHomeView_MembersInjector.injectRideSetRepository(instance,
        provideRideSetRepositoryProvider.get());
    MapMainSlidingRideSetHomeView_MembersInjector.injectUserTripRepository(instance,
        provideUserTripRepositoryProvider.get());
    return instance;
  }

  /**
   * Gets both user bike station objects and the bike station provider repository alongside the
   * bike station client.
   */
  public final MapMainSlidingBikeStationView injectMapMainSlidingBikeStationView(
      MapMainSlidingBikeStationView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingBikeStationView_MembersInjector.injectAccountManager(instance,
        provideAccountManagerProvider.get());
    MapMainSlidingBikeStationView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    MapMainSlidingBikeStationView_MembersInjector.injectUserBikeStationRepository(instance,
        provideUserBikeStationRepositoryProvider.get());
    MapMainSlidingBikeStationView_MembersInjector.injectUserBikeStationClient(instance,
        provideUserBikeStationClientProvider.get());
    MapMainSlidingBikeStationView_MembersInjector.injectBssProviderRepository(instance,
        provideBikeStationProviderRepositoryProvider.get());
    MapMainSlidingBikeStationView_MembersInjector.injectBikeStationClient(instance,
        provideBssClientProvider.get());
    MapMainSlidingBikeStationView_MembersInjector.injectAnalytics(instance,
        provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * The toast manager is written twice, on the base and on the view's own member, from one cached
   * provider.
   */
  public final MapMainSlidingFlyoverView injectMapMainSlidingFlyoverView(
      MapMainSlidingFlyoverView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingFlyoverView_MembersInjector.injectItineraryRequestHistoryRepository(instance,
        provideItineraryRequestHistoryRepositoryProvider.get());
    MapMainSlidingFlyoverView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    MapMainSlidingFlyoverView_MembersInjector.injectAccountManager(instance,
        provideAccountManagerProvider.get());
    MapMainSlidingFlyoverView_MembersInjector.injectAnalytics(instance,
        provideAnalyticsProvider.get());
    MapMainSlidingFlyoverView_MembersInjector.injectItineraryClient(instance,
        provideItineraryClientProvider.get());
    MapMainSlidingFlyoverView_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    return instance;
  }

  /**
   * The toast manager is written twice here as well; both fields hold the same object.
   */
  public final MapMainSlidingUserTripStepView injectMapMainSlidingUserTripStepView(
      MapMainSlidingUserTripStepView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapMainSlidingUserTripStepView_MembersInjector.injectNavigationRequestManager(instance,
        provideNavigationRequestManagerProvider.get());
    MapMainSlidingUserTripStepView_MembersInjector.injectAccountManager(instance,
        provideAccountManagerProvider.get());
    MapMainSlidingUserTripStepView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    MapMainSlidingUserTripStepView_MembersInjector.injectSavedItineraryRepository(instance,
        provideSavedItineraryRepositoryProvider.get());
    MapMainSlidingUserTripStepView_MembersInjector.injectItineraryClient(instance,
        provideItineraryClientProvider.get());
    MapMainSlidingUserTripStepView_MembersInjector.injectUserTripRepository(instance,
        provideUserTripRepositoryProvider.get());
    MapMainSlidingUserTripStepView_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Sets 11 members. The saved itinerary manager, repository and client it receives are the same
   * cached objects, and the weather client is read here only.
   */
  public final MapWeatherView injectMapWeatherView(MapWeatherView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    MapWeatherView_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    MapWeatherView_MembersInjector.injectPrefs(instance,
        provideSharedPreferenceRepositoryProvider.get());
    MapWeatherView_MembersInjector.injectSavedItineraryManager(instance,
        provideSavedItineraryManagerProvider.get());
    MapWeatherView_MembersInjector.injectSavedItineraryRepository(instance,
        provideSavedItineraryRepositoryProvider.get());
    MapWeatherView_MembersInjector.injectWeatherClient(instance,
        provideWeatherClientProvider.get());
    MapWeatherView_MembersInjector.injectAccountManager(instance,
        provideAccountManagerProvider.get());
    MapWeatherView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    MapWeatherView_MembersInjector.injectSavedItineraryClient(instance,
        provideSavedItineraryClientProvider.get());
    MapWeatherView_MembersInjector.injectRemoteConfigManager(instance,
        provideFirebaseRemoteConfigManagerProvider.get());
    return instance;
  }

  /**
   * Gets the activity recognition, user trace and location managers beyond the base pair.
   */
  public final MapToolsView injectMapToolsView(MapToolsView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapToolsView_MembersInjector.injectActivityRecognitionManager(instance,
        provideActivityRecognitionManagerProvider.get());
    MapToolsView_MembersInjector.injectUserTraceManager(instance,
        provideUserTraceManagerProvider.get());
    MapToolsView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    return instance;
  }

  /**
   * Gets preferences and the location, live tracker and activity recognition managers.
   */
  public final MapLiveTrackerToolsView injectMapLiveTrackerToolsView(
      MapLiveTrackerToolsView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapLiveTrackerToolsView_MembersInjector.injectPrefs(instance,
        provideSharedPreferenceRepositoryProvider.get());
    MapLiveTrackerToolsView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    MapLiveTrackerToolsView_MembersInjector.injectLiveTrackerManager(instance,
        provideActivityTrackerManagerProvider.get());
    MapLiveTrackerToolsView_MembersInjector.injectActivityRecognitionManager(instance,
        provideActivityRecognitionManagerProvider.get());
    return instance;
  }

  /**
   * Constraint-layout based; gets the review client, account manager, report type repository and
   * location manager.
   */
  public final MapReportFeedbackView injectMapReportFeedbackView(MapReportFeedbackView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    MapReportFeedbackView_MembersInjector.injectReviewClient(instance,
        provideReviewClientProvider.get());
    MapReportFeedbackView_MembersInjector.injectAccountManager(instance,
        provideAccountManagerProvider.get());
    MapReportFeedbackView_MembersInjector.injectReportTypeRepository(instance,
        provideReportTypeRepositoryProvider.get());
    MapReportFeedbackView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    return instance;
  }

  /**
   * Receives the notification, voice and vibration feedback managers directly; they are the same
   * objects combined in the navigation feedback manager.
   */
  public final MapNavigationFullscreenView injectMapNavigationFullscreenView(
      MapNavigationFullscreenView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    MapNavigationFullscreenView_MembersInjector.injectNotificationFeedBackManager(instance,
        provideNavigationNotificationManagerProvider.get());
    MapNavigationFullscreenView_MembersInjector.injectVoiceFeedBackManager(instance,
        provideNavigationVoiceGuideManagerProvider.get());
    MapNavigationFullscreenView_MembersInjector.injectVibrationFeedBackManager(instance,
        provideNavigationVibrationManagerProvider.get());
    MapNavigationFullscreenView_MembersInjector.injectNavigationManager(instance,
        provideNavigationGuideManagerProvider.get());
    MapNavigationFullscreenView_MembersInjector.injectPrefs(instance,
        provideSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the two BaseFrameLayout members.
   */
  public final MapNavigationFullscreenCompassView injectMapNavigationFullscreenCompassView(
      MapNavigationFullscreenCompassView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Gets the speecher, user options manager and analytics.
   */
  public final MapNavigationVoiceGuideView injectMapNavigationVoiceGuideView(
      MapNavigationVoiceGuideView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    MapNavigationVoiceGuideView_MembersInjector.injectSpeecher(instance,
        provideSpeecherProvider.get());
    MapNavigationVoiceGuideView_MembersInjector.injectUserOptionsManager(instance,
        provideUserOptionsManagerProvider.get());
    MapNavigationVoiceGuideView_MembersInjector.injectAnalytics(instance,
        provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Gets analytics and preferences beyond the base pair.
   */
  public final MapNavigationFullscreenSwitchView injectMapNavigationFullscreenSwitchView(
      MapNavigationFullscreenSwitchView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    MapNavigationFullscreenSwitchView_MembersInjector.injectAnalytics(instance,
        provideAnalyticsProvider.get());
    MapNavigationFullscreenSwitchView_MembersInjector.injectPrefs(instance,
        provideSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  /**
   * Constraint-layout based; only the base pair.
   */
  public final MapNavigationFullscreenTextualView injectMapNavigationFullscreenTextualView(
      MapNavigationFullscreenTextualView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Gets the location, navigation and navigation request managers plus analytics.
   */
  public final MapNavigationInstructionsView injectMapNavigationInstructionsView(
      MapNavigationInstructionsView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    MapNavigationInstructionsView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    MapNavigationInstructionsView_MembersInjector.injectNavigationManager(instance,
        provideNavigationGuideManagerProvider.get());
    MapNavigationInstructionsView_MembersInjector.injectNavigationRequestManager(instance,
        provideNavigationRequestManagerProvider.get());
    MapNavigationInstructionsView_MembersInjector.injectAnalytics(instance,
        provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Only the two BaseFrameLayout members.
   */
  public final MapNavigationInstructionsPageView injectMapNavigationInstructionsPageView(
      MapNavigationInstructionsPageView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Only the navigation manager beyond the base pair.
   */
  public final MapNavigationNextInstructionView injectMapNavigationNextInstructionView(
      MapNavigationNextInstructionView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    MapNavigationNextInstructionView_MembersInjector.injectNavigationManager(instance,
        provideNavigationGuideManagerProvider.get());
    return instance;
  }

  /**
   * Only the location manager beyond the base pair.
   */
  public final MapNavigationSpeedView injectMapNavigationSpeedView(MapNavigationSpeedView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    MapNavigationSpeedView_MembersInjector.injectLocationManager(instance,
        provideLocationManagerProvider.get());
    return instance;
  }

  /**
   * Gets preferences and the location, navigation and live tracker managers.
   */
  public final MapNavigationToolsView injectMapNavigationToolsView(MapNavigationToolsView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    MapNavigationToolsView_MembersInjector.injectPrefs(instance,
        provideSharedPreferenceRepositoryProvider.get());
    MapNavigationToolsView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    MapNavigationToolsView_MembersInjector.injectNavigationManager(instance,
        provideNavigationGuideManagerProvider.get());
    MapNavigationToolsView_MembersInjector.injectLiveTrackerManager(instance,
        provideActivityTrackerManagerProvider.get());
    return instance;
  }

  /**
   * Like the tools view, plus the navigation request manager.
   */
  public final MapNavigationDemoToolsView injectMapNavigationDemoToolsView(
      MapNavigationDemoToolsView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance,
        provideToastManagerProvider.get());
    MapNavigationDemoToolsView_MembersInjector.injectPrefs(instance,
        provideSharedPreferenceRepositoryProvider.get());
    MapNavigationDemoToolsView_MembersInjector.injectGeoLocationManager(instance,
        provideLocationManagerProvider.get());
    MapNavigationDemoToolsView_MembersInjector.injectNavigationManager(instance,
        provideNavigationGuideManagerProvider.get());
    MapNavigationDemoToolsView_MembersInjector.injectNavigationRequestManager(instance,
        provideNavigationRequestManagerProvider.get());
    MapNavigationDemoToolsView_MembersInjector.injectLiveTrackerManager(instance,
        provideActivityTrackerManagerProvider.get());
    return instance;
  }

  /**
   * The slide-up list and value views below get only the two base members, frame-layout based
   * except the user trip list.
   */
  public final SlideUpRideStepListView injectSlideUpRideStepListView(SlideUpRideStepListView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  public final SlideUpRideListView injectSlideUpRideListView(SlideUpRideListView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  public final SlideUpRideSetListView injectSlideUpRideSetListView(SlideUpRideSetListView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Linear-layout based, so it uses the BaseLinearLayout setters.
   */
  public final SlideUpUserTripListView injectSlideUpUserTripListView(SlideUpUserTripListView instance) {
    BaseLinearLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseLinearLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * The toast manager is written twice, on the base and on the view's own member, from one cached
   * provider.
   */
  public final SlideUpSecondaryInformationListView injectSlideUpSecondaryInformationListView(
      SlideUpSecondaryInformationListView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    SlideUpSecondaryInformationListView_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  public final SlideUpThreeValuesView injectSlideUpThreeValuesView(SlideUpThreeValuesView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  public final SlideUpThreeValuesCardView injectSlideUpThreeValuesCardView(
      SlideUpThreeValuesCardView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  public final SlideUpTwoValuesView injectSlideUpTwoValuesView(SlideUpTwoValuesView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  public final SlideUpTwoValuesCardView injectSlideUpTwoValuesCardView(
      SlideUpTwoValuesCardView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  public final SlideUpReviewListView injectSlideUpReviewListView(SlideUpReviewListView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Card-view based, so no toast manager; adds only the location manager.
   */
  public final UserTripCardView injectUserTripCardView(UserTripCardView instance) {
    BaseCardView_MembersInjector.injectBus(instance, provideBusProvider.get());
    UserTripCardView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    return instance;
  }

  /**
   * Sets 11 members. locationManager and geoLocationManager both read
   * provideLocationManagerProvider, so they hold one object. The OkHttp builder comes from
   * getBuilder() at each injection instead of provideOkHttpClientBuilderProvider.
   */
  public final MapboxMapView injectMapboxMapView(MapboxMapView instance) {
    MapboxMapView_MembersInjector.injectBus(instance, provideBusProvider.get());
    MapboxMapView_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    MapboxMapView_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    MapboxMapView_MembersInjector.injectOkHttpClientBuilder(instance, getBuilder());
    MapboxMapView_MembersInjector.injectNavigationManager(
        instance, provideNavigationGuideManagerProvider.get());
    MapboxMapView_MembersInjector.injectRideRepository(
        instance, provideRideRepositoryProvider.get());
    MapboxMapView_MembersInjector.injectRemoteConfigManager(
        instance, provideFirebaseRemoteConfigManagerProvider.get());
    MapboxMapView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    MapboxMapView_MembersInjector.injectLiveTrackerManager(
        instance, provideActivityTrackerManagerProvider.get());
    MapboxMapView_MembersInjector.injectBikeParkingManager(
        instance, provideBikeParkingManagerProvider.get());
    MapboxMapView_MembersInjector.injectRideManager(instance, provideRideManagerProvider.get());
    return instance;
  }

  /**
   * Repeats every MapboxMapView setter, then sets its own navigationManager from the same cached
   * provider, so both fields hold one NavigationManager. A member added to MapboxMapView must be
   * added to both helpers.
   */
  public final MapboxNavigationMapView injectMapboxNavigationMapView(MapboxNavigationMapView instance) {
    MapboxMapView_MembersInjector.injectBus(instance, provideBusProvider.get());
    MapboxMapView_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    MapboxMapView_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    MapboxMapView_MembersInjector.injectOkHttpClientBuilder(instance, getBuilder());
    MapboxMapView_MembersInjector.injectNavigationManager(
        instance, provideNavigationGuideManagerProvider.get());
    MapboxMapView_MembersInjector.injectRideRepository(
        instance, provideRideRepositoryProvider.get());
    MapboxMapView_MembersInjector.injectRemoteConfigManager(
        instance, provideFirebaseRemoteConfigManagerProvider.get());
    MapboxMapView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    MapboxMapView_MembersInjector.injectLiveTrackerManager(
        instance, provideActivityTrackerManagerProvider.get());
    MapboxMapView_MembersInjector.injectBikeParkingManager(
        instance, provideBikeParkingManagerProvider.get());
    MapboxMapView_MembersInjector.injectRideManager(instance, provideRideManagerProvider.get());
    MapboxNavigationMapView_MembersInjector.injectNavigationManager(
        instance, provideNavigationGuideManagerProvider.get());
    return instance;
  }

  /**
   * Only the location manager; no bus.
   */
  public final MapboxLocationLayer injectMapboxLocationLayer(MapboxLocationLayer instance) {
    MapboxLocationLayer_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    return instance;
  }

  /**
   * Only preferences; no bus.
   */
  public final DevToolsMapboxMapViewRenderer injectDevToolsMapboxMapViewRenderer(
      DevToolsMapboxMapViewRenderer instance) {
    DevToolsMapboxMapViewRenderer_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  /**
   * The bike parking manager and repository are the cached ones the manager factory captured.
   */
  public final BikeParkingMapboxMapViewRenderer injectBikeParkingMapboxMapViewRenderer(
      BikeParkingMapboxMapViewRenderer instance) {
    BikeParkingMapboxMapViewRenderer_MembersInjector.injectBus(instance, provideBusProvider.get());
    BikeParkingMapboxMapViewRenderer_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    BikeParkingMapboxMapViewRenderer_MembersInjector.injectBikeParkingManager(
        instance, provideBikeParkingManagerProvider.get());
    BikeParkingMapboxMapViewRenderer_MembersInjector.injectBikeParkingRepository(
        instance, provideBikeParkingRepositoryProvider.get());
    return instance;
  }

  /**
   * The bike station manager and repository match those the manager factory captured.
   */
  public final BikeStationMapboxMapViewRenderer injectBikeStationMapboxMapViewRenderer(
      BikeStationMapboxMapViewRenderer instance) {
    BikeStationMapboxMapViewRenderer_MembersInjector.injectBus(instance, provideBusProvider.get());
    BikeStationMapboxMapViewRenderer_MembersInjector.injectBikeStationManager(
        instance, provideBikeStationManagerProvider.get());
    BikeStationMapboxMapViewRenderer_MembersInjector.injectBikeStationRepository(
        instance, provideBikeStationRepositoryProvider.get());
    return instance;
  }

  /**
   * Gets the bus, analytics and the geo agglo repository.
   */
  public final GeoAggloMapboxMapViewRenderer injectGeoAggloMapboxMapViewRenderer(
      GeoAggloMapboxMapViewRenderer instance) {
    GeoAggloMapboxMapViewRenderer_MembersInjector.injectBus(instance, provideBusProvider.get());
    GeoAggloMapboxMapViewRenderer_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    GeoAggloMapboxMapViewRenderer_MembersInjector.injectGeoAggloRepository(
        instance, provideGeoAggloRepositoryProvider.get());
    return instance;
  }

  /**
   * Gets the bus and the bike station repository only.
   */
  public final ItineraryMapboxMapViewRenderer injectItineraryMapboxMapViewRenderer(
      ItineraryMapboxMapViewRenderer instance) {
    ItineraryMapboxMapViewRenderer_MembersInjector.injectBus(instance, provideBusProvider.get());
    ItineraryMapboxMapViewRenderer_MembersInjector.injectBikeStationRepository(
        instance, provideBikeStationRepositoryProvider.get());
    return instance;
  }

  /**
   * The executor comes from proxyProvideExecutor(mainModule), a direct module call at each
   * injection, not through provideExecutorProvider. It needs mainModule, which initialize sets. It
   * is set first, so if a later get() throws, the executor is already in place.
   */
  public final PoiMapboxMapViewRenderer injectPoiMapboxMapViewRenderer(
      PoiMapboxMapViewRenderer instance) {
    PoiMapboxMapViewRenderer_MembersInjector.injectThreadExecutor(
        instance, MainModule_ProvideExecutorFactory.proxyProvideExecutor(mainModule));
    PoiMapboxMapViewRenderer_MembersInjector.injectBus(instance, provideBusProvider.get());
    PoiMapboxMapViewRenderer_MembersInjector.injectPoiRepository(
        instance, providePoiRepositoryProvider.get());
    PoiMapboxMapViewRenderer_MembersInjector.injectPoiManager(
        instance, providePoiManagerProvider.get());
    PoiMapboxMapViewRenderer_MembersInjector.injectPoiCategoryRepository(
        instance, providePoiCategoryRepositoryProvider.get());
    return instance;
  }

  /**
   * The report client, manager and repositories are the cached objects the report manager was
   * built with.
   */
  public final ReportMapboxMapViewRenderer injectReportMapboxMapViewRenderer(
      ReportMapboxMapViewRenderer instance) {
    ReportMapboxMapViewRenderer_MembersInjector.injectBus(instance, provideBusProvider.get());
    ReportMapboxMapViewRenderer_MembersInjector.injectReportTypeRepository(
        instance, provideReportTypeRepositoryProvider.get());
    ReportMapboxMapViewRenderer_MembersInjector.injectReportClient(
        instance, provideReportClientProvider.get());
    ReportMapboxMapViewRenderer_MembersInjector.injectReportManager(
        instance, provideReportManagerProvider.get());
    ReportMapboxMapViewRenderer_MembersInjector.injectReportRepository(
        instance, provideReportRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets the bus last, after the ride and POI members.
   */
  public final RideMapboxMapViewRenderer injectRideMapboxMapViewRenderer(
      RideMapboxMapViewRenderer instance) {
    RideMapboxMapViewRenderer_MembersInjector.injectRideManager(
        instance, provideRideManagerProvider.get());
    RideMapboxMapViewRenderer_MembersInjector.injectRideRepository(
        instance, provideRideRepositoryProvider.get());
    RideMapboxMapViewRenderer_MembersInjector.injectSavedItineraryRepository(
        instance, provideSavedItineraryRepositoryProvider.get());
    RideMapboxMapViewRenderer_MembersInjector.injectPoiRepository(
        instance, providePoiRepositoryProvider.get());
    RideMapboxMapViewRenderer_MembersInjector.injectPoiCategoryRepository(
        instance, providePoiCategoryRepositoryProvider.get());
    RideMapboxMapViewRenderer_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Sets the bus last; gets the ride set manager from initialize2 and Picasso as imageLoader.
   */
  public final RideSetMapboxMapViewRenderer injectRideSetMapboxMapViewRenderer(
      RideSetMapboxMapViewRenderer instance) {
    RideSetMapboxMapViewRenderer_MembersInjector.injectRideSetManager(
        instance, provideRideSetManagerProvider.get());
    RideSetMapboxMapViewRenderer_MembersInjector.injectRideSetRepository(
        instance, provideRideSetRepositoryProvider.get());
    RideSetMapboxMapViewRenderer_MembersInjector.injectImageLoader(
        instance, providePicassoProvider.get());
    RideSetMapboxMapViewRenderer_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Gets the bus, the user place repository and preferences.
   */
  public final UserPlaceMapboxMapViewRenderer injectUserPlaceMapboxMapViewRenderer(
      UserPlaceMapboxMapViewRenderer instance) {
    UserPlaceMapboxMapViewRenderer_MembersInjector.injectBus(instance, provideBusProvider.get());
    UserPlaceMapboxMapViewRenderer_MembersInjector.injectUserPlaceRepository(
        instance, provideUserPlaceRepositoryProvider.get());
    UserPlaceMapboxMapViewRenderer_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  /**
   * No bus; gets the user place, location event and user trace event repositories and the live
   * tracker manager.
   */
  public final UserTraceMapboxMapViewRenderer injectUserTraceMapboxMapViewRenderer(
      UserTraceMapboxMapViewRenderer instance) {
    UserTraceMapboxMapViewRenderer_MembersInjector.injectUserPlaceRepository(
        instance, provideUserPlaceRepositoryProvider.get());
    UserTraceMapboxMapViewRenderer_MembersInjector.injectLocationEventRepository(
        instance, provideLocationEventRepositoryProvider.get());
    UserTraceMapboxMapViewRenderer_MembersInjector.injectUserTraceEventRepository(
        instance, provideUserTraceEventRepositoryProvider.get());
    UserTraceMapboxMapViewRenderer_MembersInjector.injectLiveTrackerManager(
        instance, provideActivityTrackerManagerProvider.get());
    return instance;
  }

  /**
   * Gets the bus, the bike station and POI repositories and the user trip repository.
   */
  public final UserTripStepMapboxMapViewRenderer injectUserTripStepMapboxMapViewRenderer(
      UserTripStepMapboxMapViewRenderer instance) {
    UserTripStepMapboxMapViewRenderer_MembersInjector.injectBus(instance, provideBusProvider.get());
    UserTripStepMapboxMapViewRenderer_MembersInjector.injectBikeStationRepository(instance,
        provideBikeStationRepositoryProvider.get());
    UserTripStepMapboxMapViewRenderer_MembersInjector.injectPoiRepository(instance,
        providePoiRepositoryProvider.get());
    UserTripStepMapboxMapViewRenderer_MembersInjector.injectPoiCategoryRepository(instance,
        providePoiCategoryRepositoryProvider.get());
    UserTripStepMapboxMapViewRenderer_MembersInjector.injectUserTripRepository(instance,
        provideUserTripRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives the same three bindings as NornetorGeocodingClient, in the same order. A new
   * dependency for one client is not picked up by the other unless it is added here too.
   */
  public final NornetorReverseGeocodingClient injectNornetorReverseGeocodingClient(
      NornetorReverseGeocodingClient instance) {
    NornetorReverseGeocodingClient_MembersInjector.injectBus(instance, provideBusProvider.get());
    NornetorReverseGeocodingClient_MembersInjector.injectPrefs(instance, provideSharedPreferenceRepositoryProvider.get());
    NornetorReverseGeocodingClient_MembersInjector.injectClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  /**
   * Mirrors injectNornetorReverseGeocodingClient: bus, preferences, then the shared OkHttpClient
   * instance.
   */
  public final NornetorGeocodingClient injectNornetorGeocodingClient(NornetorGeocodingClient instance) {
    NornetorGeocodingClient_MembersInjector.injectBus(instance, provideBusProvider.get());
    NornetorGeocodingClient_MembersInjector.injectPrefs(instance, provideSharedPreferenceRepositoryProvider.get());
    NornetorGeocodingClient_MembersInjector.injectClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  /**
   * No base setters; only the live tracker manager and the user place repository.
   */
  public final NativeShortcutManager injectNativeShortcutManager(NativeShortcutManager instance) {
    NativeShortcutManager_MembersInjector.injectLiveTrackerManager(instance, provideActivityTrackerManagerProvider.get());
    NativeShortcutManager_MembersInjector.injectUserPlaceRepository(instance, provideUserPlaceRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets eight members. The activity recognition manager it receives captured the same live
   * tracker manager it also receives.
   */
  public final ActivityRecognitionStartStopBikeIntentService injectActivityRecognitionStartStopBikeIntentService(
      ActivityRecognitionStartStopBikeIntentService instance) {
    BaseIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
    ActivityRecognitionStartStopBikeIntentService_MembersInjector.injectUserTraceLogger(instance, provideUserTraceLoggerProvider.get());
    ActivityRecognitionStartStopBikeIntentService_MembersInjector.injectActivityRecognitionManager(instance, provideActivityRecognitionManagerProvider.get());
    ActivityRecognitionStartStopBikeIntentService_MembersInjector.injectLiveTrackerManager(instance, provideActivityTrackerManagerProvider.get());
    ActivityRecognitionStartStopBikeIntentService_MembersInjector.injectNavigationManager(instance, provideNavigationGuideManagerProvider.get());
    ActivityRecognitionStartStopBikeIntentService_MembersInjector.injectGeoLocationManager(instance, provideLocationManagerProvider.get());
    ActivityRecognitionStartStopBikeIntentService_MembersInjector.injectUserOptionsManager(instance, provideUserOptionsManagerProvider.get());
    ActivityRecognitionStartStopBikeIntentService_MembersInjector.injectGeofencingManager(instance, provideGeofencingManagerProvider.get());
    return instance;
  }

  /**
   * Sets 30 members: SyncUserDataService's 27 plus preferences, the live tracker manager and the
   * location event repository. Both services get the same cached managers, for example one
   * BikeStationManager.
   */
  public final RefreshDataService injectRefreshDataService(RefreshDataService instance) {
    BaseService_MembersInjector.injectBus(instance, provideBusProvider.get());
    RefreshDataService_MembersInjector.injectPrefs(instance, provideSharedPreferenceRepositoryProvider.get());
    RefreshDataService_MembersInjector.injectLiveTrackerManager(instance, provideActivityTrackerManagerProvider.get());
    RefreshDataService_MembersInjector.injectLocationEventRepository(instance, provideLocationEventRepositoryProvider.get());
    RefreshDataService_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    RefreshDataService_MembersInjector.injectActivityRecognitionManager(instance, provideActivityRecognitionManagerProvider.get());
    RefreshDataService_MembersInjector.injectGeoLocationManager(instance, provideLocationManagerProvider.get());
    RefreshDataService_MembersInjector.injectGeoAggloManager(instance, provideGeoAggloManagerProvider.get());
    RefreshDataService_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    RefreshDataService_MembersInjector.injectBssManager(instance, provideBikeStationManagerProvider.get());
    RefreshDataService_MembersInjector.injectBssRepository(instance, provideBikeStationRepositoryProvider.get());
    RefreshDataService_MembersInjector.injectUserBikeStationRepository(instance, provideUserBikeStationRepositoryProvider.get());
    RefreshDataService_MembersInjector.injectBssProviderRepository(instance, provideBikeStationProviderRepositoryProvider.get());
    RefreshDataService_MembersInjector.injectBikeStationClient(instance, provideBssClientProvider.get());
    RefreshDataService_MembersInjector.injectParkingManager(instance, provideBikeParkingManagerProvider.get());
    RefreshDataService_MembersInjector.injectReportManager(instance, provideReportManagerProvider.get());
    RefreshDataService_MembersInjector.injectPoiManager(instance, providePoiManagerProvider.get());
    RefreshDataService_MembersInjector.injectRideManager(instance, provideRideManagerProvider.get());
    RefreshDataService_MembersInjector.injectRideSetManager(instance, provideRideSetManagerProvider.get());
    RefreshDataService_MembersInjector.injectRideRepository(instance, provideRideRepositoryProvider.get());
    RefreshDataService_MembersInjector.injectUserClient(instance, provideUserClientProvider.get());
    RefreshDataService_MembersInjector.injectUserPlaceManager(instance, provideUserPlaceManagerProvider.get());
    RefreshDataService_MembersInjector.injectUserTripManager(instance, provideUserTripManagerProvider.get());
    RefreshDataService_MembersInjector.injectUserBikeStationManager(instance, provideUserBikeStationManagerProvider.get());
    RefreshDataService_MembersInjector.injectUserRideManager(instance, provideUserRideManagerProvider.get());
    RefreshDataService_MembersInjector.injectSavedItineraryManager(instance, provideSavedItineraryManagerProvider.get());
    RefreshDataService_MembersInjector.injectNavigationManager(instance, provideNavigationGuideManagerProvider.get());
    RefreshDataService_MembersInjector.injectUserTraceManager(instance, provideUserTraceManagerProvider.get());
    RefreshDataService_MembersInjector.injectUserTraceRepository(instance, provideUserTraceRepositoryProvider.get());
    RefreshDataService_MembersInjector.injectPushNotificationClient(instance, provideDeviceNotificationTokenClientProvider.get());
    return instance;
  }

  /**
   * Same order as RefreshDataService without those three extras; a data source added to one helper
   * is not added to the other.
   */
  public final SyncUserDataService injectSyncUserDataService(SyncUserDataService instance) {
    BaseService_MembersInjector.injectBus(instance, provideBusProvider.get());
    SyncUserDataService_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    SyncUserDataService_MembersInjector.injectActivityRecognitionManager(instance, provideActivityRecognitionManagerProvider.get());
    SyncUserDataService_MembersInjector.injectGeoLocationManager(instance, provideLocationManagerProvider.get());
    SyncUserDataService_MembersInjector.injectGeoAggloManager(instance, provideGeoAggloManagerProvider.get());
    SyncUserDataService_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    SyncUserDataService_MembersInjector.injectBssManager(instance, provideBikeStationManagerProvider.get());
    SyncUserDataService_MembersInjector.injectBssRepository(instance, provideBikeStationRepositoryProvider.get());
    SyncUserDataService_MembersInjector.injectUserBikeStationRepository(instance, provideUserBikeStationRepositoryProvider.get());
    SyncUserDataService_MembersInjector.injectBssProviderRepository(instance, provideBikeStationProviderRepositoryProvider.get());
    SyncUserDataService_MembersInjector.injectBikeStationClient(instance, provideBssClientProvider.get());
    SyncUserDataService_MembersInjector.injectParkingManager(instance, provideBikeParkingManagerProvider.get());
    SyncUserDataService_MembersInjector.injectReportManager(instance, provideReportManagerProvider.get());
    SyncUserDataService_MembersInjector.injectPoiManager(instance, providePoiManagerProvider.get());
    SyncUserDataService_MembersInjector.injectRideManager(instance, provideRideManagerProvider.get());
    SyncUserDataService_MembersInjector.injectRideSetManager(instance, provideRideSetManagerProvider.get());
    SyncUserDataService_MembersInjector.injectRideRepository(instance, provideRideRepositoryProvider.get());
    SyncUserDataService_MembersInjector.injectUserClient(instance, provideUserClientProvider.get());
    SyncUserDataService_MembersInjector.injectUserPlaceManager(instance, provideUserPlaceManagerProvider.get());
    SyncUserDataService_MembersInjector.injectUserTripManager(instance, provideUserTripManagerProvider.get());
    SyncUserDataService_MembersInjector.injectUserBikeStationManager(instance, provideUserBikeStationManagerProvider.get());
    SyncUserDataService_MembersInjector.injectUserRideManager(instance, provideUserRideManagerProvider.get());
    SyncUserDataService_MembersInjector.injectSavedItineraryManager(instance, provideSavedItineraryManagerProvider.get());
    SyncUserDataService_MembersInjector.injectNavigationManager(instance, provideNavigationGuideManagerProvider.get());
    SyncUserDataService_MembersInjector.injectUserTraceManager(instance, provideUserTraceManagerProvider.get());
    SyncUserDataService_MembersInjector.injectUserTraceRepository(instance, provideUserTraceRepositoryProvider.get());
    SyncUserDataService_MembersInjector.injectPushNotificationClient(instance, provideDeviceNotificationTokenClientProvider.get());
    return instance;
  }

  /**
   * No BaseReceiver setter; only the activity recognition manager and the trace logger.
   */
  public final BootReceiver injectBootReceiver(BootReceiver instance) {
    BootReceiver_MembersInjector.injectActivityRecognitionManager(instance, provideActivityRecognitionManagerProvider.get());
    BootReceiver_MembersInjector.injectUserTraceLogger(instance, provideUserTraceLoggerProvider.get());
    return instance;
  }

  /**
   * Sets the bus via BaseReceiver, then activity recognition, live tracker, trace logger and
   * geofencing.
   */
  public final GeofenceReceiver injectGeofenceReceiver(GeofenceReceiver instance) {
    BaseReceiver_MembersInjector.injectBus(instance, provideBusProvider.get());
    GeofenceReceiver_MembersInjector.injectActivityRecognitionManager(instance, provideActivityRecognitionManagerProvider.get());
    GeofenceReceiver_MembersInjector.injectLiveTrackerManager(instance, provideActivityTrackerManagerProvider.get());
    GeofenceReceiver_MembersInjector.injectUserTraceLogger(instance, provideUserTraceLoggerProvider.get());
    GeofenceReceiver_MembersInjector.injectGeofencingManager(instance, provideGeofencingManagerProvider.get());
    return instance;
  }

  /**
   * No bus; gets the account manager, bike station client and repositories, and the location
   * manager.
   */
  public final BikeStationsWidgetUpdateDataBroadcastReceiver injectBikeStationsWidgetUpdateDataBroadcastReceiver(
      BikeStationsWidgetUpdateDataBroadcastReceiver instance) {
    BikeStationsWidgetUpdateDataBroadcastReceiver_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    BikeStationsWidgetUpdateDataBroadcastReceiver_MembersInjector.injectBikeStationClient(instance, provideBssClientProvider.get());
    BikeStationsWidgetUpdateDataBroadcastReceiver_MembersInjector.injectBikeStationRepository(instance, provideBikeStationRepositoryProvider.get());
    BikeStationsWidgetUpdateDataBroadcastReceiver_MembersInjector.injectUserBikeStationRepository(instance, provideUserBikeStationRepositoryProvider.get());
    BikeStationsWidgetUpdateDataBroadcastReceiver_MembersInjector.injectGeoLocationManager(instance, provideLocationManagerProvider.get());
    return instance;
  }

  /**
   * Sets the bus through its own injector rather than BaseService's.
   */
  public final BikeStationsWidgetAdapterService injectBikeStationsWidgetAdapterService(
      BikeStationsWidgetAdapterService instance) {
    BikeStationsWidgetAdapterService_MembersInjector.injectBus(instance, provideBusProvider.get());
    BikeStationsWidgetAdapterService_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    BikeStationsWidgetAdapterService_MembersInjector.injectUserBikeStationRepository(instance, provideUserBikeStationRepositoryProvider.get());
    BikeStationsWidgetAdapterService_MembersInjector.injectGeoLocationManager(instance, provideLocationManagerProvider.get());
    BikeStationsWidgetAdapterService_MembersInjector.injectBikeStationRepository(instance, provideBikeStationRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets the bus via BaseReceiver, then the live tracker manager and trace logger.
   */
  public final LiveTrackerClickListenerBroadcastReceiver injectLiveTrackerClickListenerBroadcastReceiver(
      LiveTrackerClickListenerBroadcastReceiver instance) {
    BaseReceiver_MembersInjector.injectBus(instance, provideBusProvider.get());
    LiveTrackerClickListenerBroadcastReceiver_MembersInjector.injectLiveTrackerManager(instance, provideActivityTrackerManagerProvider.get());
    LiveTrackerClickListenerBroadcastReceiver_MembersInjector.injectUserTraceLogger(instance, provideUserTraceLoggerProvider.get());
    return instance;
  }

    /**
     * Sets 14 members. Its live tracker feedback manager is the same cached object the live
     * tracker manager was built with.
     */
    public final LiveTrackerService injectLiveTrackerService(LiveTrackerService instance) {
        BaseService_MembersInjector.injectBus(instance, provideBusProvider.get());
        LiveTrackerService_MembersInjector.injectActivityRecognitionManager(instance, provideActivityRecognitionManagerProvider.get());
        LiveTrackerService_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        LiveTrackerService_MembersInjector.injectPrefs(instance, provideSharedPreferenceRepositoryProvider.get());
        LiveTrackerService_MembersInjector.injectUserTraceLogger(instance, provideUserTraceLoggerProvider.get());
        LiveTrackerService_MembersInjector.injectLiveTrackerManager(instance, provideActivityTrackerManagerProvider.get());
        LiveTrackerService_MembersInjector.injectShortcutManager(instance, provideShortcutManagerProvider.get());
        LiveTrackerService_MembersInjector.injectUserTraceManager(instance, provideUserTraceManagerProvider.get());
        LiveTrackerService_MembersInjector.injectNavigationManager(instance, provideNavigationGuideManagerProvider.get());
        LiveTrackerService_MembersInjector.injectLocationEventRepository(instance, provideLocationEventRepositoryProvider.get());
        LiveTrackerService_MembersInjector.injectGeoLocationManager(instance, provideLocationManagerProvider.get());
        LiveTrackerService_MembersInjector.injectGeofencingManager(instance, provideGeofencingManagerProvider.get());
        LiveTrackerService_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
        LiveTrackerService_MembersInjector.injectLiveTrackerFeedBackManager(instance, provideLiveTrackerFeedBackManagerProvider.get());
        return instance;
    }

    /**
     * Sets 11 members; the only reader of the combined navigation feedback manager in this class.
     */
    public final NavigationGuideService injectNavigationGuideService(NavigationGuideService instance) {
        BaseService_MembersInjector.injectBus(instance, provideBusProvider.get());
        NavigationGuideService_MembersInjector.injectPrefs(instance, provideSharedPreferenceRepositoryProvider.get());
        NavigationGuideService_MembersInjector.injectUserTraceLogger(instance, provideUserTraceLoggerProvider.get());
        NavigationGuideService_MembersInjector.injectUserOptionsManager(instance, provideUserOptionsManagerProvider.get());
        NavigationGuideService_MembersInjector.injectItineraryClient(instance, provideItineraryClientProvider.get());
        NavigationGuideService_MembersInjector.injectNavigationManager(instance, provideNavigationGuideManagerProvider.get());
        NavigationGuideService_MembersInjector.injectNavigationFeedBackManager(instance, provideNavigationFeedBackManagerProvider.get());
        NavigationGuideService_MembersInjector.injectGeoLocationManager(instance, provideLocationManagerProvider.get());
        NavigationGuideService_MembersInjector.injectLiveTrackerManager(instance, provideActivityTrackerManagerProvider.get());
        NavigationGuideService_MembersInjector.injectSpeecher(instance, provideSpeecherProvider.get());
        NavigationGuideService_MembersInjector.injectNavigationRequestManager(instance, provideNavigationRequestManagerProvider.get());
        return instance;
    }

    /**
     * Only the BaseIntentService bus.
     */
    public final NotificationActionContinueNavigationUsingNextItineraryIntentService injectNotificationActionContinueNavigationUsingNextItineraryIntentService(NotificationActionContinueNavigationUsingNextItineraryIntentService instance) {
        BaseIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
        return instance;
    }

    /**
     * Only the BaseIntentService bus.
     */
    public final NotificationActionContinueNavigationUsingNextSectionIntentService injectNotificationActionContinueNavigationUsingNextSectionIntentService(NotificationActionContinueNavigationUsingNextSectionIntentService instance) {
        BaseIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
        return instance;
    }

    /**
     * Bus, then the trace logger.
     */
    public final NotificationActionStopNavigationIntentService injectNotificationActionStopNavigationIntentService(NotificationActionStopNavigationIntentService instance) {
        BaseIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
        NotificationActionStopNavigationIntentService_MembersInjector.injectUserTraceLogger(instance, provideUserTraceLoggerProvider.get());
        return instance;
    }

    /**
     * Bus, then the live tracker manager and trace logger.
     */
    public final NotificationActionStopBikeActivityIntentService injectNotificationActionStopBikeActivityIntentService(NotificationActionStopBikeActivityIntentService instance) {
        BaseIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
        NotificationActionStopBikeActivityIntentService_MembersInjector.injectLiveTrackerManager(instance, provideActivityTrackerManagerProvider.get());
        NotificationActionStopBikeActivityIntentService_MembersInjector.injectUserTraceLogger(instance, provideUserTraceLoggerProvider.get());
        return instance;
    }

    /**
     * The bus is written twice, on the base and on the service's own member, from the same cached
     * provider, so both hold one AppBus.
     */
    public final NotificationActionShowRideStepIntentService injectNotificationActionShowRideStepIntentService(NotificationActionShowRideStepIntentService instance) {
        BaseIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
        NotificationActionShowRideStepIntentService_MembersInjector.injectBus(instance, provideBusProvider.get());
        return instance;
    }

    /**
     * Sets the bus last; if an earlier get() throws, the bus remains unset.
     */
    public final UpdateBikeStationsAvailabilitiesWorker injectUpdateBikeStationsAvailabilitiesWorker(UpdateBikeStationsAvailabilitiesWorker instance) {
        UpdateBikeStationsAvailabilitiesWorker_MembersInjector.injectBikeStationClient(instance, provideBssClientProvider.get());
        UpdateBikeStationsAvailabilitiesWorker_MembersInjector.injectBikeStationRepository(instance, provideBikeStationRepositoryProvider.get());
        UpdateBikeStationsAvailabilitiesWorker_MembersInjector.injectBus(instance, provideBusProvider.get());
        return instance;
    }

    /**
     * Report client and repository first, bus last.
     */
    public final UploadReportsWorker injectUploadReportsWorker(UploadReportsWorker worker) {
        UploadReportsWorker_MembersInjector.injectReportClient(worker, provideReportClientProvider.get());
        UploadReportsWorker_MembersInjector.injectReportRepository(worker, provideReportRepositoryProvider.get());
        UploadReportsWorker_MembersInjector.injectBus(worker, provideBusProvider.get());
        return worker;
    }

    /**
     * No bus; gets analytics, logger, preferences, the user trace client, user options and user
     * trace repository.
     */
    public final UploadUserTracesWorker injectUploadUserTracesWorker(UploadUserTracesWorker worker) {
        UploadUserTracesWorker_MembersInjector.injectAnalytics(worker, provideAnalyticsProvider.get());
        UploadUserTracesWorker_MembersInjector.injectUserTraceLogger(worker, provideUserTraceLoggerProvider.get());
        UploadUserTracesWorker_MembersInjector.injectPrefs(worker, provideSharedPreferenceRepositoryProvider.get());
        UploadUserTracesWorker_MembersInjector.injectUserTraceClient(worker, provideUserTraceClientProvider.get());
        UploadUserTracesWorker_MembersInjector.injectUserOptionsManager(worker, provideUserOptionsManagerProvider.get());
        UploadUserTracesWorker_MembersInjector.injectUserTraceRepository(worker, provideUserTraceRepositoryProvider.get());
        return worker;
    }

    /**
     * The client member receives the PushNotificationClient; bus last.
     */
    public final UploadFirebaseTokenWorker injectUploadFirebaseTokenWorker(UploadFirebaseTokenWorker worker) {
        UploadFirebaseTokenWorker_MembersInjector.injectAccountManager(worker, provideAccountManagerProvider.get());
        UploadFirebaseTokenWorker_MembersInjector.injectClient(worker, provideDeviceNotificationTokenClientProvider.get());
        UploadFirebaseTokenWorker_MembersInjector.injectBus(worker, provideBusProvider.get());
        return worker;
    }

    /**
     * No bus; only the two bike station repositories.
     */
    public final BikeStationsSearchAdapter injectBikeStationsSearchAdapter(BikeStationsSearchAdapter instance) {
        BikeStationsSearchAdapter_MembersInjector.injectBssRepository(instance, provideBikeStationRepositoryProvider.get());
        BikeStationsSearchAdapter_MembersInjector.injectBikeStationProviderRepository(instance, provideBikeStationProviderRepositoryProvider.get());
        return instance;
    }

    /**
     * Gets the account manager, user client and bus.
     */
    public final InjectableRetrofitCallback injectInjectableRetrofitCallback(InjectableRetrofitCallback instance) {
        InjectableRetrofitCallback_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
        InjectableRetrofitCallback_MembersInjector.injectUserClient(instance, provideUserClientProvider.get());
        InjectableRetrofitCallback_MembersInjector.injectBus(instance, provideBusProvider.get());
        return instance;
    }

    /**
     * Only the bus.
     */
    public final GeoAddressSearchFavoriteAdapter injectGeoAddressSearchFavoriteAdapter(GeoAddressSearchFavoriteAdapter instance) {
        GeoAddressSearchFavoriteAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
        return instance;
    }

    /**
     * No bus; Picasso and preferences.
     */
    public final PhotosAdapter injectPhotosAdapter(PhotosAdapter instance) {
        PhotosAdapter_MembersInjector.injectImageLoader(instance, providePicassoProvider.get());
        PhotosAdapter_MembersInjector.injectPrefs(instance, provideSharedPreferenceRepositoryProvider.get());
        return instance;
    }

    /**
     * Only the bus.
     */
    public final ReportTypeGridAdapter injectReportTypeGridAdapter(ReportTypeGridAdapter instance) {
        ReportTypeGridAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
        return instance;
    }

    /**
     * Only the bus.
     */
    public final ReviewListAdapter injectReviewListAdapter(ReviewListAdapter instance) {
        ReviewListAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
        return instance;
    }

    /**
     * No bus; the ride repository, client and manager, which were built together.
     */
    public final RidesSearchAdapter injectRidesSearchAdapter(RidesSearchAdapter instance) {
        RidesSearchAdapter_MembersInjector.injectRideRepository(instance, provideRideRepositoryProvider.get());
        RidesSearchAdapter_MembersInjector.injectRideClient(instance, provideRideClientProvider.get());
        RidesSearchAdapter_MembersInjector.injectRideManager(instance, provideRideManagerProvider.get());
        return instance;
    }

    /**
     * Bus, Picasso and preferences.
     */
    public final RideStepAdapter injectRideStepAdapter(RideStepAdapter instance) {
        RideStepAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
        RideStepAdapter_MembersInjector.injectImageLoader(instance, providePicassoProvider.get());
        RideStepAdapter_MembersInjector.injectPrefs(instance, provideSharedPreferenceRepositoryProvider.get());
        return instance;
    }

    /**
     * Only analytics.
     */
    public final WaypointsSummaryAdapter injectWaypointsSummaryAdapter(WaypointsSummaryAdapter instance) {
        WaypointsSummaryAdapter_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

    /**
     * Bus, user place repository and the user place client.
     */
    public final SavedUserPlacesSearchAdapter injectSavedUserPlacesSearchAdapter(SavedUserPlacesSearchAdapter instance) {
        SavedUserPlacesSearchAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
        SavedUserPlacesSearchAdapter_MembersInjector.injectUserPlaceRepository(instance, provideUserPlaceRepositoryProvider.get());
        SavedUserPlacesSearchAdapter_MembersInjector.injectUserPlaceClient(instance, provideUserPlaceClientProvider.get());
        return instance;
    }

    /**
     * Only analytics.
     */
    public final StepsAdapter injectStepsAdapter(StepsAdapter instance) {
        StepsAdapter_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

    /**
     * Only the base presenter pair, as for the bike parking, bike station, flyover, report and
     * ride presenters.
     */
    public final AddressSlideUpStackItemPresenter injectAddressSlideUpStackItemPresenter(AddressSlideUpStackItemPresenter instance) {
        BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
        BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

    public final BikeParkingSlideUpStackItemPresenter injectBikeParkingSlideUpStackItemPresenter(BikeParkingSlideUpStackItemPresenter instance) {
        BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
        BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

    public final BikeStationSlideUpStackItemPresenter injectBikeStationSlideUpStackItemPresenter(BikeStationSlideUpStackItemPresenter instance) {
        BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
        BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }

  /**
   * Beyond the base pair, preferences and the cached saved itinerary manager and repository.
   */
  public final ItineraryPreviewSlideUpStackItemPresenter
      injectItineraryPreviewSlideUpStackItemPresenter(
          ItineraryPreviewSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    ItineraryPreviewSlideUpStackItemPresenter_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    ItineraryPreviewSlideUpStackItemPresenter_MembersInjector.injectSavedItineraryManager(
        instance, provideSavedItineraryManagerProvider.get());
    ItineraryPreviewSlideUpStackItemPresenter_MembersInjector.injectSavedItineraryRepository(
        instance, provideSavedItineraryRepositoryProvider.get());
    return instance;
  }

  /**
   * Gets preferences, the ItineraryClient as itineraryCalculator, the saved itinerary and reverse
   * geocoding clients and the toast manager.
   */
  public final ItineraryEditSlideUpStackItemPresenter injectItineraryEditSlideUpStackItemPresenter(
      ItineraryEditSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    ItineraryEditSlideUpStackItemPresenter_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    ItineraryEditSlideUpStackItemPresenter_MembersInjector.injectItineraryCalculator(
        instance, provideItineraryClientProvider.get());
    ItineraryEditSlideUpStackItemPresenter_MembersInjector.injectSavedItineraryClient(
        instance, provideSavedItineraryClientProvider.get());
    ItineraryEditSlideUpStackItemPresenter_MembersInjector.injectReverseGeocodingClient(
        instance, provideReverseGeocodingClientProvider.get());
    ItineraryEditSlideUpStackItemPresenter_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  public final ItineraryFlyoverSlideUpStackItemPresenter
      injectItineraryFlyoverSlideUpStackItemPresenter(
          ItineraryFlyoverSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Adds preferences, saved itinerary manager and repository, remote config and the toast manager.
   */
  public final ItinerarySelectionSlideUpStackItemPresenter
      injectItinerarySelectionSlideUpStackItemPresenter(
          ItinerarySelectionSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    ItinerarySelectionSlideUpStackItemPresenter_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    ItinerarySelectionSlideUpStackItemPresenter_MembersInjector.injectSavedItineraryManager(
        instance, provideSavedItineraryManagerProvider.get());
    ItinerarySelectionSlideUpStackItemPresenter_MembersInjector.injectSavedItineraryRepository(
        instance, provideSavedItineraryRepositoryProvider.get());
    ItinerarySelectionSlideUpStackItemPresenter_MembersInjector.injectRemoteConfigManager(
        instance, provideFirebaseRemoteConfigManagerProvider.get());
    ItinerarySelectionSlideUpStackItemPresenter_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Gets the live tracker manager and the live tracker report feedback manager.
   */
  public final LiveTrackerSlideUpStackItemPresenter injectLiveTrackerSlideUpStackItemPresenter(
      LiveTrackerSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    LiveTrackerSlideUpStackItemPresenter_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    LiveTrackerSlideUpStackItemPresenter_MembersInjector.injectLiveTrackerManager(
        instance, provideActivityTrackerManagerProvider.get());
    LiveTrackerSlideUpStackItemPresenter_MembersInjector.injectLiveTrackerReportFeedBackManager(
        instance, provideLiveTrackerReportFeedBackManagerProvider.get());
    return instance;
  }

  /**
   * The report feedback manager it receives was built on this same cached report client.
   */
  public final NavigationSlideUpStackItemPresenter injectNavigationSlideUpStackItemPresenter(
      NavigationSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    NavigationSlideUpStackItemPresenter_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    NavigationSlideUpStackItemPresenter_MembersInjector.injectNavigationManager(
        instance, provideNavigationGuideManagerProvider.get());
    NavigationSlideUpStackItemPresenter_MembersInjector.injectReportFeedBackManager(
        instance, provideNavigationReportFeedBackManagerProvider.get());
    NavigationSlideUpStackItemPresenter_MembersInjector.injectReportClient(
        instance, provideReportClientProvider.get());
    return instance;
  }

  /**
   * Adds only preferences.
   */
  public final NoneSlideUpStackItemPresenter injectNoneSlideUpStackItemPresenter(
      NoneSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    NoneSlideUpStackItemPresenter_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  /**
   * Adds only the POI repository.
   */
  public final PoiSlideUpStackItemPresenter injectPoiSlideUpStackItemPresenter(
      PoiSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    PoiSlideUpStackItemPresenter_MembersInjector.injectPoiRepository(
        instance, providePoiRepositoryProvider.get());
    return instance;
  }

  public final ReportSlideUpStackItemPresenter injectReportSlideUpStackItemPresenter(
      ReportSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Analytics is written twice, on the base and on the presenter's own member, from one cached
   * provider.
   */
  public final ItineraryLoopGenerationSlideUpStackItemPresenter
      injectItineraryLoopGenerationSlideUpStackItemPresenter(
          ItineraryLoopGenerationSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    ItineraryLoopGenerationSlideUpStackItemPresenter_MembersInjector.injectItineraryClient(
        instance, provideItineraryClientProvider.get());
    ItineraryLoopGenerationSlideUpStackItemPresenter_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    ItineraryLoopGenerationSlideUpStackItemPresenter_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    // The map view is not taken from a Provider field. It comes from getNornetorNavigationMapView()
    // at the time of injection.
    ItineraryLoopGenerationSlideUpStackItemPresenter_MembersInjector.injectMapView(
        instance, getNornetorNavigationMapView());
    ItineraryLoopGenerationSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  public final RideSetSlideUpStackItemPresenter injectRideSetSlideUpStackItemPresenter(
      RideSetSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  public final RideSetHomeSlideUpStackItemPresenter injectRideSetHomeSlideUpStackItemPresenter(
      RideSetHomeSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  public final RideSetPreviewSlideUpStackItemPresenter
      injectRideSetPreviewSlideUpStackItemPresenter(
          RideSetPreviewSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  public final RideSlideUpStackItemPresenter injectRideSlideUpStackItemPresenter(
      RideSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Adds only the location manager.
   */
  public final RideHomeSlideUpStackItemPresenter injectRideHomeSlideUpStackItemPresenter(
      RideHomeSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    RideHomeSlideUpStackItemPresenter_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    return instance;
  }

  /**
   * Adds the saved itinerary repository, user trip client and toast manager.
   */
  public final UserTripStepSlideUpStackItemPresenter injectUserTripStepSlideUpStackItemPresenter(
      UserTripStepSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    UserTripStepSlideUpStackItemPresenter_MembersInjector.injectSavedItineraryRepository(
        instance, provideSavedItineraryRepositoryProvider.get());
    UserTripStepSlideUpStackItemPresenter_MembersInjector.injectUserTripClient(
        instance, provideUserTripClientProvider.get());
    UserTripStepSlideUpStackItemPresenter_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Constraint-layout based; adds the user place repository and client, account and location
   * managers, and analytics.
   */
  public final MenuSlideupHomeWorkFavoriteView injectMenuSlideupHomeWorkFavoriteView(
      MenuSlideupHomeWorkFavoriteView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    MenuSlideupHomeWorkFavoriteView_MembersInjector.injectUserPlaceRepository(
        instance, provideUserPlaceRepositoryProvider.get());
    MenuSlideupHomeWorkFavoriteView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    MenuSlideupHomeWorkFavoriteView_MembersInjector.injectUserPlaceClient(
        instance, provideUserPlaceClientProvider.get());
    MenuSlideupHomeWorkFavoriteView_MembersInjector.injectGeoLocationManager(
        instance, provideLocationManagerProvider.get());
    MenuSlideupHomeWorkFavoriteView_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  // No members to inject for these types.
  @Override
  public void inject(BaseApplication application) {}

  /**
   * These overrides read no provider, so they never create any cached object.
   */
  @Override
  public void inject(SearchGeoAddressAdapter searchGeoAddressAdapter) {}

  @Override
  public void inject(BikeStationsCardViewAdapter bikeStationsCardViewAdapter) {}

  /**
   * Holds the five modules until build(). The fields are public, so direct assignment skips the
   * setters' null check but not the one in build().
   */
  public static final class Builder {
    public MainModule mainModule;

    public ItineraryNavigationModule itineraryNavigationModule;

    public ManagerModule managerModule;

    public RepositoryModule repositoryModule;

    public WebServicesModule webServicesModule;

    /**
     * Private, so instances come only from code inside DaggerAppComponent.
     */
    private Builder() {}

    /**
     * Checks modules in a fixed order and reports only the first missing one; with managerModule
     * and webServicesModule both unset, the message names ManagerModule. Each successful call
     * makes a new component with its own providers and caches.
     */
    public AppComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (managerModule == null) {
        throw new IllegalStateException(ManagerModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        throw new IllegalStateException(RepositoryModule.class.getCanonicalName() + " must be set");
      }
      if (webServicesModule == null) {
        throw new IllegalStateException(
            WebServicesModule.class.getCanonicalName() + " must be set");
      }
      if (itineraryNavigationModule == null) {
        throw new IllegalStateException(
            ItineraryNavigationModule.class.getCanonicalName() + " must be set");
      }
      // Factories captured the builder's modules during construction, so later changes to this
      // builder do not reach a built component.
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, rejecting it here rather than at build();
     * a second call overwrites the first.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder itineraryNavigationModule(ItineraryNavigationModule itineraryNavigationModule) {
      this.itineraryNavigationModule = Preconditions.checkNotNull(itineraryNavigationModule);
      return this;
    }

    public Builder managerModule(ManagerModule managerModule) {
      this.managerModule = Preconditions.checkNotNull(managerModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder webServicesModule(WebServicesModule webServicesModule) {
      this.webServicesModule = Preconditions.checkNotNull(webServicesModule);
      return this;
    }
  }
}
