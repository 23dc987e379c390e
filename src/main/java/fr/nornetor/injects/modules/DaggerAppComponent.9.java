package fr.nornetor.injects.modules;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.activitytracker.managers.GeofencingManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.bikestations.managers.BikeStationManager;
import fr.nornetor.core.bikestations.managers.UserBikeStationManager;
import fr.nornetor.core.bikestations.repositories.BikeStationProviderRepository;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.repositories.UserBikeStationRepository;
import fr.nornetor.core.bikestations.webservices.BikeStationClient;
import fr.nornetor.core.geoagglos.managers.GeoAggloManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.geolocation.webservices.NornetorGeocodingClient;
import fr.nornetor.core.geolocation.webservices.NornetorGeocodingClient_MembersInjector;
import fr.nornetor.core.geolocation.webservices.NornetorReverseGeocodingClient;
import fr.nornetor.core.geolocation.webservices.NornetorReverseGeocodingClient_MembersInjector;
import fr.nornetor.core.itinerary.managers.SavedItineraryManager;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.parkings.managers.BikeParkingManager;
import fr.nornetor.core.pois.managers.PoiManager;
import fr.nornetor.core.pois.repositories.PoiCategoryRepository;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.reports.managers.ReportManager;
import fr.nornetor.core.rides.managers.RideManager;
import fr.nornetor.core.rides.managers.RideSetManager;
import fr.nornetor.core.rides.managers.UserRideManager;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.user.managers.UserOptionsManager;
import fr.nornetor.core.user.webservices.PushNotificationClient;
import fr.nornetor.core.user.webservices.UserClient;
import fr.nornetor.core.userplaces.managers.UserPlaceManager;
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.managers.UserTraceManager;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertrips.managers.UserTripManager;
import fr.nornetor.core.usertrips.repositories.UserTripRepository;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.shortcuts.NativeShortcutManager;
import fr.nornetor.core.utils.shortcuts.NativeShortcutManager_MembersInjector;
import fr.nornetor.injects.base.BaseIntentService_MembersInjector;
import fr.nornetor.injects.base.BaseReceiver_MembersInjector;
import fr.nornetor.injects.base.BaseService_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.receivers.BootReceiver;
import fr.nornetor.receivers.BootReceiver_MembersInjector;
import fr.nornetor.receivers.GeofenceReceiver;
import fr.nornetor.receivers.GeofenceReceiver_MembersInjector;
import fr.nornetor.services.ActivityRecognitionStartStopBikeIntentService;
import fr.nornetor.services.ActivityRecognitionStartStopBikeIntentService_MembersInjector;
import fr.nornetor.services.RefreshDataService;
import fr.nornetor.services.RefreshDataService_MembersInjector;
import fr.nornetor.services.SyncUserDataService;
import fr.nornetor.services.SyncUserDataService_MembersInjector;
import fr.nornetor.views.map.mapbox.renderers.UserTripStepMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.UserTripStepMapboxMapViewRenderer_MembersInjector;
import fr.nornetor.widgets.BikeStationsWidgetAdapterService;
import fr.nornetor.widgets.BikeStationsWidgetAdapterService_MembersInjector;
import fr.nornetor.widgets.BikeStationsWidgetUpdateDataBroadcastReceiver;
import fr.nornetor.widgets.BikeStationsWidgetUpdateDataBroadcastReceiver_MembersInjector;
import fr.nornetor.widgets.LiveTrackerClickListenerBroadcastReceiver;
import fr.nornetor.widgets.LiveTrackerClickListenerBroadcastReceiver_MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds one Provider per binding and fills the fields of objects it did not construct. Android
 * creates services and broadcast receivers itself, so their dependencies are set on an existing
 * instance rather than passed to a constructor. Each inject method returns the instance it was
 * given, so the call can be chained.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are public and not final, and every inject method calls get() on them. Each
   * one must be assigned before the first injection, or get() throws NullPointerException. Whether
   * two get() calls yield one shared object or two depends on the provider itself, not on this
   * class.
   */
  public Provider<OkHttpClient> provideOkHttpClientProvider;

  public Provider<AppBus> provideBusProvider;

  public Provider<SharedPreferencesRepository> provideSharedPreferenceRepositoryProvider;

  public Provider<PoiCategoryRepository> providePoiCategoryRepositoryProvider;

  public Provider<PoiRepository> providePoiRepositoryProvider;

  public Provider<BikeStationRepository> provideBikeStationRepositoryProvider;

  public Provider<LocationEventRepository> provideLocationEventRepositoryProvider;

  public Provider<AccountManager> provideAccountManagerProvider;

  /**
   * Field names and provided types differ in several places: this one supplies BikeStationClient.
   * Look a binding up by its type, not by its field name.
   */
  public Provider<BikeStationClient> provideBssClientProvider;

  public Provider<BikeStationManager> provideBikeStationManagerProvider;

  public Provider<BikeStationProviderRepository> provideBikeStationProviderRepositoryProvider;

  public Provider<UserBikeStationRepository> provideUserBikeStationRepositoryProvider;

  public Provider<BikeParkingManager> provideBikeParkingManagerProvider;

  public Provider<ReportManager> provideReportManagerProvider;

  public Provider<PoiManager> providePoiManagerProvider;

  public Provider<RideManager> provideRideManagerProvider;

  public Provider<RideSetManager> provideRideSetManagerProvider;

  public Provider<RideRepository> provideRideRepositoryProvider;

  public Provider<UserClient> provideUserClientProvider;

  public Provider<UserTripRepository> provideUserTripRepositoryProvider;

  public Provider<UserPlaceRepository> provideUserPlaceRepositoryProvider;

  public Provider<UserPlaceManager> provideUserPlaceManagerProvider;

  public Provider<UserTripManager> provideUserTripManagerProvider;

  public Provider<UserBikeStationManager> provideUserBikeStationManagerProvider;

  public Provider<UserOptionsManager> provideUserOptionsManagerProvider;

  public Provider<UserRideManager> provideUserRideManagerProvider;

  /**
   * Supplies GeoLocationManager, not an Android LocationManager.
   */
  public Provider<GeoLocationManager> provideLocationManagerProvider;

  public Provider<GeoAggloManager> provideGeoAggloManagerProvider;

  /**
   * Supplies NavigationManager.
   */
  public Provider<NavigationManager> provideNavigationGuideManagerProvider;

  public Provider<UserTraceRepository> provideUserTraceRepositoryProvider;

  public Provider<UserTraceManager> provideUserTraceManagerProvider;

  /**
   * Supplies PushNotificationClient.
   */
  public Provider<PushNotificationClient> provideDeviceNotificationTokenClientProvider;

  public Provider<UserTraceLogger> provideUserTraceLoggerProvider;

  public Provider<ActivityRecognitionManager> provideActivityRecognitionManagerProvider;

  /**
   * Supplies LiveTrackerManager. Every injectLiveTrackerManager call below reads from this field.
   */
  public Provider<LiveTrackerManager> provideActivityTrackerManagerProvider;

  public Provider<Analytics> provideAnalyticsProvider;

  public Provider<SavedItineraryManager> provideSavedItineraryManagerProvider;

  public Provider<GeofencingManager> provideGeofencingManagerProvider;

  /**
   * Fields are set one at a time in the order written. If a get() throws partway through, the
   * earlier fields stay set and the later ones are left untouched, so the instance is only partly
   * injected.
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
   * The live tracker and user places are set here. Nothing else is passed to NativeShortcutManager
   * through this component.
   */
  public final NativeShortcutManager injectNativeShortcutManager(NativeShortcutManager instance) {
    NativeShortcutManager_MembersInjector.injectLiveTrackerManager(instance, provideActivityTrackerManagerProvider.get());
    NativeShortcutManager_MembersInjector.injectUserPlaceRepository(instance, provideUserPlaceRepositoryProvider.get());
    return instance;
  }

  /**
   * The bus belongs to the BaseIntentService supertype and is injected first, before the subclass
   * fields. The other service and receiver methods follow the same supertype-first order.
   */
  public final ActivityRecognitionStartStopBikeIntentService injectActivityRecognitionStartStopBikeIntentService(
      ActivityRecognitionStartStopBikeIntentService instance) {
    // Bus from the supertype injector.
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
   * The longest injection in the component, with 29 fields. Every provider it touches must be
   * assigned before the first refresh service starts, not only the ones a single refresh path
   * happens to use.
   */
  public final RefreshDataService injectRefreshDataService(RefreshDataService instance) {
    // Supertype field first.
    BaseService_MembersInjector.injectBus(instance, provideBusProvider.get());
    // Preferences, live tracker and location events are injected here but not in
    // injectSyncUserDataService. From the account manager onward the two lists match entry for
    // entry.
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
   * From injectAccountManager down to injectPushNotificationClient this takes the same bindings as
   * injectRefreshDataService, in the same order. It lacks only the preferences, live tracker and
   * location-event repository. A binding added to one of the two lists does not reach the other on
   * its own.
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
   * Only the activity recognition manager and trace logger are set here. No
   * BaseReceiver_MembersInjector call appears in this method.
   */
  public final BootReceiver injectBootReceiver(BootReceiver instance) {
    BootReceiver_MembersInjector.injectActivityRecognitionManager(instance, provideActivityRecognitionManagerProvider.get());
    BootReceiver_MembersInjector.injectUserTraceLogger(instance, provideUserTraceLoggerProvider.get());
    return instance;
  }

  /**
   * The bus goes through BaseReceiver_MembersInjector first. The receiver-specific managers and
   * the logger follow.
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
   * Injects no bus. It gets the station client and both station repositories, so it can fetch and
   * store widget data on its own.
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
   * This service sets the bus through its own injector, not BaseService_MembersInjector. Its
   * fields overlap with injectBikeStationsWidgetUpdateDataBroadcastReceiver, except it has no
   * BikeStationClient.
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
   * The bus is injected through the BaseReceiver supertype first, then the live tracker and
   * logger.
   */
  public final LiveTrackerClickListenerBroadcastReceiver injectLiveTrackerClickListenerBroadcastReceiver(
      LiveTrackerClickListenerBroadcastReceiver instance) {
    BaseReceiver_MembersInjector.injectBus(instance, provideBusProvider.get());
    LiveTrackerClickListenerBroadcastReceiver_MembersInjector.injectLiveTrackerManager(instance, provideActivityTrackerManagerProvider.get());
    LiveTrackerClickListenerBroadcastReceiver_MembersInjector.injectUserTraceLogger(instance, provideUserTraceLoggerProvider.get());
    return instance;
  }
}
