package fr.nornetor;

import com.squareup.picasso.Picasso;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.activitytracker.managers.AndroidNativeActivityRecognitionService;
import fr.nornetor.core.activitytracker.managers.AndroidNativeGeoFenceService;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.DevToolsTracesRepository;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationReportFeedBackManager;
import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.user.repositories.datasources.remote.RemotePushNotificationDataSource;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceEventDataSource;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.usertrips.repositories.datasources.remote.RemoteUserTripDataSource;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.ActivityContextProvider;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.injects.modules.CoroutineModule;
import fr.nornetor.injects.modules.CoroutineModule_ProvideSupervisorScopeFactory;
import fr.nornetor.injects.modules.ItineraryNavigationModule;
import fr.nornetor.injects.modules.ItineraryNavigationModule_ProvideNavigationMapViewFactory;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.NornetorNavigationMapView;
import fr.telronex.nornetor.FusedAppLifecycleListener;
import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService;
import fr.telronex.nornetor.data.common.CommonExceptionHandler;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * Every accessor reads a raw Provider field and casts the result. The cast alone fixes the
   * returned type, so a binding of the wrong type fails with ClassCastException only when it is
   * called. If a field is still null, the call fails with NullPointerException.
   */
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * These fields are public and not final. They have no initializer in this class, so they must
     * be assigned before any accessor or injectApp2 runs.
     */
    public Provider provideAccountManagerProvider;

    public Provider provideActivityTrackerManagerProvider;

    public Provider provideAndroidNativeActivityRecognitionServiceProvider;

    public Provider provideAndroidNativeGeoFenceServiceProvider;

    public Provider provideBikeParkingManagerProvider;

    public Provider provideBikeParkingRepositoryProvider;

    public Provider provideBikeStationManagerProvider;

    public Provider provideBusProvider;

    public Provider provideDebugMetricsServiceProvider;

    public Provider provideDevToolsTracesRepositoryProvider;

    public Provider provideDeviceNotificationTokenClientProvider;

    public Provider provideFirebaseRemoteConfigManagerProvider;

    public Provider provideFusedAppLifecycleListenerProvider;

    public Provider provideGeofenceServiceProvider;

    public Provider provideItineraryClientProvider;

    public Provider provideLocationEventRepositoryProvider;

    public Provider provideLocationManagerProvider;

    public Provider provideLoggerProvider;

    public Provider provideMainActivityProvider;

    public Provider provideNativeConfigProvider;

    public Provider provideNavigationGuideManagerProvider;

    public Provider provideNavigationReportFeedBackManagerProvider;

    public Provider providePicassoProvider;

    public Provider providePoiCategoryRepositoryProvider;

    public Provider providePoiManagerProvider;

    public Provider providePoiRepositoryProvider;

    public Provider provideReportManagerProvider;

    public Provider provideReportTypeRepositoryProvider;

    public Provider provideReverseGeocodingClientProvider;

    public Provider provideRideManagerProvider;

    public Provider provideRideRepositoryProvider;

    public Provider provideRideSetManagerProvider;

    public Provider provideRideSetRepositoryProvider;

    public Provider provideSavedItineraryClientProvider;

    public Provider provideSavedItineraryManagerProvider;

    public Provider provideSavedItineraryRepositoryProvider;

    public Provider provideSharedPreferenceRepositoryProvider;

    public Provider provideToastManagerProvider;

    public Provider provideUserTraceEventRepositoryProvider;

    public Provider provideUserTraceLoggerProvider;

    public Provider provideUserTraceManagerProvider;

    public Provider provideUserTripClientProvider;

    public Provider provideUserTripRepositoryProvider;

    /**
     * This is a self-reference kept as a field so that nested providers can be handed the
     * component explicitly.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * The application context module is read on each map view request to supply the Context
     * argument.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * This module is passed as the receiver to the navigation map view factory on every call.
     */
    public final ItineraryNavigationModule itineraryNavigationModule;

    /**
     * This module is passed to the supervisor scope factory on every scope() call.
     */
    public final CoroutineModule coroutineModule;

    @Override
    public GeofenceService getGeofenceService() {
      // The geofence service is a separate binding from the Android native geofence service below.
      // The two must stay distinct types for these casts to hold.
      return (GeofenceService) provideGeofenceServiceProvider.get();
    }

    @Override
    public AndroidNativeGeoFenceService getAndroidNativeGeofenceService() {
      return (AndroidNativeGeoFenceService) provideAndroidNativeGeoFenceServiceProvider.get();
    }

    @Override
    public NavigationManager getNavigationManager() {
      // This is the same provider passed to the navigation map view, so both see one
      // NavigationManager binding.
      return (NavigationManager) provideNavigationGuideManagerProvider.get();
    }

    @Override
    public UserTraceRepository getUserTraceRepository() {
      // This reads the "manager" provider and returns a repository. The provider name and the
      // return type differ, so keep both in mind when renaming either.
      return (UserTraceRepository) provideUserTraceManagerProvider.get();
    }

    @Override
    public RemotePushNotificationDataSource getPushNotificationClient() {
      // The device notification token provider is exposed as the remote push notification data
      // source.
      return (RemotePushNotificationDataSource) provideDeviceNotificationTokenClientProvider.get();
    }

    @Override
    public fr.nornetor.core.parkings.repositories.BikeParkingRepository getBikeParkingManager() {
      // This returns the repository interface from the "manager" provider, while
      // getBikeParkingRepository returns the local data source. The getter names are shifted
      // against the types they return.
      return (fr.nornetor.core.parkings.repositories.BikeParkingRepository) provideBikeParkingManagerProvider.get();
    }

    @Override
    public LocalBikeParkingDataSource getBikeParkingRepository() {
      // This is a local data source despite the "repository" name. It is a different binding from
      // getBikeParkingManager.
      return (LocalBikeParkingDataSource) provideBikeParkingRepositoryProvider.get();
    }

    @Override
    public fr.nornetor.core.bikestations.repositories.BikeStationRepository getBikeStationManager() {
      return (fr.nornetor.core.bikestations.repositories.BikeStationRepository) provideBikeStationManagerProvider.get();
    }

    @Override
    public DevToolsTracesRepository getSharedDevToolsTracesRepository() {
      return (DevToolsTracesRepository) provideDevToolsTracesRepositoryProvider.get();
    }

    @Override
    public fr.nornetor.core.pois.repositories.PoiRepository poiManager() {
      return (fr.nornetor.core.pois.repositories.PoiRepository) providePoiManagerProvider.get();
    }

    /**
     * poiRepository() and getPoiRepository() read the same provider. Both entry points return
     * whatever that single binding yields, so changing the binding changes both.
     */
    @Override
    public LocalPoiDataSource poiRepository() {
      return (LocalPoiDataSource) providePoiRepositoryProvider.get();
    }

    @Override
    public LocalPoiCategoryDataSource poiCategoryRepository() {
      // This shares providePoiCategoryRepositoryProvider with getPoiCategoryRepository.
      return (LocalPoiCategoryDataSource) providePoiCategoryRepositoryProvider.get();
    }

    @Override
    public CoroutineScope scope() {
      // Like the map view, the scope has no Provider field. Each call goes back to the module
      // method, so whether callers share one scope depends on CoroutineModule.
      return CoroutineModule_ProvideSupervisorScopeFactory.provideSupervisorScope(coroutineModule);
    }

    @Override
    public LocalReportTypeDataSource getReportTypeRepository() {
      return (LocalReportTypeDataSource) provideReportTypeRepositoryProvider.get();
    }

    @Override
    public ReportRepository getReportManager() {
      return (ReportRepository) provideReportManagerProvider.get();
    }

    @Override
    public fr.nornetor.core.rides.repositories.RideRepository getRideManager() {
      return (fr.nornetor.core.rides.repositories.RideRepository) provideRideManagerProvider.get();
    }

    @Override
    public LocalRideDataSource getRideRepository() {
      return (LocalRideDataSource) provideRideRepositoryProvider.get();
    }

    @Override
    public LocalSavedItineraryDataSource getSavedItineraryRepository() {
      return (LocalSavedItineraryDataSource) provideSavedItineraryRepositoryProvider.get();
    }

    @Override
    public LocalPoiDataSource getPoiRepository() {
      // This is a duplicate entry point for providePoiRepositoryProvider, kept alongside
      // poiRepository().
      return (LocalPoiDataSource) providePoiRepositoryProvider.get();
    }

    @Override
    public LocalPoiCategoryDataSource getPoiCategoryRepository() {
      return (LocalPoiCategoryDataSource) providePoiCategoryRepositoryProvider.get();
    }

    @Override
    public Logs getLogger() {
      return (Logs) provideLoggerProvider.get();
    }

    @Override
    public fr.nornetor.core.rides.repositories.RideSetRepository getRideSetManager() {
      return (fr.nornetor.core.rides.repositories.RideSetRepository) provideRideSetManagerProvider.get();
    }

    @Override
    public LocalRideSetDataSource getRideSetRepository() {
      return (LocalRideSetDataSource) provideRideSetRepositoryProvider.get();
    }

    @Override
    public Picasso getPicasso() {
      return (Picasso) providePicassoProvider.get();
    }

    @Override
    public LocationEventRepository getLocationEventRepository() {
      return (LocationEventRepository) provideLocationEventRepositoryProvider.get();
    }

    @Override
    public LocalUserTraceEventDataSource getUserTraceEventRepository() {
      return (LocalUserTraceEventDataSource) provideUserTraceEventRepositoryProvider.get();
    }

    @Override
    public LocalUserTripDataSource getUserTripRepository() {
      return (LocalUserTripDataSource) provideUserTripRepositoryProvider.get();
    }

    @Override
    public ItineraryClient getItineraryClient() {
      return (ItineraryClient) provideItineraryClientProvider.get();
    }

    @Override
    public RemoteSavedItineraryDataSource getSavedItineraryClient() {
      return (RemoteSavedItineraryDataSource) provideSavedItineraryClientProvider.get();
    }

    @Override
    public RemoteReverseGeocodingDataSource getReverseGeocodingClient() {
      // The reverse geocoding client binding is exposed through its remote data source type.
      return (RemoteReverseGeocodingDataSource) provideReverseGeocodingClientProvider.get();
    }

    @Override
    public ToastManager getToastManager() {
      return (ToastManager) provideToastManagerProvider.get();
    }

    @Override
    public AccountRepository getAccountRepository() {
      // The account manager provider is exposed as AccountRepository and is also injected into
      // App.
      return (AccountRepository) provideAccountManagerProvider.get();
    }

    @Override
    public GeoLocationManager getGeoLocationManager() {
      // The location manager provider feeds this getter, App injection and the navigation map view
      // alike.
      return (GeoLocationManager) provideLocationManagerProvider.get();
    }

    @Override
    public NornetorNavigationMapView getNornetorNavigationMapView() {
      // Nothing here caches the map view. Each call runs the module method again with the current
      // dependencies and a newly obtained okHttpClientBuilder(). Any reuse of the view depends on
      // the caller or the module, not on this component.
      return ItineraryNavigationModule_ProvideNavigationMapViewFactory.provideNavigationMapView(itineraryNavigationModule,
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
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

    @Override
    public SavedItineraryRepository getSavedItineraryManager() {
      return (SavedItineraryRepository) provideSavedItineraryManagerProvider.get();
    }

    @Override
    public RemoteConfigManager getRemoteConfigManager() {
      // The Firebase-named provider is exposed as the general RemoteConfigManager type. App
      // injection and the navigation map view use this same field.
      return (RemoteConfigManager) provideFirebaseRemoteConfigManagerProvider.get();
    }

    @Override
    public NavigationReportFeedBackManager getNavigationReportFeedBackManager() {
      return (NavigationReportFeedBackManager) provideNavigationReportFeedBackManagerProvider.get();
    }

    @Override
    public LiveTrackerManager getLiveTrackerManager() {
      // LiveTrackerManager is served by the activity-tracker provider, so the provider name and
      // the type differ here too.
      return (LiveTrackerManager) provideActivityTrackerManagerProvider.get();
    }

    @Override
    public RemoteUserTripDataSource getUserTripClient() {
      return (RemoteUserTripDataSource) provideUserTripClientProvider.get();
    }

    /**
     * Fills App's injected members in this order and returns the same instance it was given. Each
     * get() may build its binding on first use, so reordering these lines can change which
     * dependency is constructed first.
     */
    public final App injectApp2(App instance) {
      App_MembersInjector.injectNativeConfig(instance, (NativeConfig) provideNativeConfigProvider.get());
      App_MembersInjector.injectUserTraceLogger(instance, (UserTraceLogger) provideUserTraceLoggerProvider.get());
      App_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) provideSharedPreferenceRepositoryProvider.get());
      App_MembersInjector.injectLocationManager(instance, (GeoLocationManager) provideLocationManagerProvider.get());
      App_MembersInjector.injectAccountRepository(instance, (AccountRepository) provideAccountManagerProvider.get());
      App_MembersInjector.injectAndroidNativeActivityRecognitionService(instance, (AndroidNativeActivityRecognitionService) provideAndroidNativeActivityRecognitionServiceProvider.get());
      App_MembersInjector.injectRemoteConfigManager(instance, (RemoteConfigManager) provideFirebaseRemoteConfigManagerProvider.get());
      // The ActivityContextProvider comes from provideMainActivityProvider, so a change to that
      // binding's type breaks this cast.
      App_MembersInjector.injectActivityContextProvider(instance, (ActivityContextProvider) provideMainActivityProvider.get());
      App_MembersInjector.injectFusedAppLifecycleListener(instance, (FusedAppLifecycleListener) provideFusedAppLifecycleListenerProvider.get());
      return instance;
    }

    // Static accessors that let nested classes reach the component's instance methods.
    public static CommonExceptionHandler _$$Nest$mcommonExceptionHandler(SingletonCImpl impl) {
      return impl.commonExceptionHandler();
    }

    public static NornetorMapView _$$Nest$mgeoveloMapView(SingletonCImpl impl) {
      // This delegates to the instance method, so behaviour stays in one place.
      return impl.nornetorMapView();
    }

    public static OkHttpClient.Builder _$$Nest$mokHttpClientBuilder(SingletonCImpl impl) {
      // Each call returns whatever okHttpClientBuilder() yields. Do not assume one shared builder
      // across callers.
      return impl.okHttpClientBuilder();
    }

    /**
     * This holds the component it was created from, so it can reach the component's fields and the
     * static accessors below.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      /**
       * Both values are stored as given, with no check on the component reference.
       */
      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }
    }
  }
}
