/*
 * Fills the dependency fields of a MainActivity from thirty providers. The constructor only stores
 * each Provider, so nothing is resolved until injectMembers runs. That method calls get() once on
 * every provider, in a fixed order, and hands each result to a static setter that writes one field
 * of the activity. The bus goes through BaseActivity_MembersInjector because that field is
 * declared on the base activity type; every other field is written by a setter in this class. The
 * static setters can also be called on their own to fill a single field without building the
 * injector.
 */
package fr.nornetor.views;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationVoiceFeedBackManager;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.update.InAppUpdateManager;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceDataSource;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseActivity_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.services.deeplink.DeepLinkManager;
import fr.nornetor.views.utils.SplashScreenLoader;
import fr.telronex.nornetor.battery.DeviceBatteryService;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import javax.inject.Provider;

/**
 * Implements the MembersInjector contract for MainActivity. Its only state is the set of final
 * provider fields and it keeps nothing per activity, so one injector can fill any number of
 * activity instances in turn.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Supplies the event bus. Its value is stored through the base class setter, not through a
  // setter here. Like every provider field below, it is public and final and is assigned once in
  // the constructor.
  public final Provider<AppBus> busProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<Speecher> speecherProvider;

  public final Provider<UserOptionsRepository> userOptionsRepositoryProvider;

  public final Provider<UserTraceRecordingService> userTraceRecordingServiceProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  // Setter names follow the activity's field names, not the types. This BikeStationRepository
  // provider feeds bssManager through injectBssManager, and bssRepositoryProvider below feeds
  // bssRepository with a LocalBikeStationDataSource.
  public final Provider<BikeStationRepository> bssManagerProvider;

  public final Provider<LocalBikeStationDataSource> bssRepositoryProvider;

  // One of two providers typed RideRepository. This one fills ridesManager, while
  // rideRepositoryProvider fills rideRepository. Each is asked for its value separately, so
  // whether both fields hold the same object depends on how RideRepository is scoped in the
  // component that builds this injector.
  public final Provider<RideRepository> ridesManagerProvider;

  public final Provider<LocalRideDataSource> ridesRepositoryProvider;

  public final Provider<BikeParkingRepository> parkingManagerProvider;

  public final Provider<LocalBikeParkingDataSource> parkingRepositoryProvider;

  public final Provider<PoiRepository> poiRepositoryProvider;

  public final Provider<LocalPoiDataSource> localPoiDataSourceProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<LocalUserTraceDataSource> localUserTraceDataSourceProvider;

  public final Provider<UserTraceRepository> userTraceRepositoryProvider;

  public final Provider<LocationEventRepository> locationEventRepositoryProvider;

  // The second RideRepository provider. Its get() is a separate call made after
  // ridesManagerProvider's, so an unscoped binding would leave the activity with two distinct
  // RideRepository instances.
  public final Provider<RideRepository> rideRepositoryProvider;

  public final Provider<DeepLinkManager> deepLinkManagerProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public final Provider<InAppUpdateManager> inAppUpdateManagerProvider;

  public final Provider<DeviceBatteryService> deviceBatteryServiceProvider;

  public final Provider<SplashScreenLoader> splashScreenLoaderProvider;

  public final Provider<Logs> loggerProvider;

  public final Provider<NavigationVoiceFeedBackManager> navigationVoiceFeedBackManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<UserInterruptionService> userInterruptionServiceProvider;

  // Takes the providers by position, in the same order as the fields. Several parameters share a
  // type: both RideRepository providers, and the many repository and data-source providers that
  // differ only by name. Swapping two same-typed arguments at a call site still compiles and
  // silently fills the wrong fields. Building the injector creates no dependency, because the
  // providers are only stored.
  public MainActivity_MembersInjector(Provider<AppBus> busProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<UserTraceLogger> userTraceLoggerProvider, Provider<Speecher> speecherProvider,
      Provider<UserOptionsRepository> userOptionsRepositoryProvider,
      Provider<UserTraceRecordingService> userTraceRecordingServiceProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<BikeStationRepository> bssManagerProvider,
      Provider<LocalBikeStationDataSource> bssRepositoryProvider,
      Provider<RideRepository> ridesManagerProvider,
      Provider<LocalRideDataSource> ridesRepositoryProvider,
      Provider<BikeParkingRepository> parkingManagerProvider,
      Provider<LocalBikeParkingDataSource> parkingRepositoryProvider,
      Provider<PoiRepository> poiRepositoryProvider,
      Provider<LocalPoiDataSource> localPoiDataSourceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalUserTraceDataSource> localUserTraceDataSourceProvider,
      Provider<UserTraceRepository> userTraceRepositoryProvider,
      Provider<LocationEventRepository> locationEventRepositoryProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      Provider<DeviceBatteryService> deviceBatteryServiceProvider,
      Provider<SplashScreenLoader> splashScreenLoaderProvider, Provider<Logs> loggerProvider,
      Provider<NavigationVoiceFeedBackManager> navigationVoiceFeedBackManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<UserInterruptionService> userInterruptionServiceProvider) {
    // Arguments are stored without null checks. A null provider passed here only shows up when
    // injectMembers calls get() on it and throws a NullPointerException.
    this.busProvider = busProvider;
    this.prefsProvider = prefsProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.speecherProvider = speecherProvider;
    this.userOptionsRepositoryProvider = userOptionsRepositoryProvider;
    this.userTraceRecordingServiceProvider = userTraceRecordingServiceProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.bssManagerProvider = bssManagerProvider;
    this.bssRepositoryProvider = bssRepositoryProvider;
    this.ridesManagerProvider = ridesManagerProvider;
    this.ridesRepositoryProvider = ridesRepositoryProvider;
    this.parkingManagerProvider = parkingManagerProvider;
    this.parkingRepositoryProvider = parkingRepositoryProvider;
    this.poiRepositoryProvider = poiRepositoryProvider;
    this.localPoiDataSourceProvider = localPoiDataSourceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localUserTraceDataSourceProvider = localUserTraceDataSourceProvider;
    this.userTraceRepositoryProvider = userTraceRepositoryProvider;
    this.locationEventRepositoryProvider = locationEventRepositoryProvider;
    this.rideRepositoryProvider = rideRepositoryProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.inAppUpdateManagerProvider = inAppUpdateManagerProvider;
    this.deviceBatteryServiceProvider = deviceBatteryServiceProvider;
    this.splashScreenLoaderProvider = splashScreenLoaderProvider;
    this.loggerProvider = loggerProvider;
    this.navigationVoiceFeedBackManagerProvider = navigationVoiceFeedBackManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.userInterruptionServiceProvider = userInterruptionServiceProvider;
  }

  // Asks every provider again on each call, so injecting a second activity repeats all thirty
  // get() calls. Scoped bindings may hand back the same objects, while unscoped ones build new
  // ones. Values are assigned directly with no null check, so whatever get() returns, null
  // included, is stored. If any get() throws, the fields earlier in this sequence already hold
  // values and the later ones stay unset.
  @Override
  public void injectMembers(MainActivity instance) {
    // The bus field belongs to the base activity type, so it is set first, through the base class
    // setter, before any field declared on MainActivity itself.
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectUserTraceLogger(instance, userTraceLoggerProvider.get());
    injectSpeecher(instance, speecherProvider.get());
    injectUserOptionsRepository(instance, userOptionsRepositoryProvider.get());
    injectUserTraceRecordingService(instance, userTraceRecordingServiceProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectBssManager(instance, bssManagerProvider.get());
    injectBssRepository(instance, bssRepositoryProvider.get());
    injectRidesManager(instance, ridesManagerProvider.get());
    injectRidesRepository(instance, ridesRepositoryProvider.get());
    injectParkingManager(instance, parkingManagerProvider.get());
    injectParkingRepository(instance, parkingRepositoryProvider.get());
    injectPoiRepository(instance, poiRepositoryProvider.get());
    injectLocalPoiDataSource(instance, localPoiDataSourceProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectLocalUserTraceDataSource(instance, localUserTraceDataSourceProvider.get());
    injectUserTraceRepository(instance, userTraceRepositoryProvider.get());
    injectLocationEventRepository(instance, locationEventRepositoryProvider.get());
    // Filled from its own provider, after ridesManager was filled from ridesManagerProvider above.
    injectRideRepository(instance, rideRepositoryProvider.get());
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectToastManager(instance, toastManagerProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectInAppUpdateManager(instance, inAppUpdateManagerProvider.get());
    injectDeviceBatteryService(instance, deviceBatteryServiceProvider.get());
    injectSplashScreenLoader(instance, splashScreenLoaderProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectNavigationVoiceFeedBackManager(instance, navigationVoiceFeedBackManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    // The last assignment. Only once this returns are all thirty fields set, so code in
    // MainActivity that reads them depends on injectMembers having completed.
    injectUserInterruptionService(instance, userInterruptionServiceProvider.get());
  }

  // Each static setter writes one field by direct assignment, so the target field must not be
  // private to be reachable from this package. The annotation string records the exact field
  // written, and the setter and string go together with that field name.
  @InjectedFieldSignature("fr.nornetor.views.MainActivity.prefs")
  public static void injectPrefs(MainActivity instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.userTraceLogger")
  public static void injectUserTraceLogger(MainActivity instance, UserTraceLogger userTraceLogger) {
    instance.userTraceLogger = userTraceLogger;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.speecher")
  public static void injectSpeecher(MainActivity instance, Speecher speecher) {
    instance.speecher = speecher;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.userOptionsRepository")
  public static void injectUserOptionsRepository(MainActivity instance,
      UserOptionsRepository userOptionsRepository) {
    instance.userOptionsRepository = userOptionsRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.userTraceRecordingService")
  public static void injectUserTraceRecordingService(MainActivity instance,
      UserTraceRecordingService userTraceRecordingService) {
    instance.userTraceRecordingService = userTraceRecordingService;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.navigationManager")
  public static void injectNavigationManager(MainActivity instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.bssManager")
  public static void injectBssManager(MainActivity instance, BikeStationRepository bssManager) {
    instance.bssManager = bssManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.bssRepository")
  public static void injectBssRepository(MainActivity instance,
      LocalBikeStationDataSource bssRepository) {
    instance.bssRepository = bssRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.ridesManager")
  public static void injectRidesManager(MainActivity instance, RideRepository ridesManager) {
    instance.ridesManager = ridesManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.ridesRepository")
  public static void injectRidesRepository(MainActivity instance,
      LocalRideDataSource ridesRepository) {
    instance.ridesRepository = ridesRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.parkingManager")
  public static void injectParkingManager(MainActivity instance,
      BikeParkingRepository parkingManager) {
    instance.parkingManager = parkingManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.parkingRepository")
  public static void injectParkingRepository(MainActivity instance,
      LocalBikeParkingDataSource parkingRepository) {
    instance.parkingRepository = parkingRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.poiRepository")
  public static void injectPoiRepository(MainActivity instance, PoiRepository poiRepository) {
    instance.poiRepository = poiRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.localPoiDataSource")
  public static void injectLocalPoiDataSource(MainActivity instance,
      LocalPoiDataSource localPoiDataSource) {
    instance.localPoiDataSource = localPoiDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.accountRepository")
  public static void injectAccountRepository(MainActivity instance,
      AccountRepository accountRepository) {
    // Plain assignment: any earlier value of accountRepository is overwritten with no check and
    // nothing done to the old object.
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.localUserTraceDataSource")
  public static void injectLocalUserTraceDataSource(MainActivity instance,
      LocalUserTraceDataSource localUserTraceDataSource) {
    instance.localUserTraceDataSource = localUserTraceDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.userTraceRepository")
  public static void injectUserTraceRepository(MainActivity instance,
      UserTraceRepository userTraceRepository) {
    instance.userTraceRepository = userTraceRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.locationEventRepository")
  public static void injectLocationEventRepository(MainActivity instance,
      LocationEventRepository locationEventRepository) {
    instance.locationEventRepository = locationEventRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.rideRepository")
  public static void injectRideRepository(MainActivity instance, RideRepository rideRepository) {
    // Writes rideRepository. The other RideRepository value goes to ridesManager through
    // injectRidesManager.
    instance.rideRepository = rideRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.deepLinkManager")
  public static void injectDeepLinkManager(MainActivity instance, DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.toastManager")
  public static void injectToastManager(MainActivity instance, ToastManager toastManager) {
    instance.toastManager = toastManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.remoteConfigManager")
  public static void injectRemoteConfigManager(MainActivity instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.inAppUpdateManager")
  public static void injectInAppUpdateManager(MainActivity instance,
      InAppUpdateManager inAppUpdateManager) {
    instance.inAppUpdateManager = inAppUpdateManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.deviceBatteryService")
  public static void injectDeviceBatteryService(MainActivity instance,
      DeviceBatteryService deviceBatteryService) {
    instance.deviceBatteryService = deviceBatteryService;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.splashScreenLoader")
  public static void injectSplashScreenLoader(MainActivity instance,
      SplashScreenLoader splashScreenLoader) {
    instance.splashScreenLoader = splashScreenLoader;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.logger")
  public static void injectLogger(MainActivity instance, Logs logger) {
    // The Logs value lands in the field named logger, matching the setter name rather than the
    // type name.
    instance.logger = logger;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.navigationVoiceFeedBackManager")
  public static void injectNavigationVoiceFeedBackManager(MainActivity instance,
      NavigationVoiceFeedBackManager navigationVoiceFeedBackManager) {
    instance.navigationVoiceFeedBackManager = navigationVoiceFeedBackManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.MainActivity.geoLocationManager")
  public static void injectGeoLocationManager(MainActivity instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  // The last of the setters. Like the others it is public and static, so code outside
  // injectMembers can replace this one field on an existing activity without touching the rest.
  @InjectedFieldSignature("fr.nornetor.views.MainActivity.userInterruptionService")
  public static void injectUserInterruptionService(MainActivity instance,
      UserInterruptionService userInterruptionService) {
    instance.userInterruptionService = userInterruptionService;
  }
}
