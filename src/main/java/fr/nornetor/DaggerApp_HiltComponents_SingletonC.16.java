package fr.nornetor;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.injects.modules.CoroutineModule;
import fr.nornetor.injects.modules.ItineraryNavigationModule;
import fr.nornetor.injects.modules.ItineraryNavigationModule_ProvideMapViewFactory;
import fr.nornetor.injects.modules.MainModule;
import fr.nornetor.injects.modules.ManagerModule;
import fr.nornetor.injects.modules.RepositoryModule;
import fr.nornetor.injects.modules.ServiceModule;
import fr.nornetor.injects.modules.WebServicesModule;
import fr.nornetor.injects.modules.WebServicesModule_ProvideCommonExceptionHandlerFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideOkHttpClientBuilderFactory;
import fr.nornetor.views.map.NornetorMapView;
import fr.telronex.nornetor.data.common.CommonExceptionHandler;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

    /**
     * Singleton component that keeps the module instances and one Provider field per singleton
     * binding. Every object obtained through these fields is shared for the life of this instance.
     */
    public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
        /**
         * Modules are stored so provision methods such as okHttpClientBuilder() can call their
         * factories with the same module instance the component was built with.
         */
        public final MainModule mainModule;

        public final ApplicationContextModule applicationContextModule;

        public final ManagerModule managerModule;

        public final ServiceModule serviceModule;

        public final RepositoryModule repositoryModule;

        public final WebServicesModule webServicesModule;

        public final ItineraryNavigationModule itineraryNavigationModule;

        public final CoroutineModule coroutineModule;

        /**
         * The Provider fields are raw types, so callers cast the result of get(). A cast that does
         * not match the object a binding really returns fails with ClassCastException at the call,
         * not at build time. The fields are not final because they are assigned in initialize,
         * outside the constructor.
         */
        public Provider provideLoggerProvider;

        public Provider provideNativeConfigProvider;

        public Provider provideSharedPreferenceRepositoryProvider;

        public Provider provideBusProvider;

        public Provider provideKalmanLocationServiceProvider;

        public Provider provideRotationSensorManagerProvider;

        public Provider provideAccelerometerSensorManagerProvider;

        public Provider provideDebugMetricsServiceProvider;

        public Provider provideDevToolsTracesRepositoryProvider;

        public Provider provideAndroidNativePermissionServiceProvider;

        public Provider provideLocationManagerProvider;

        public Provider provideAccountManagerProvider;

        public Provider provideOkHttpClientProvider;

        public Provider provideRestAdapterProvider;

        public Provider provideUserClientProvider;

        public Provider provideUserOptionsManagerProvider;

        public Provider provideNornetorCommonEventLogDbProvider;

        public Provider provideEventLogLocalDatabaseDataSourceProvider;

        public Provider provideUserDeviceInfoServiceProvider;

        public Provider providePermissionServiceProvider;

        public Provider provideNornetorCommonUserTraceRecordingDBProvider;

        public Provider provideUserCurrentSessionDataLocalDataSourceProvider;

        public Provider provideLocationEventLocalDataSourceProvider;

        public Provider provideCurrentSessionDataRepositoryProvider;

        public Provider provideEventLogRemoteDataSourceProvider;

        public Provider provideEventLogRepositoryProvider;

        public Provider provideMainActivityProvider;

        public Provider provideFirebaseRemoteConfigManagerProvider;

        public Provider provideInstallReferrerClientProvider;

        public Provider provideAnalyticsServiceProvider;

        public Provider provideAndroidNativeActivityRecognitionServiceProvider;

        public Provider provideClientOptionsProvider;

        public Provider provideCommonUserTraceRepositoryProvider;

        public Provider provideBaseUserTraceRecordingFeedBackManagerProvider;

        public Provider provideLocationServiceProvider;

        public Provider provideAccelerometerSensorServiceProvider;

        public Provider provideUserSettingsRepositoryProvider;

        public Provider provideDeveloperToolsRepositoryProvider;

        public Provider provideDeviceBatteryServiceProvider;

        public Provider providePerformanceUploaderServiceProvider;

        public Provider provideNornetorCommonActivityRecognitionDBProvider;

        public Provider provideGeofenceLocalDataSourceProvider;

        public Provider provideGeofenceRepositoryProvider;

        public Provider provideAndroidNativeGeoFenceServiceProvider;

        public Provider provideLastKnownLocationLocalDataSourceProvider;

        public Provider provideLastKnownLocationRepositoryProvider;

        public Provider provideUserRoomDatabaseProvider;

        public Provider provideNativeUserPlaceRepositoryProvider;

        public Provider provideUserPlaceRepositoryProvider;

        public Provider provideGeofenceServiceProvider;

        public Provider provideActivityRecognitionServiceProvider;

        public Provider provideFusedAppLifecycleListenerProvider;

        public Provider provideCachedRoomDatabaseProvider;

        public Provider provideBikeStationRepositoryProvider;

        public Provider provideBikeStationProviderRepositoryProvider;

        public Provider provideBssClientProvider;

        public Provider provideReportRepositoryProvider;

        public Provider provideReportTypeRepositoryProvider;

        public Provider provideReportSourceRepositoryProvider;

        public Provider provideReportClientProvider;

        public Provider provideUserTraceClientProvider;

        public Provider provideNornetorSdkProvider;

        public Provider provideNavigationGuideManagerProvider;

        public Provider provideUserTraceManagerProvider;

        public Provider provideDeviceNotificationTokenClientProvider;

        public Provider provideBikeParkingRepositoryProvider;

        public Provider provideParkingsClientProvider;

        public Provider provideBikeParkingManagerProvider;

        public Provider provideBikeStationManagerProvider;

        public Provider providePoiCategoryRepositoryProvider;

        public Provider providePoiRepositoryProvider;

        public Provider providePoiLabelRepositoryProvider;

        public Provider providePoiClientProvider;

        public Provider providePoiManagerProvider;

        public Provider provideIoDispatcherProvider;

        public Provider provideReportManagerProvider;

        public Provider provideRideRepositoryProvider;

        public Provider provideRideThemeRepositoryProvider;

        public Provider provideSavedItineraryRepositoryProvider;

        public Provider provideReverseGeocodingClientProvider;

        public Provider provideSavedItineraryClientProvider;

        public Provider provideRideClientProvider;

        public Provider provideRideManagerProvider;

        public Provider provideRideSetRepositoryProvider;

        public Provider provideRideSetClientProvider;

        public Provider provideRideSetManagerProvider;

        public Provider providePicassoProvider;

        public Provider provideLocationEventRepositoryProvider;

        public Provider provideItineraryClientProvider;

        /**
         * Every module is required. The constructor only stores modules and wires providers. No
         * provider is asked for a value here, so building the component creates none of the bound
         * objects.
         */
        public SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
                CoroutineModule coroutineModuleParam, ItineraryNavigationModule itineraryNavigationModuleParam,
                MainModule mainModuleParam, ManagerModule managerModuleParam,
                RepositoryModule repositoryModuleParam, ServiceModule serviceModuleParam,
                WebServicesModule webServicesModuleParam) {

          // Module fields are assigned before the initialize calls, so anything that reads them
          // through this instance finds them already set.
          this.mainModule = mainModuleParam;
          this.applicationContextModule = applicationContextModuleParam;
          this.managerModule = managerModuleParam;
          this.serviceModule = serviceModuleParam;
          this.repositoryModule = repositoryModuleParam;
          this.webServicesModule = webServicesModuleParam;
          this.itineraryNavigationModule = itineraryNavigationModuleParam;
          this.coroutineModule = coroutineModuleParam;
          // Providers are split across initialize and initialize2, and both run here. Every
          // Provider field they assign is therefore set before the constructor returns. A get()
          // call made before then on a field not yet assigned would throw NullPointerException.
          initialize(applicationContextModuleParam, coroutineModuleParam, itineraryNavigationModuleParam, mainModuleParam, managerModuleParam, repositoryModuleParam, serviceModuleParam, webServicesModuleParam);
          initialize2(applicationContextModuleParam, coroutineModuleParam, itineraryNavigationModuleParam, mainModuleParam, managerModuleParam, repositoryModuleParam, serviceModuleParam, webServicesModuleParam);

        }

        /**
         * Nothing caches this result, so every call invokes the module again. Only the
         * AccountRepository argument is shared, because it comes from a DoubleCheck provider and
         * is built on the first call only.
         */
        public final OkHttpClient.Builder okHttpClientBuilder() {
          return WebServicesModule_ProvideOkHttpClientBuilderFactory.provideOkHttpClientBuilder(webServicesModule,
                  (AccountRepository) provideAccountManagerProvider.get());
        }

        /**
         * Like okHttpClientBuilder(), this goes back to the module on every call. The
         * EventLogRepository passed in is the single shared instance, and the first call here
         * creates it if nothing has asked for it yet.
         */
        public final CommonExceptionHandler commonExceptionHandler() {
          return WebServicesModule_ProvideCommonExceptionHandlerFactory.provideCommonExceptionHandler(webServicesModule,
                  (EventLogRepository) provideEventLogRepositoryProvider.get());
        }

        /**
         * The module is called on each use, so every call asks it for a map view. Java evaluates
         * the arguments left to right. On the first call, each singleton not yet built is
         * therefore created in argument order, from the shared preferences repository to the debug
         * metrics service. okHttpClientBuilder() is evaluated once per call, not shared between
         * calls. Several arguments are cast to types that differ from their provider's name, for
         * example the bike parking manager provider cast to BikeParkingRepository. Each cast must
         * stay in step with what that provider's id yields.
         */
        public final NornetorMapView nornetorMapView() {
          return ItineraryNavigationModule_ProvideMapViewFactory.provideMapView(itineraryNavigationModule,
                  (SharedPreferencesRepository) provideSharedPreferenceRepositoryProvider.get(),
                  (NativeConfig) provideNativeConfigProvider.get(), (AppBus) provideBusProvider.get(),
                  okHttpClientBuilder(), (NavigationManager) provideNavigationGuideManagerProvider.get(),
                  (RemoteConfigManager) provideFirebaseRemoteConfigManagerProvider.get(),
                  (LocalRideDataSource) provideRideRepositoryProvider.get(),
                  (GeoLocationManager) provideLocationManagerProvider.get(),
                  (fr.nornetor.core.parkings.repositories.BikeParkingRepository) provideBikeParkingManagerProvider.get(),
                  (fr.nornetor.core.rides.repositories.RideRepository) provideRideManagerProvider.get(),
                  (DebugMetricsService) provideDebugMetricsServiceProvider.get());
        }

        // Each binding is a lazily created singleton; the id selects the binding in SwitchingProvider.
        @SuppressWarnings("unchecked")
        public final void initialize(final ApplicationContextModule applicationContextModuleParam,
                final CoroutineModule coroutineModuleParam,
                final ItineraryNavigationModule itineraryNavigationModuleParam,
                final MainModule mainModuleParam, final ManagerModule managerModuleParam,
                final RepositoryModule repositoryModuleParam, final ServiceModule serviceModuleParam,
                final WebServicesModule webServicesModuleParam) {
          // DoubleCheck.provider makes get() build the object once and cache it, with locking, so
          // threads that call get() at the same time still receive one shared instance. A binding
          // that needs another binding is expected to reach it through these fields at get() time.
          // Any field it reads must therefore be assigned before its first get().
          this.provideNativeConfigProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 0));
          // Ids do not follow assignment order (2 here, 1 on the next line). Each id has to stay
          // unique and refer to the binding meant for this field. If two fields share an id, they
          // share one object type, but each DoubleCheck holds its own cached instance.
          this.provideSharedPreferenceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 2));
          this.provideUserTraceLoggerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 1));
          this.provideLoggerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 5));
          this.provideBusProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 4));
          this.provideKalmanLocationServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 7));
          this.provideRotationSensorManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 6));
          this.provideAccelerometerSensorManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 8));
          this.provideDebugMetricsServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 9));
          this.provideDevToolsTracesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 10));
          this.provideAndroidNativePermissionServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 11));
          // Id 3 is assigned only after ids 4 to 11, so neither the position in this method nor
          // the numeric order of the id says which binding is wired first.
          this.provideLocationManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 3));
          // The account repository feeds okHttpClientBuilder(), so its first get() may happen the
          // first time any HTTP client builder is requested.
          this.provideAccountManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 12));
          this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 17));
          this.provideRestAdapterProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 16));
          this.provideUserClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 15));
          this.provideUserOptionsManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 14));
          this.provideNornetorCommonEventLogDbProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 20));
          this.provideEventLogLocalDatabaseDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 19));
          this.provideUserTraceLogLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 21));
          this.provideUserDeviceInfoServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 22));
          this.providePermissionServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 23));
          this.provideNornetorCommonUserTraceRecordingDBProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 26));
          this.provideUserCurrentSessionDataLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 25));
          this.provideLocationEventLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 27));
          this.provideCurrentSessionDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 24));
          this.provideEventLogRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 28));
          // The event log repository is assigned after the local and remote data source providers
          // it is listed with. commonExceptionHandler() forces its creation on first use.
          this.provideEventLogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 18));
          this.provideMainActivityProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 29));
          this.provideFirebaseRemoteConfigManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 31));
          this.provideInstallReferrerClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 32));
          this.provideAnalyticsServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 30));
          this.provideAndroidNativeActivityRecognitionServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 13));
          this.provideUserTraceLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 36));
          this.provideClientOptionsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 38));
          this.provideUserTracesRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 37));
          this.provideCommonUserTraceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 35));
          this.provideWearableCommunicationServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 40));
          this.provideBaseUserTraceRecordingFeedBackManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 39));
          this.provideLocationServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 41));
          this.provideAccelerometerSensorServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 42));
          this.provideUserSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 43));
          this.provideDeveloperToolsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 44));
          this.provideDeviceBatteryServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 46));
          this.providePerformanceUploaderServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 47));
          this.provideUserTraceTrackerServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 45));
          this.provideNornetorCommonActivityRecognitionDBProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 51));
          this.provideGeofenceLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 50));
          this.provideGeofenceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 49));
          this.provideAndroidNativeGeoFenceServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 52));
          this.provideLastKnownLocationLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 54));
          this.provideLastKnownLocationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 53));
          this.provideUserRoomDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 57));
          this.provideUserPlaceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 56));
          this.provideNativeUserPlaceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 55));
          // Id 48 is placed after the geofence, last known location and user place providers (ids
          // 49 to 57). Its assignment is kept after theirs here.
          this.provideGeofenceServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 48));
          this.provideUserTraceRecordingServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 34));
          this.provideActivityRecognitionServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 58));
          this.provideFusedAppLifecycleListenerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 33));
          this.provideCachedRoomDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 61));
          this.provideBikeStationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 60));
          this.provideBikeStationProviderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 62));
          this.provideBssClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 59));
          this.provideReportRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 64));
          this.provideReportTypeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 65));
          this.provideReportSourceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 66));
          this.provideReportClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 63));
          this.provideUserTraceClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 67));
          this.provideUserTraceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 68));
          this.provideUserTraceInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 69));
          // The SDK provider (id 71) is assigned just before the navigation guide manager (id 70),
          // which nornetorMapView() reads.
          this.provideNornetorSdkProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 71));
          this.provideNavigationGuideManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 70));
          this.provideUserTraceManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 72));
          this.provideDeviceNotificationTokenClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 73));
          this.provideBikeParkingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 76));
          this.provideParkingsClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 75));
          this.provideBikeParkingManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 74));
          this.provideBikeStationManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 77));
          this.providePoiCategoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 81));
          this.providePoiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 80));
          this.providePoiLabelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 82));
          this.providePoiClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 79));
          this.providePoiManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 78));
          // The I/O dispatcher is wrapped in DoubleCheck like the other bindings, so every
          // component user that reads this field gets the same dispatcher object.
          this.provideIoDispatcherProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 84));
          this.provideReportManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 83));
          // nornetorMapView() casts this provider's result to LocalRideDataSource. A different
          // return type for id 87 breaks that call.
          this.provideRideRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 87));
          this.provideRideThemeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 88));
          this.provideSavedItineraryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 90));
          this.provideReverseGeocodingClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 91));
          this.provideSavedItineraryClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 89));
          this.provideRideClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 86));
          // nornetorMapView() casts this provider's result to RideRepository. The type id 85 yields
          // must stay assignable to it.
          this.provideRideManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 85));
          this.provideRideSetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 94));
          this.provideRideSetClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 93));
          this.provideRideSetManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 92));
          this.providePicassoProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 95));
          this.provideLocationEventRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 96));
          this.provideUserTraceEventRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 97));
          this.provideUserTripRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 98));
          // Last assignment in this method. Providers not wired here are left to initialize2,
          // which the constructor runs immediately afterwards.
          this.provideItineraryClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 99));
        }
      }
}
