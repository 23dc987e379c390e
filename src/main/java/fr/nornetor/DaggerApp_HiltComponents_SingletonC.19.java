package fr.nornetor;

import com.android.installreferrer.api.InstallReferrerClient;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import fr.nornetor.core.NornetorSdk;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.activitytracker.managers.AndroidNativeActivityRecognitionService;
import fr.nornetor.core.activitytracker.managers.AndroidNativeGeoFenceService;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource;
import fr.nornetor.core.common.localdatasource.room.CachedRoomDatabase;
import fr.nornetor.core.common.localdatasource.room.NornetorRoomDatabase;
import fr.nornetor.core.geolocation.AccelerometerSensorManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.RotationSensorManager;
import fr.nornetor.core.geolocation.history.repositories.DevToolsTracesRepository;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource;
import fr.nornetor.core.parkings.repositories.datasources.remote.RemoteBikeParkingDataSource;
import fr.nornetor.core.permissions.AndroidNativePermissionService;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiLabelDataSource;
import fr.nornetor.core.pois.repositories.datasources.remote.RemotePoiDataSource;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportDataSource;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportSourceDataSource;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideThemeDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideSetDataSource;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceDataSource;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.wear.WearableCommunicationService;
import fr.nornetor.injects.ActivityContextProvider;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.injects.modules.ItineraryNavigationModule_ProvideNornetorSdkFactory;
import fr.nornetor.injects.modules.ItineraryNavigationModule_ProvideItineraryClientFactory;
import fr.nornetor.injects.modules.ItineraryNavigationModule_ProvideNavigationGuideManagerFactory;
import fr.nornetor.injects.modules.MainModule;
import fr.nornetor.injects.modules.MainModule_ProvideBusFactory;
import fr.nornetor.injects.modules.MainModule_ProvideExecutorFactory;
import fr.nornetor.injects.modules.MainModule_ProvideLocationManagerFactory;
import fr.nornetor.injects.modules.MainModule_ProvideMainActivityFactory;
import fr.nornetor.injects.modules.MainModule_ProvideNativeConfigFactory;
import fr.nornetor.injects.modules.MainModule_ProvideSharedPreferenceRepositoryFactory;
import fr.nornetor.injects.modules.MainModule_ProvideUserTraceLoggerFactory;
import fr.nornetor.injects.modules.ManagerModule;
import fr.nornetor.injects.modules.ManagerModule_ProvideAccelerometerSensorManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideAccountManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideBikeParkingManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideBikeStationManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideDeviceBatteryServiceFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideFirebaseRemoteConfigManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideIoDispatcherFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvidePerformanceUploaderServiceFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvidePoiManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideReportManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideRideManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideRideSetManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideRotationSensorManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideUserOptionsManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideUserTraceManagerFactory;
import fr.nornetor.injects.modules.RepositoryModule;
import fr.nornetor.injects.modules.RepositoryModule_ProvideBikeParkingRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideBikeStationProviderRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideBikeStationRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideCachedRoomDatabaseFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideCommonUserTraceRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideCurrentSessionDataRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideDevToolsTracesRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideDeveloperToolsRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideEventLogRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideGeofenceRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideNornetorCommonActivityRecognitionDBFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideNornetorCommonEventLogDbFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideNornetorCommonUserTraceRecordingDBFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideLastKnownLocationRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideLocationEventRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideNativeUserPlaceRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvidePoiCategoryRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvidePoiLabelRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvidePoiRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideReportRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideReportSourceRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideReportTypeRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideRideRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideRideSetRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideRideThemeRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideSavedItineraryRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideUserPlaceRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideUserRoomDatabaseFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideUserSettingsRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideUserTraceEventRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideUserTraceInfoRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideUserTraceLogLocalDataSourceFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideUserTraceRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideUserTripRepositoryFactory;
import fr.nornetor.injects.modules.ServiceModule;
import fr.nornetor.injects.modules.ServiceModule_ProvideAccelerometerSensorServiceFactory;
import fr.nornetor.injects.modules.ServiceModule_ProvideActivityRecognitionServiceFactory;
import fr.nornetor.injects.modules.ServiceModule_ProvideAnalyticsServiceFactory;
import fr.nornetor.injects.modules.ServiceModule_ProvideAndroidNativeActivityRecognitionServiceFactory;
import fr.nornetor.injects.modules.ServiceModule_ProvideAndroidNativeGeoFenceServiceFactory;
import fr.nornetor.injects.modules.ServiceModule_ProvideAndroidNativePermissionServiceFactory;
import fr.nornetor.injects.modules.ServiceModule_ProvideBaseUserTraceRecordingFeedBackManagerFactory;
import fr.nornetor.injects.modules.ServiceModule_ProvideDebugMetricsServiceFactory;
import fr.nornetor.injects.modules.ServiceModule_ProvideFusedAppLifecycleListenerFactory;
import fr.nornetor.injects.modules.ServiceModule_ProvideGeofenceServiceFactory;
import fr.nornetor.injects.modules.ServiceModule_ProvideInstallReferrerClientFactory;
import fr.nornetor.injects.modules.ServiceModule_ProvideKalmanLocationServiceFactory;
import fr.nornetor.injects.modules.ServiceModule_ProvideLocationServiceFactory;
import fr.nornetor.injects.modules.ServiceModule_ProvidePermissionServiceFactory;
import fr.nornetor.injects.modules.ServiceModule_ProvideUserDeviceInfoServiceFactory;
import fr.nornetor.injects.modules.ServiceModule_ProvideUserTraceRecordingServiceFactory;
import fr.nornetor.injects.modules.ServiceModule_ProvideUserTraceTrackerServiceFactory;
import fr.nornetor.injects.modules.ServiceModule_ProvideWearableCommunicationServiceFactory;
import fr.nornetor.injects.modules.WebServicesModule;
import fr.nornetor.injects.modules.WebServicesModule_ProvideBssClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideClientOptionsFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideDeviceNotificationTokenClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideEventLogLocalDatabaseDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideEventLogRemoteDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideGeofenceLocalDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideLastKnownLocationLocalDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideLocationEventLocalDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideOkHttpClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideParkingsClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvidePicassoFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvidePoiClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideReportClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideRestAdapterFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideReverseGeocodingClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideRideClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideRideSetClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideSavedItineraryClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideUserClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideUserCurrentSessionDataLocalDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideUserTraceClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideUserTraceLocalDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideUserTracesRemoteDataSourceFactory;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.battery.DeviceBatteryService;
import fr.telronex.nornetor.battery.PerformanceUploaderService;
import fr.telronex.nornetor.battery.UserTracePerformanceTrackerService;
import fr.telronex.nornetor.data.activityRecognition.repositories.GeofenceRepository;
import fr.telronex.nornetor.data.activityRecognition.repositories.LastKnownLocationRepository;
import fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources.GeofenceLocalDataSource;
import fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources.LastKnownLocationLocalDataSource;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;
import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService;
import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.common.databases.activityRecognition.NornetorCommonActivityRecognitionDB;
import fr.telronex.nornetor.data.common.databases.eventLog.NornetorCommonEventLogDB;
import fr.telronex.nornetor.data.common.databases.userTraceRecording.NornetorCommonUserTraceRecordingDB;
import fr.telronex.nornetor.data.developerTools.DeveloperToolsRepository;
import fr.telronex.nornetor.data.device.NativeUserDeviceInfoService;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;
import fr.telronex.nornetor.data.eventLogs.repositories.localdatasources.EventLogLocalDataSource;
import fr.telronex.nornetor.data.eventLogs.repositories.localdatasources.UserTraceLogLocalDataSource;
import fr.telronex.nornetor.data.eventLogs.repositories.remotedatasources.EventLogRemoteDataSource;
import fr.telronex.nornetor.data.settings.UserSettingsRepository;
import fr.telronex.nornetor.data.userPlace.repositories.NativeUserPlaceRepository;
import fr.telronex.nornetor.data.userTraceRecording.feedbackmanagers.BaseUserTraceRecordingFeedBackManager;
import fr.telronex.nornetor.data.userTraceRecording.repositories.CurrentSessionDataRepository;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.CurrentSessionDataLocalDataSource;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.LocationEventLocalDataSource;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.UserTraceLocalDataSource;
import fr.telronex.nornetor.data.userTraceRecording.repositories.remotedatasources.UserTracesRemoteDataSource;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;
import fr.telronex.nornetor.kalman.KalmanLocationService;
import fr.telronex.nornetor.location.AccelerometerSensorService;
import fr.telronex.nornetor.location.LocationService;
import fr.telronex.nornetor.permissions.PermissionService;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root container for the app-wide bindings. It holds one provider per binding, plus the module
 * objects those bindings are built from.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Component body. SwitchingProvider reads each provider field below with get(), and passes each
   * module field as the first argument to the matching factory call. Java evaluates call arguments
   * left to right, so a binding's dependencies are obtained in the order they are listed in its
   * call.
   */
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * The provider fields are raw and non-final, and every read casts the result to the type the
     * consumer expects. A wrong assignment therefore shows up as a ClassCastException when the
     * consuming binding is built, not at compile time. A field that is still null when a case
     * reads it throws NullPointerException.
     */
    public Provider provideAccelerometerSensorManagerProvider;

    public Provider provideAccelerometerSensorServiceProvider;

    /**
     * Every consumer reads this as AccountRepository, despite the manager name.
     */
    public Provider provideAccountManagerProvider;

    /**
     * Only the lifecycle listener in case 33 reads this one as ActivityRecognitionService; case 58
     * builds it.
     */
    public Provider provideActivityRecognitionServiceProvider;

    /**
     * Read as AnalyticsTracker wherever it is used: cases 13, 34, 39 and 40.
     */
    public Provider provideAnalyticsServiceProvider;

    public Provider provideAndroidNativeActivityRecognitionServiceProvider;

    public Provider provideAndroidNativeGeoFenceServiceProvider;

    public Provider provideAndroidNativePermissionServiceProvider;

    public Provider provideBaseUserTraceRecordingFeedBackManagerProvider;

    public Provider provideBikeParkingRepositoryProvider;

    public Provider provideBikeStationProviderRepositoryProvider;

    public Provider provideBikeStationRepositoryProvider;

    public Provider provideBssClientProvider;

    public Provider provideBusProvider;

    /**
     * One CachedRoomDatabase backs these stores: bike station, bike station provider, report,
     * report type, report source, bike parking, POI, POI category, POI label, ride, ride theme,
     * saved itinerary and ride set. They share a single database object only if this provider
     * returns the same instance on every get().
     */
    public Provider provideCachedRoomDatabaseProvider;

    public Provider provideClientOptionsProvider;

    public Provider provideCommonUserTraceRepositoryProvider;

    public Provider provideCurrentSessionDataRepositoryProvider;

    public Provider provideDebugMetricsServiceProvider;

    public Provider provideDevToolsTracesRepositoryProvider;

    public Provider provideDeveloperToolsRepositoryProvider;

    public Provider provideDeviceBatteryServiceProvider;

    public Provider provideEventLogLocalDatabaseDataSourceProvider;

    public Provider provideEventLogRemoteDataSourceProvider;

    public Provider provideEventLogRepositoryProvider;

    public Provider provideFirebaseRemoteConfigManagerProvider;

    public Provider provideGeofenceLocalDataSourceProvider;

    public Provider provideGeofenceRepositoryProvider;

    public Provider provideGeofenceServiceProvider;

    /**
     * The activity-recognition database backs two sources: the geofence local source (case 50) and
     * the last-known-location local source (case 54).
     */
    public Provider provideNornetorCommonActivityRecognitionDBProvider;

    /**
     * The event-log database backs two sources: the event log local source (case 19) and the user
     * trace log local source (case 21).
     */
    public Provider provideNornetorCommonEventLogDbProvider;

    /**
     * The user-trace-recording database backs three sources: current session data (case 25),
     * location events (case 27) and the user trace local source (case 36).
     */
    public Provider provideNornetorCommonUserTraceRecordingDBProvider;

    public Provider provideNornetorSdkProvider;

    public Provider provideInstallReferrerClientProvider;

    /**
     * Read as CoroutineDispatcher. In this switch only the report manager (case 83) takes it.
     */
    public Provider provideIoDispatcherProvider;

    /**
     * Three bindings read the Kalman service: the location manager (case 3), the rotation sensor
     * manager (case 6) and the accelerometer sensor manager (case 8). They see one shared instance
     * only if this provider returns the same object for every get().
     */
    public Provider provideKalmanLocationServiceProvider;

    public Provider provideLastKnownLocationLocalDataSourceProvider;

    public Provider provideLastKnownLocationRepositoryProvider;

    public Provider provideLocationEventLocalDataSourceProvider;

    /**
     * Cases 39 and 41 read this as GeoLocationManager.
     */
    public Provider provideLocationManagerProvider;

    public Provider provideLocationServiceProvider;

    public Provider provideLoggerProvider;

    /**
     * Case 13 reads this as ActivityContextProvider, although case 29 creates it from the
     * application context.
     */
    public Provider provideMainActivityProvider;

    public Provider provideNativeConfigProvider;

    /**
     * The geofence service (case 48) reads this as NativeUserPlaceRepository. Case 55 builds it on
     * top of provideUserPlaceRepositoryProvider.
     */
    public Provider provideNativeUserPlaceRepositoryProvider;

    /**
     * Only cases 16, 28, 38 and 91 take the built OkHttpClient. Cases 71, 89 and 95 call
     * okHttpClientBuilder() instead, so a change made to the client in case 17 does not reach the
     * SDK, the saved itinerary client or Picasso through this wiring.
     */
    public Provider provideOkHttpClientProvider;

    public Provider provideParkingsClientProvider;

    public Provider providePerformanceUploaderServiceProvider;

    public Provider providePermissionServiceProvider;

    public Provider providePoiCategoryRepositoryProvider;

    public Provider providePoiClientProvider;

    public Provider providePoiLabelRepositoryProvider;

    public Provider providePoiRepositoryProvider;

    public Provider provideReportClientProvider;

    public Provider provideReportRepositoryProvider;

    public Provider provideReportSourceRepositoryProvider;

    public Provider provideReportTypeRepositoryProvider;

    public Provider provideRestAdapterProvider;

    public Provider provideReverseGeocodingClientProvider;

    public Provider provideRideClientProvider;

    public Provider provideRideRepositoryProvider;

    public Provider provideRideSetClientProvider;

    public Provider provideRideSetRepositoryProvider;

    public Provider provideRideThemeRepositoryProvider;

    public Provider provideRotationSensorManagerProvider;

    public Provider provideSavedItineraryClientProvider;

    public Provider provideSavedItineraryRepositoryProvider;

    public Provider provideSharedPreferenceRepositoryProvider;

    public Provider provideUserClientProvider;

    public Provider provideUserCurrentSessionDataLocalDataSourceProvider;

    public Provider provideUserDeviceInfoServiceProvider;

    /**
     * Cases 13, 14's readers 43 and 72 read this as UserOptionsRepository.
     */
    public Provider provideUserOptionsManagerProvider;

    /**
     * Case 55 reads this as LocalUserPlaceDataSource, not as a repository type, so whatever case
     * 56 returns must keep that type.
     */
    public Provider provideUserPlaceRepositoryProvider;

    /**
     * One NornetorRoomDatabase backs six stores: user places (56), user traces (68), user trace
     * info (69), location events (96), user trace events (97) and user trips (98).
     */
    public Provider provideUserRoomDatabaseProvider;

    public Provider provideUserSettingsRepositoryProvider;

    public Provider provideUserTraceLocalDataSourceProvider;

    public Provider provideUserTraceLogLocalDataSourceProvider;

    public Provider provideUserTraceLoggerProvider;

    public Provider provideUserTraceRecordingServiceProvider;

    /**
     * The user trace manager in case 72 reads this as LocalUserTraceDataSource. It is a separate
     * binding from provideCommonUserTraceRepositoryProvider, which case 34 reads.
     */
    public Provider provideUserTraceRepositoryProvider;

    /**
     * Cases 33 and 34 read this as UserTracePerformanceTrackerService.
     */
    public Provider provideUserTraceTrackerServiceProvider;

    public Provider provideUserTracesRemoteDataSourceProvider;

    public Provider provideWearableCommunicationServiceProvider;

    /**
     * Self-reference, so the switch below reaches every field and helper method through one name.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * The module fields are final, so every factory call gets the same module object for the life
     * of this component.
     */
    public final MainModule mainModule;

    /**
     * A case that needs a Context asks this module again through
     * ApplicationContextModule_ProvideContextFactory each time; no provider field holds the
     * context.
     */
    public final ApplicationContextModule applicationContextModule;

    public final ManagerModule managerModule;

    public final ServiceModule serviceModule;

    public final RepositoryModule repositoryModule;

    public final WebServicesModule webServicesModule;

    /**
     * One class serves every binding, and the integer id fixed at creation picks which case runs.
     * Giving an existing id a new meaning silently changes what every provider created with that
     * id returns.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * This switch handles ids 0 through 99. Any other value reaches the AssertionError at the
       * end.
       */
      public final int id;

      /**
       * Builds the binding chosen by id. Nothing is kept here: each call runs the factory again.
       */
      private T get0() {
        // The order of the cases has no effect on construction order. A case builds its
        // dependencies on demand through get(); for example, case 1 reads case 2 before it can
        // finish.
        switch (id) {
          case 0:
          // NativeConfig is built from the application context alone. Several bindings read it as
          // NativeConfig: the HTTP client, the event log remote source, analytics, client options,
          // the SDK and the saved itinerary client.
          return (T) MainModule_ProvideNativeConfigFactory.provideNativeConfig(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1:
          // Needs shared preferences (case 2) first. The logger then feeds the location manager,
          // the user and trace network clients, the performance uploader, the SDK and several
          // trace stores.
          return (T) MainModule_ProvideUserTraceLoggerFactory.provideUserTraceLogger(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());

          case 2:
          // Depends only on the context, so it never pulls in another binding. Almost every other
          // case reads it.
          return (T) MainModule_ProvideSharedPreferenceRepositoryFactory.provideSharedPreferenceRepository(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3:
          // Takes eleven arguments, the widest list here. Building it can construct, in argument
          // order and where not yet present: shared preferences, the bus, the user trace logger,
          // the rotation and accelerometer managers, debug metrics, the logger, the Kalman
          // service, dev tools traces and the native permission service.
          return (T) MainModule_ProvideLocationManagerFactory.provideLocationManager(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (AppBus) singletonCImpl.provideBusProvider.get(), (UserTraceLogger) singletonCImpl.provideUserTraceLoggerProvider.get(), (RotationSensorManager) singletonCImpl.provideRotationSensorManagerProvider.get(), (AccelerometerSensorManager) singletonCImpl.provideAccelerometerSensorManagerProvider.get(), (DebugMetricsService) singletonCImpl.provideDebugMetricsServiceProvider.get(), (Logs) singletonCImpl.provideLoggerProvider.get(), (KalmanLocationService) singletonCImpl.provideKalmanLocationServiceProvider.get(), (DevToolsTracesRepository) singletonCImpl.provideDevToolsTracesRepositoryProvider.get(), (AndroidNativePermissionService) singletonCImpl.provideAndroidNativePermissionServiceProvider.get());

          case 4:
          // The bus needs only the logger. Many network clients and managers read it as AppBus.
          return (T) MainModule_ProvideBusFactory.provideBus(singletonCImpl.mainModule, (Logs) singletonCImpl.provideLoggerProvider.get());

          case 5:
          // The logger comes straight from the module method, with no factory class and no
          // context.
          return (T) singletonCImpl.mainModule.provideLogger();

          case 6:
          // Shares the Kalman provider field with cases 3 and 8.
          return (T) ManagerModule_ProvideRotationSensorManagerFactory.provideRotationSensorManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Logs) singletonCImpl.provideLoggerProvider.get(), (KalmanLocationService) singletonCImpl.provideKalmanLocationServiceProvider.get());

          case 7:
          // Takes no other binding, so it can never close a dependency loop.
          return (T) ServiceModule_ProvideKalmanLocationServiceFactory.provideKalmanLocationService(singletonCImpl.serviceModule);

          case 8:
          // Reads the same Kalman provider field as cases 3 and 6.
          return (T) ManagerModule_ProvideAccelerometerSensorManagerFactory.provideAccelerometerSensorManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Logs) singletonCImpl.provideLoggerProvider.get(), (KalmanLocationService) singletonCImpl.provideKalmanLocationServiceProvider.get());

          case 9:
          // Debug metrics depends only on the bus and preferences. It is used by the location
          // manager, the HTTP client, both Room databases, the SDK and the saved itinerary client.
          return (T) ServiceModule_ProvideDebugMetricsServiceFactory.provideDebugMetricsService(singletonCImpl.serviceModule, (AppBus) singletonCImpl.provideBusProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());

          case 10:
          // Developer tools traces use only the logger and preferences. The location manager reads
          // them.
          return (T) RepositoryModule_ProvideDevToolsTracesRepositoryFactory.provideDevToolsTracesRepository(singletonCImpl.repositoryModule, (Logs) singletonCImpl.provideLoggerProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());

          case 11:
          return (T) ServiceModule_ProvideAndroidNativePermissionServiceFactory.provideAndroidNativePermissionService(singletonCImpl.serviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12:
          // Accounts need only the context and preferences. Nearly every network binding reads
          // this one as AccountRepository.
          return (T) ManagerModule_ProvideAccountManagerFactory.provideAccountManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());

          case 13:
          // Reads user options (case 14), which in turn builds the user client (15), the Retrofit
          // adapter (16) and the OkHttpClient (17). Requesting this binding can therefore bring up
          // the whole network stack.
          return (T) ServiceModule_ProvideAndroidNativeActivityRecognitionServiceFactory.provideAndroidNativeActivityRecognitionService(singletonCImpl.serviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (UserOptionsRepository) singletonCImpl.provideUserOptionsManagerProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (EventLogRepository) singletonCImpl.provideEventLogRepositoryProvider.get(), (ActivityContextProvider) singletonCImpl.provideMainActivityProvider.get(), (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());

          case 14:
          // Needs the account repository and the user client, which it reads as
          // RemoteUserDataSource.
          return (T) ManagerModule_ProvideUserOptionsManagerFactory.provideUserOptionsManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (RemoteUserDataSource) singletonCImpl.provideUserClientProvider.get());

          case 15:
          // Built on the Retrofit adapter from case 16, which the bike station, report, trace,
          // notification token, parkings, POI, ride and ride set clients also use.
          return (T) WebServicesModule_ProvideUserClientFactory.provideUserClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (AppBus) singletonCImpl.provideBusProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (Retrofit) singletonCImpl.provideRestAdapterProvider.get(), (UserTraceLogger) singletonCImpl.provideUserTraceLoggerProvider.get());

          case 16:
          // The executor is requested from the module on every build; no provider field holds it.
          return (T) WebServicesModule_ProvideRestAdapterFactory.provideRestAdapter(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), MainModule_ProvideExecutorFactory.provideExecutor(singletonCImpl.mainModule));

          case 17:
          // okHttpClientBuilder() is a method call, so it runs each time this case runs, not once
          // through a provider field.
          return (T) WebServicesModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Logs) singletonCImpl.provideLoggerProvider.get(), singletonCImpl.okHttpClientBuilder(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (NativeConfig) singletonCImpl.provideNativeConfigProvider.get(), (DebugMetricsService) singletonCImpl.provideDebugMetricsServiceProvider.get());

          case 18:
          // The event log repository is a hub: the geofence, location, trace recording, activity
          // recognition and lifecycle bindings all read it. Its six inputs are therefore built,
          // where missing, before any of those bindings.
          return (T) RepositoryModule_ProvideEventLogRepositoryFactory.provideEventLogRepository(singletonCImpl.repositoryModule, (EventLogLocalDataSource) singletonCImpl.provideEventLogLocalDatabaseDataSourceProvider.get(), (UserTraceLogLocalDataSource) singletonCImpl.provideUserTraceLogLocalDataSourceProvider.get(), (NativeUserDeviceInfoService) singletonCImpl.provideUserDeviceInfoServiceProvider.get(), (PermissionService) singletonCImpl.providePermissionServiceProvider.get(), (CurrentSessionDataRepository) singletonCImpl.provideCurrentSessionDataRepositoryProvider.get(), (EventLogRemoteDataSource) singletonCImpl.provideEventLogRemoteDataSourceProvider.get());

          case 19:
          return (T) WebServicesModule_ProvideEventLogLocalDatabaseDataSourceFactory.provideEventLogLocalDatabaseDataSource(singletonCImpl.webServicesModule, (NornetorCommonEventLogDB) singletonCImpl.provideNornetorCommonEventLogDbProvider.get());

          case 20:
          // Opened from the context only. Cases 19 and 21 both read it.
          return (T) RepositoryModule_ProvideNornetorCommonEventLogDbFactory.provideNornetorCommonEventLogDb(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21:
          return (T) RepositoryModule_ProvideUserTraceLogLocalDataSourceFactory.provideUserTraceLogLocalDataSource(singletonCImpl.repositoryModule, (NornetorCommonEventLogDB) singletonCImpl.provideNornetorCommonEventLogDbProvider.get());

          case 22:
          return (T) ServiceModule_ProvideUserDeviceInfoServiceFactory.provideUserDeviceInfoService(singletonCImpl.serviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23:
          // Wraps the Android permission service from case 11 as the PermissionService used by the
          // event log, geofence, trace recording and activity recognition bindings.
          return (T) ServiceModule_ProvidePermissionServiceFactory.providePermissionService(singletonCImpl.serviceModule, (AndroidNativePermissionService) singletonCImpl.provideAndroidNativePermissionServiceProvider.get());

          case 24:
          // Combines two local sources, both built on the user-trace-recording database from case
          // 26.
          return (T) RepositoryModule_ProvideCurrentSessionDataRepositoryFactory.provideCurrentSessionDataRepository(singletonCImpl.repositoryModule, (CurrentSessionDataLocalDataSource) singletonCImpl.provideUserCurrentSessionDataLocalDataSourceProvider.get(), (LocationEventLocalDataSource) singletonCImpl.provideLocationEventLocalDataSourceProvider.get());

          case 25:
          return (T) WebServicesModule_ProvideUserCurrentSessionDataLocalDataSourceFactory.provideUserCurrentSessionDataLocalDataSource(singletonCImpl.webServicesModule, (NornetorCommonUserTraceRecordingDB) singletonCImpl.provideNornetorCommonUserTraceRecordingDBProvider.get());

          case 26:
          return (T) RepositoryModule_ProvideNornetorCommonUserTraceRecordingDBFactory.provideNornetorCommonUserTraceRecordingDB(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27:
          return (T) WebServicesModule_ProvideLocationEventLocalDataSourceFactory.provideLocationEventLocalDataSource(singletonCImpl.webServicesModule, (NornetorCommonUserTraceRecordingDB) singletonCImpl.provideNornetorCommonUserTraceRecordingDBProvider.get());

          case 28:
          // Uses the built OkHttpClient from case 17, not a fresh builder.
          return (T) WebServicesModule_ProvideEventLogRemoteDataSourceFactory.provideEventLogRemoteDataSource(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (NativeConfig) singletonCImpl.provideNativeConfigProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (NativeUserDeviceInfoService) singletonCImpl.provideUserDeviceInfoServiceProvider.get());

          case 29:
          // Given only the application context. Other cases read the result as
          // ActivityContextProvider.
          return (T) MainModule_ProvideMainActivityFactory.provideMainActivity(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 30:
          // Analytics needs the remote config manager (31) and the install referrer client (32).
          // Any case that reads provideAnalyticsServiceProvider therefore brings those two up as
          // well.
          return (T) ServiceModule_ProvideAnalyticsServiceFactory.provideAnalyticsService(singletonCImpl.serviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Logs) singletonCImpl.provideLoggerProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (NativeConfig) singletonCImpl.provideNativeConfigProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (RemoteConfigManager) singletonCImpl.provideFirebaseRemoteConfigManagerProvider.get(), (InstallReferrerClient) singletonCImpl.provideInstallReferrerClientProvider.get());

          case 31:
          return (T) ManagerModule_ProvideFirebaseRemoteConfigManagerFactory.provideFirebaseRemoteConfigManager(singletonCImpl.managerModule, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (AppBus) singletonCImpl.provideBusProvider.get());

          case 32:
          // Needs only the context. Analytics (case 30) is its only reader in this switch.
          return (T) ServiceModule_ProvideInstallReferrerClientFactory.provideInstallReferrerClient(singletonCImpl.serviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 33:
          // Building the lifecycle listener builds seven bindings in this order, where missing:
          // event log, trace recording, performance tracker, activity recognition, geofence,
          // location and last-known location.
          return (T) ServiceModule_ProvideFusedAppLifecycleListenerFactory.provideFusedAppLifecycleListener(singletonCImpl.serviceModule, (EventLogRepository) singletonCImpl.provideEventLogRepositoryProvider.get(), (UserTraceRecordingService) singletonCImpl.provideUserTraceRecordingServiceProvider.get(), (UserTracePerformanceTrackerService) singletonCImpl.provideUserTraceTrackerServiceProvider.get(), (ActivityRecognitionService) singletonCImpl.provideActivityRecognitionServiceProvider.get(), (GeofenceService) singletonCImpl.provideGeofenceServiceProvider.get(), (LocationService) singletonCImpl.provideLocationServiceProvider.get(), (LastKnownLocationRepository) singletonCImpl.provideLastKnownLocationRepositoryProvider.get());

          case 34:
          // The trace recording service takes fourteen dependencies besides the module. One of
          // them is commonExceptionHandler(), called afresh here rather than read from a provider.
          // The trace repository type is written with its full package name to select the type
          // from that package.
          return (T) ServiceModule_ProvideUserTraceRecordingServiceFactory.provideUserTraceRecordingService(singletonCImpl.serviceModule, (EventLogRepository) singletonCImpl.provideEventLogRepositoryProvider.get(), (fr.telronex.nornetor.data.userTraceRecording.repositories.UserTraceRepository) singletonCImpl.provideCommonUserTraceRepositoryProvider.get(), (CurrentSessionDataRepository) singletonCImpl.provideCurrentSessionDataRepositoryProvider.get(), (BaseUserTraceRecordingFeedBackManager) singletonCImpl.provideBaseUserTraceRecordingFeedBackManagerProvider.get(), (NativeUserDeviceInfoService) singletonCImpl.provideUserDeviceInfoServiceProvider.get(), (LocationService) singletonCImpl.provideLocationServiceProvider.get(), (AccelerometerSensorService) singletonCImpl.provideAccelerometerSensorServiceProvider.get(), (UserSettingsRepository) singletonCImpl.provideUserSettingsRepositoryProvider.get(), (DeveloperToolsRepository) singletonCImpl.provideDeveloperToolsRepositoryProvider.get(), (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get(), (UserTracePerformanceTrackerService) singletonCImpl.provideUserTraceTrackerServiceProvider.get(), (PermissionService) singletonCImpl.providePermissionServiceProvider.get(), singletonCImpl.commonExceptionHandler(), (GeofenceService) singletonCImpl.provideGeofenceServiceProvider.get());

          case 35:
          // Built from three inputs: the event log, the local trace source (case 36) and the
          // remote trace source (case 37).
          return (T) RepositoryModule_ProvideCommonUserTraceRepositoryFactory.provideCommonUserTraceRepository(singletonCImpl.repositoryModule, (EventLogRepository) singletonCImpl.provideEventLogRepositoryProvider.get(), (UserTraceLocalDataSource) singletonCImpl.provideUserTraceLocalDataSourceProvider.get(), (UserTracesRemoteDataSource) singletonCImpl.provideUserTracesRemoteDataSourceProvider.get());

          case 36:
          // The exception handler is obtained on each build, as in cases 34, 38, 48 and 50.
          return (T) WebServicesModule_ProvideUserTraceLocalDataSourceFactory.provideUserTraceLocalDataSource(singletonCImpl.webServicesModule, (NornetorCommonUserTraceRecordingDB) singletonCImpl.provideNornetorCommonUserTraceRecordingDBProvider.get(), singletonCImpl.commonExceptionHandler());

          case 37:
          // Reaches the network only through ClientOptions (case 38), not through Retrofit.
          return (T) WebServicesModule_ProvideUserTracesRemoteDataSourceFactory.provideUserTracesRemoteDataSource(singletonCImpl.webServicesModule, (ClientOptions) singletonCImpl.provideClientOptionsProvider.get());

          case 38:
          // ClientOptions bundles the context, accounts, native config, preferences, the built
          // OkHttpClient, device info and an exception handler.
          return (T) WebServicesModule_ProvideClientOptionsFactory.provideClientOptions(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (NativeConfig) singletonCImpl.provideNativeConfigProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (NativeUserDeviceInfoService) singletonCImpl.provideUserDeviceInfoServiceProvider.get(), singletonCImpl.commonExceptionHandler());

          case 39:
          // Depends on the location manager (case 3), so building the trace recording service also
          // builds the location manager and its whole dependency list.
          return (T) ServiceModule_ProvideBaseUserTraceRecordingFeedBackManagerFactory.provideBaseUserTraceRecordingFeedBackManager(singletonCImpl.serviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (WearableCommunicationService) singletonCImpl.provideWearableCommunicationServiceProvider.get(), (AppBus) singletonCImpl.provideBusProvider.get(), (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get(), (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());

          case 40:
          // Wearable communication needs analytics and accounts, so it also pulls in remote config
          // and the install referrer client.
          return (T) ServiceModule_ProvideWearableCommunicationServiceFactory.provideWearableCommunicationService(singletonCImpl.serviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());

          case 41:
          // Wraps the same GeoLocationManager provider field that case 39 reads.
          return (T) ServiceModule_ProvideLocationServiceFactory.provideLocationService(singletonCImpl.serviceModule, (EventLogRepository) singletonCImpl.provideEventLogRepositoryProvider.get(), (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());

          case 42:
          return (T) ServiceModule_ProvideAccelerometerSensorServiceFactory.provideAccelerometerSensorService(singletonCImpl.serviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 43:
          // User settings are read straight from the user options binding of case 14.
          return (T) RepositoryModule_ProvideUserSettingsRepositoryFactory.provideUserSettingsRepository(singletonCImpl.repositoryModule, (UserOptionsRepository) singletonCImpl.provideUserOptionsManagerProvider.get());

          case 44:
          return (T) RepositoryModule_ProvideDeveloperToolsRepositoryFactory.provideDeveloperToolsRepository(singletonCImpl.repositoryModule, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());

          case 45:
          // The performance tracker combines battery (46), performance upload (47) and device info
          // (22).
          return (T) ServiceModule_ProvideUserTraceTrackerServiceFactory.provideUserTraceTrackerService(singletonCImpl.serviceModule, (DeviceBatteryService) singletonCImpl.provideDeviceBatteryServiceProvider.get(), (PerformanceUploaderService) singletonCImpl.providePerformanceUploaderServiceProvider.get(), (NativeUserDeviceInfoService) singletonCImpl.provideUserDeviceInfoServiceProvider.get());

          case 46:
          return (T) ManagerModule_ProvideDeviceBatteryServiceFactory.provideDeviceBatteryService(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 47:
          // The uploader reads the user trace logger from case 1, which pulls in preferences.
          return (T) ManagerModule_ProvidePerformanceUploaderServiceFactory.providePerformanceUploaderService(singletonCImpl.managerModule, (UserTraceLogger) singletonCImpl.provideUserTraceLoggerProvider.get());

          case 48:
          // The geofence service reads the native user place repository (55), so user places and
          // the NornetorRoomDatabase behind them come up with it.
          return (T) ServiceModule_ProvideGeofenceServiceFactory.provideGeofenceService(singletonCImpl.serviceModule, (EventLogRepository) singletonCImpl.provideEventLogRepositoryProvider.get(), (GeofenceRepository) singletonCImpl.provideGeofenceRepositoryProvider.get(), (AndroidNativeGeoFenceService) singletonCImpl.provideAndroidNativeGeoFenceServiceProvider.get(), (LastKnownLocationRepository) singletonCImpl.provideLastKnownLocationRepositoryProvider.get(), (PermissionService) singletonCImpl.providePermissionServiceProvider.get(), (NativeUserPlaceRepository) singletonCImpl.provideNativeUserPlaceRepositoryProvider.get(), singletonCImpl.commonExceptionHandler());

          case 49:
          // Reaches the activity-recognition database through case 50.
          return (T) RepositoryModule_ProvideGeofenceRepositoryFactory.provideGeofenceRepository(singletonCImpl.repositoryModule, (EventLogRepository) singletonCImpl.provideEventLogRepositoryProvider.get(), (GeofenceLocalDataSource) singletonCImpl.provideGeofenceLocalDataSourceProvider.get());

          case 50:
          return (T) WebServicesModule_ProvideGeofenceLocalDataSourceFactory.provideGeofenceLocalDataSource(singletonCImpl.webServicesModule, (NornetorCommonActivityRecognitionDB) singletonCImpl.provideNornetorCommonActivityRecognitionDBProvider.get(), singletonCImpl.commonExceptionHandler());

          case 51:
          return (T) RepositoryModule_ProvideNornetorCommonActivityRecognitionDBFactory.provideNornetorCommonActivityRecognitionDB(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 52:
          // The native geofence service also logs through the event log repository.
          return (T) ServiceModule_ProvideAndroidNativeGeoFenceServiceFactory.provideAndroidNativeGeoFenceService(singletonCImpl.serviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (EventLogRepository) singletonCImpl.provideEventLogRepositoryProvider.get());

          case 53:
          return (T) RepositoryModule_ProvideLastKnownLocationRepositoryFactory.provideLastKnownLocationRepository(singletonCImpl.repositoryModule, (EventLogRepository) singletonCImpl.provideEventLogRepositoryProvider.get(), (LastKnownLocationLocalDataSource) singletonCImpl.provideLastKnownLocationLocalDataSourceProvider.get());

          case 54:
          return (T) WebServicesModule_ProvideLastKnownLocationLocalDataSourceFactory.provideLastKnownLocationLocalDataSource(singletonCImpl.webServicesModule, (NornetorCommonActivityRecognitionDB) singletonCImpl.provideNornetorCommonActivityRecognitionDBProvider.get());

          case 55:
          // The argument comes from provideUserPlaceRepositoryProvider but is cast to
          // LocalUserPlaceDataSource.
          return (T) RepositoryModule_ProvideNativeUserPlaceRepositoryFactory.provideNativeUserPlaceRepository(singletonCImpl.repositoryModule, (LocalUserPlaceDataSource) singletonCImpl.provideUserPlaceRepositoryProvider.get());

          case 56:
          // The user place store sits on the NornetorRoomDatabase from case 57, not on the cached
          // database.
          return (T) RepositoryModule_ProvideUserPlaceRepositoryFactory.provideUserPlaceRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (NornetorRoomDatabase) singletonCImpl.provideUserRoomDatabaseProvider.get());

          case 57:
          // Takes the same inputs as the cached database in case 61, but is a separate binding.
          // Stores that must see the same data have to read the same provider field.
          return (T) RepositoryModule_ProvideUserRoomDatabaseFactory.provideUserRoomDatabase(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (DebugMetricsService) singletonCImpl.provideDebugMetricsServiceProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (Logs) singletonCImpl.provideLoggerProvider.get());

          case 58:
          // Reads the trace recording service (34) and the geofence service (48) through the same
          // fields that case 33 reads.
          return (T) ServiceModule_ProvideActivityRecognitionServiceFactory.provideActivityRecognitionService(singletonCImpl.serviceModule, (AndroidNativeActivityRecognitionService) singletonCImpl.provideAndroidNativeActivityRecognitionServiceProvider.get(), (EventLogRepository) singletonCImpl.provideEventLogRepositoryProvider.get(), (LocationService) singletonCImpl.provideLocationServiceProvider.get(), (UserTraceRecordingService) singletonCImpl.provideUserTraceRecordingServiceProvider.get(), (GeofenceService) singletonCImpl.provideGeofenceServiceProvider.get(), (LastKnownLocationRepository) singletonCImpl.provideLastKnownLocationRepositoryProvider.get(), (PermissionService) singletonCImpl.providePermissionServiceProvider.get());

          case 59:
          // The bike station client is given both local bike station stores, which it shares with
          // the bike station manager in case 77.
          return (T) WebServicesModule_ProvideBssClientFactory.provideBssClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AppBus) singletonCImpl.provideBusProvider.get(), (Retrofit) singletonCImpl.provideRestAdapterProvider.get(), (LocalBikeStationDataSource) singletonCImpl.provideBikeStationRepositoryProvider.get(), (LocalBikeStationProviderDataSource) singletonCImpl.provideBikeStationProviderRepositoryProvider.get());

          case 60:
          // Stored in the CachedRoomDatabase of case 61, alongside the other cached stores.
          return (T) RepositoryModule_ProvideBikeStationRepositoryFactory.provideBikeStationRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (CachedRoomDatabase) singletonCImpl.provideCachedRoomDatabaseProvider.get());

          case 61:
          // Opened with debug metrics, preferences and the logger as well as the context. Thirteen
          // stores read it.
          return (T) RepositoryModule_ProvideCachedRoomDatabaseFactory.provideCachedRoomDatabase(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (DebugMetricsService) singletonCImpl.provideDebugMetricsServiceProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (Logs) singletonCImpl.provideLoggerProvider.get());

          case 62:
          return (T) RepositoryModule_ProvideBikeStationProviderRepositoryFactory.provideBikeStationProviderRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CachedRoomDatabase) singletonCImpl.provideCachedRoomDatabaseProvider.get());

          case 63:
          // The report client is given all three report stores. The report manager (case 83) takes
          // only the report and report type stores alongside this client.
          return (T) WebServicesModule_ProvideReportClientFactory.provideReportClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AppBus) singletonCImpl.provideBusProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (Retrofit) singletonCImpl.provideRestAdapterProvider.get(), (LocalReportDataSource) singletonCImpl.provideReportRepositoryProvider.get(), (LocalReportTypeDataSource) singletonCImpl.provideReportTypeRepositoryProvider.get(), (LocalReportSourceDataSource) singletonCImpl.provideReportSourceRepositoryProvider.get());

          case 64:
          return (T) RepositoryModule_ProvideReportRepositoryFactory.provideReportRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (CachedRoomDatabase) singletonCImpl.provideCachedRoomDatabaseProvider.get());

          case 65:
          return (T) RepositoryModule_ProvideReportTypeRepositoryFactory.provideReportTypeRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (CachedRoomDatabase) singletonCImpl.provideCachedRoomDatabaseProvider.get());

          case 66:
          return (T) RepositoryModule_ProvideReportSourceRepositoryFactory.provideReportSourceRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (CachedRoomDatabase) singletonCImpl.provideCachedRoomDatabaseProvider.get());

          case 67:
          // The trace client also needs the remote config manager (case 31).
          return (T) WebServicesModule_ProvideUserTraceClientFactory.provideUserTraceClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (UserTraceLogger) singletonCImpl.provideUserTraceLoggerProvider.get(), (AppBus) singletonCImpl.provideBusProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (Retrofit) singletonCImpl.provideRestAdapterProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (RemoteConfigManager) singletonCImpl.provideFirebaseRemoteConfigManagerProvider.get());

          case 68:
          // Cases 68 and 69 take identical inputs but are separate bindings.
          return (T) RepositoryModule_ProvideUserTraceRepositoryFactory.provideUserTraceRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (UserTraceLogger) singletonCImpl.provideUserTraceLoggerProvider.get(), (NornetorRoomDatabase) singletonCImpl.provideUserRoomDatabaseProvider.get());

          case 69:
          return (T) RepositoryModule_ProvideUserTraceInfoRepositoryFactory.provideUserTraceInfoRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (UserTraceLogger) singletonCImpl.provideUserTraceLoggerProvider.get(), (NornetorRoomDatabase) singletonCImpl.provideUserRoomDatabaseProvider.get());

          case 70:
          // Cases 70 and 99 both read the SDK from case 71.
          return (T) ItineraryNavigationModule_ProvideNavigationGuideManagerFactory.provideNavigationGuideManager(singletonCImpl.itineraryNavigationModule, (NornetorSdk) singletonCImpl.provideNornetorSdkProvider.get());

          case 71:
          // The SDK gets its own okHttpClientBuilder() result rather than the client from case 17.
          return (T) ItineraryNavigationModule_ProvideNornetorSdkFactory.provideNornetorSdk(singletonCImpl.itineraryNavigationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Logs) singletonCImpl.provideLoggerProvider.get(), (NativeConfig) singletonCImpl.provideNativeConfigProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (UserTraceLogger) singletonCImpl.provideUserTraceLoggerProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), singletonCImpl.okHttpClientBuilder(), (DebugMetricsService) singletonCImpl.provideDebugMetricsServiceProvider.get());

          case 72:
          // The trace manager reads provideUserTraceRepositoryProvider as
          // LocalUserTraceDataSource.
          return (T) ManagerModule_ProvideUserTraceManagerFactory.provideUserTraceManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (UserTraceLogger) singletonCImpl.provideUserTraceLoggerProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (UserOptionsRepository) singletonCImpl.provideUserOptionsManagerProvider.get(), (LocalUserTraceDataSource) singletonCImpl.provideUserTraceRepositoryProvider.get());

          case 73:
          return (T) WebServicesModule_ProvideDeviceNotificationTokenClientFactory.provideDeviceNotificationTokenClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AppBus) singletonCImpl.provideBusProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (Retrofit) singletonCImpl.provideRestAdapterProvider.get());

          case 74:
          return (T) ManagerModule_ProvideBikeParkingManagerFactory.provideBikeParkingManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (RemoteBikeParkingDataSource) singletonCImpl.provideParkingsClientProvider.get(), (LocalBikeParkingDataSource) singletonCImpl.provideBikeParkingRepositoryProvider.get());

          case 75:
          // The parkings client is given the same bike parking store (case 76) that the bike
          // parking manager in case 74 takes.
          return (T) WebServicesModule_ProvideParkingsClientFactory.provideParkingsClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AppBus) singletonCImpl.provideBusProvider.get(), (Retrofit) singletonCImpl.provideRestAdapterProvider.get(), (LocalBikeParkingDataSource) singletonCImpl.provideBikeParkingRepositoryProvider.get());

          case 76:
          return (T) RepositoryModule_ProvideBikeParkingRepositoryFactory.provideBikeParkingRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (CachedRoomDatabase) singletonCImpl.provideCachedRoomDatabaseProvider.get());

          case 77:
          return (T) ManagerModule_ProvideBikeStationManagerFactory.provideBikeStationManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (RemoteBikeStationDataSource) singletonCImpl.provideBssClientProvider.get(), (LocalBikeStationDataSource) singletonCImpl.provideBikeStationRepositoryProvider.get(), (LocalBikeStationProviderDataSource) singletonCImpl.provideBikeStationProviderRepositoryProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());

          case 78:
          // The POI manager, the POI client (79) and the POI store (80) all take the POI category
          // store (81).
          return (T) ManagerModule_ProvidePoiManagerFactory.providePoiManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (RemotePoiDataSource) singletonCImpl.providePoiClientProvider.get(), (LocalPoiDataSource) singletonCImpl.providePoiRepositoryProvider.get(), (LocalPoiCategoryDataSource) singletonCImpl.providePoiCategoryRepositoryProvider.get(), (LocalPoiLabelDataSource) singletonCImpl.providePoiLabelRepositoryProvider.get());

          case 79:
          return (T) WebServicesModule_ProvidePoiClientFactory.providePoiClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AppBus) singletonCImpl.provideBusProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (Retrofit) singletonCImpl.provideRestAdapterProvider.get(), (LocalPoiDataSource) singletonCImpl.providePoiRepositoryProvider.get(), (LocalPoiCategoryDataSource) singletonCImpl.providePoiCategoryRepositoryProvider.get(), (LocalPoiLabelDataSource) singletonCImpl.providePoiLabelRepositoryProvider.get());

          case 80:
          // The POI store depends on the POI category store, so case 81 is built first when
          // missing.
          return (T) RepositoryModule_ProvidePoiRepositoryFactory.providePoiRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (LocalPoiCategoryDataSource) singletonCImpl.providePoiCategoryRepositoryProvider.get(), (CachedRoomDatabase) singletonCImpl.provideCachedRoomDatabaseProvider.get());

          case 81:
          return (T) RepositoryModule_ProvidePoiCategoryRepositoryFactory.providePoiCategoryRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (CachedRoomDatabase) singletonCImpl.provideCachedRoomDatabaseProvider.get());

          case 82:
          return (T) RepositoryModule_ProvidePoiLabelRepositoryFactory.providePoiLabelRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (CachedRoomDatabase) singletonCImpl.provideCachedRoomDatabaseProvider.get());

          case 83:
          return (T) ManagerModule_ProvideReportManagerFactory.provideReportManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (RemoteReportDataSource) singletonCImpl.provideReportClientProvider.get(), (LocalReportDataSource) singletonCImpl.provideReportRepositoryProvider.get(), (LocalReportTypeDataSource) singletonCImpl.provideReportTypeRepositoryProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 84:
          // Takes only the module.
          return (T) ManagerModule_ProvideIoDispatcherFactory.provideIoDispatcher(singletonCImpl.managerModule);

          case 85:
          // The ride manager and the ride client (86) are given the same ride, ride theme and
          // saved itinerary client bindings.
          return (T) ManagerModule_ProvideRideManagerFactory.provideRideManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (RemoteRideDataSource) singletonCImpl.provideRideClientProvider.get(), (LocalRideDataSource) singletonCImpl.provideRideRepositoryProvider.get(), (LocalRideThemeDataSource) singletonCImpl.provideRideThemeRepositoryProvider.get(), (RemoteSavedItineraryDataSource) singletonCImpl.provideSavedItineraryClientProvider.get());

          case 86:
          return (T) WebServicesModule_ProvideRideClientFactory.provideRideClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AppBus) singletonCImpl.provideBusProvider.get(), (Retrofit) singletonCImpl.provideRestAdapterProvider.get(), (LocalRideDataSource) singletonCImpl.provideRideRepositoryProvider.get(), (LocalRideThemeDataSource) singletonCImpl.provideRideThemeRepositoryProvider.get(), (RemoteSavedItineraryDataSource) singletonCImpl.provideSavedItineraryClientProvider.get());

          case 87:
          return (T) RepositoryModule_ProvideRideRepositoryFactory.provideRideRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (CachedRoomDatabase) singletonCImpl.provideCachedRoomDatabaseProvider.get());

          case 88:
          return (T) RepositoryModule_ProvideRideThemeRepositoryFactory.provideRideThemeRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (CachedRoomDatabase) singletonCImpl.provideCachedRoomDatabaseProvider.get());

          case 89:
          // Takes eleven inputs besides the module, including a fresh okHttpClientBuilder()
          // result, an executor from the module and the reverse geocoding client (91).
          return (T) WebServicesModule_ProvideSavedItineraryClientFactory.provideSavedItineraryClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Logs) singletonCImpl.provideLoggerProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (AppBus) singletonCImpl.provideBusProvider.get(), singletonCImpl.okHttpClientBuilder(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (LocalSavedItineraryDataSource) singletonCImpl.provideSavedItineraryRepositoryProvider.get(), (RemoteReverseGeocodingDataSource) singletonCImpl.provideReverseGeocodingClientProvider.get(), MainModule_ProvideExecutorFactory.provideExecutor(singletonCImpl.mainModule), (NativeConfig) singletonCImpl.provideNativeConfigProvider.get(), (DebugMetricsService) singletonCImpl.provideDebugMetricsServiceProvider.get());

          case 90:
          return (T) RepositoryModule_ProvideSavedItineraryRepositoryFactory.provideSavedItineraryRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CachedRoomDatabase) singletonCImpl.provideCachedRoomDatabaseProvider.get());

          case 91:
          // Uses the built OkHttpClient from case 17, while the saved itinerary client that
          // consumes this one works from a builder.
          return (T) WebServicesModule_ProvideReverseGeocodingClientFactory.provideReverseGeocodingClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());

          case 92:
          // The ride set manager and the ride set client (93) share the ride set store from case
          // 94.
          return (T) ManagerModule_ProvideRideSetManagerFactory.provideRideSetManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (RemoteRideSetDataSource) singletonCImpl.provideRideSetClientProvider.get(), (LocalRideSetDataSource) singletonCImpl.provideRideSetRepositoryProvider.get());

          case 93:
          return (T) WebServicesModule_ProvideRideSetClientFactory.provideRideSetClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AppBus) singletonCImpl.provideBusProvider.get(), (Retrofit) singletonCImpl.provideRestAdapterProvider.get(), (LocalRideSetDataSource) singletonCImpl.provideRideSetRepositoryProvider.get());

          case 94:
          return (T) RepositoryModule_ProvideRideSetRepositoryFactory.provideRideSetRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (CachedRoomDatabase) singletonCImpl.provideCachedRoomDatabaseProvider.get());

          case 95:
          // Picasso is built on okHttpClientBuilder(), not on the client of case 17.
          return (T) WebServicesModule_ProvidePicassoFactory.providePicasso(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.okHttpClientBuilder(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());

          case 96:
          // The location event store sits on the NornetorRoomDatabase (57) and gets an executor
          // from the module. It is a different binding from the location event local source of
          // case 27.
          return (T) RepositoryModule_ProvideLocationEventRepositoryFactory.provideLocationEventRepository(singletonCImpl.repositoryModule, (UserTraceLogger) singletonCImpl.provideUserTraceLoggerProvider.get(), (NornetorRoomDatabase) singletonCImpl.provideUserRoomDatabaseProvider.get(), MainModule_ProvideExecutorFactory.provideExecutor(singletonCImpl.mainModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());

          case 97:
          return (T) RepositoryModule_ProvideUserTraceEventRepositoryFactory.provideUserTraceEventRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (UserTraceLogger) singletonCImpl.provideUserTraceLoggerProvider.get(), (NornetorRoomDatabase) singletonCImpl.provideUserRoomDatabaseProvider.get());

          case 98:
          return (T) RepositoryModule_ProvideUserTripRepositoryFactory.provideUserTripRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (NornetorRoomDatabase) singletonCImpl.provideUserRoomDatabaseProvider.get());

          case 99:
          // Reads the same SDK binding as case 70.
          return (T) ItineraryNavigationModule_ProvideItineraryClientFactory.provideItineraryClient(singletonCImpl.itineraryNavigationModule, (NornetorSdk) singletonCImpl.provideNornetorSdkProvider.get());

          // An id outside 0 to 99 fails immediately, with the id as the AssertionError message,
          // instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
