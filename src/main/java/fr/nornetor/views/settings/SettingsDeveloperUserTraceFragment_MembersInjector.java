/*
 * Fills the dependency fields of a SettingsDeveloperUserTraceFragment from seventeen Dagger
 * providers. The constructor only stores the providers, and nothing is fetched until injectMembers
 * runs. That method calls get() on each provider once and passes the result to a static setter.
 * The first three values go through BasePreferenceFragment_MembersInjector's setters. The
 * remaining fourteen go through this class's own static inject methods, each of which writes one
 * fragment field directly. Because those setters are public and static, another injector can reuse
 * them for a subclass without creating an instance of this class.
 */
package fr.nornetor.views.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.activityRecognition.repositories.GeofenceRepository;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;
import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;
import fr.telronex.nornetor.data.userTraceRecording.repositories.CurrentSessionDataRepository;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.LocationEventLocalDataSource;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.UserTraceLocalDataSource;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import javax.inject.Provider;

/**
 * The only state is the providers, so one instance can inject any number of fragments. Each call
 * asks every provider again, so whether two fragments share an object depends on how that provider
 * is bound, not on this class.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsDeveloperUserTraceFragment_MembersInjector implements MembersInjector<SettingsDeveloperUserTraceFragment> {
  // Each provider field is final and set once by the constructor. None is read until
  // injectMembers, so a provider that cannot produce its value fails at injection time, not when
  // this injector is built.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<UserInterruptionService> userInterruptionServiceProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<ActivityRecognitionService> activityRecognitionServiceProvider;

  // This provider and localUserTraceInfoDataSourceProvider have the same type and are kept apart
  // only by their position in the constructor. They feed two different fragment fields, so
  // exchanging the arguments would exchange which provider fills which field.
  public final Provider<UserTraceLocalDataSource> localUserTraceDataSourceProvider;

  public final Provider<CurrentSessionDataRepository> currentSessionDataRepositoryProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<UserTraceRecordingService> userTraceRecordingServiceProvider;

  public final Provider<UserTraceLocalDataSource> localUserTraceInfoDataSourceProvider;

  public final Provider<Speecher> speecherProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<GeofenceService> geofenceServiceProvider;

  public final Provider<GeofenceRepository> geofenceRepositoryProvider;

  public final Provider<EventLogRepository> eventLogRepositoryProvider;

  public final Provider<LocationEventLocalDataSource> locationEventLocalDataSourceProvider;

  // Arguments must come in exactly this order. The two UserTraceLocalDataSource providers, seventh
  // and eleventh, share a type, so the compiler cannot catch them being exchanged.
  public SettingsDeveloperUserTraceFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<UserInterruptionService> userInterruptionServiceProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<ActivityRecognitionService> activityRecognitionServiceProvider,
      Provider<UserTraceLocalDataSource> localUserTraceDataSourceProvider,
      Provider<CurrentSessionDataRepository> currentSessionDataRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserTraceRecordingService> userTraceRecordingServiceProvider,
      Provider<UserTraceLocalDataSource> localUserTraceInfoDataSourceProvider,
      Provider<Speecher> speecherProvider, Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<GeofenceService> geofenceServiceProvider,
      Provider<GeofenceRepository> geofenceRepositoryProvider,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<LocationEventLocalDataSource> locationEventLocalDataSourceProvider) {
    // A null provider is stored as it is and only surfaces as a NullPointerException when
    // injectMembers calls get() on it.
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.userInterruptionServiceProvider = userInterruptionServiceProvider;
    this.prefsProvider = prefsProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.activityRecognitionServiceProvider = activityRecognitionServiceProvider;
    this.localUserTraceDataSourceProvider = localUserTraceDataSourceProvider;
    this.currentSessionDataRepositoryProvider = currentSessionDataRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userTraceRecordingServiceProvider = userTraceRecordingServiceProvider;
    this.localUserTraceInfoDataSourceProvider = localUserTraceInfoDataSourceProvider;
    this.speecherProvider = speecherProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.geofenceServiceProvider = geofenceServiceProvider;
    this.geofenceRepositoryProvider = geofenceRepositoryProvider;
    this.eventLogRepositoryProvider = eventLogRepositoryProvider;
    this.locationEventLocalDataSourceProvider = locationEventLocalDataSourceProvider;
  }

  // Sets the fields in a fixed order: first the three values handled by the base injector, then
  // this fragment's own fields in declaration order. This class's setters are plain assignments,
  // so calling this twice on one fragment replaces those fields with whatever the providers return
  // the second time.
  @Override
  public void injectMembers(SettingsDeveloperUserTraceFragment instance) {
    // These three go through the base fragment's injector rather than local setters, so what they
    // write is defined there.
    BasePreferenceFragment_MembersInjector.injectBus(instance, busProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, userInterruptionServiceProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectUserTraceLogger(instance, userTraceLoggerProvider.get());
    injectActivityRecognitionService(instance, activityRecognitionServiceProvider.get());
    injectLocalUserTraceDataSource(instance, localUserTraceDataSourceProvider.get());
    injectCurrentSessionDataRepository(instance, currentSessionDataRepositoryProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectUserTraceRecordingService(instance, userTraceRecordingServiceProvider.get());
    injectLocalUserTraceInfoDataSource(instance, localUserTraceInfoDataSourceProvider.get());
    injectSpeecher(instance, speecherProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectGeofenceService(instance, geofenceServiceProvider.get());
    injectGeofenceRepository(instance, geofenceRepositoryProvider.get());
    injectEventLogRepository(instance, eventLogRepositoryProvider.get());
    injectLocationEventLocalDataSource(instance, locationEventLocalDataSourceProvider.get());
  }

  // The annotation names the field this setter writes, as package, class and field name, which
  // ties the static method to that field.
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment.prefs")
  public static void injectPrefs(SettingsDeveloperUserTraceFragment instance,
      SharedPreferencesRepository prefs) {
    // Writes the field directly, so the field cannot be private. There is no null check, so a null
    // argument simply leaves the field null.
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment.userTraceLogger")
  public static void injectUserTraceLogger(SettingsDeveloperUserTraceFragment instance,
      UserTraceLogger userTraceLogger) {
    instance.userTraceLogger = userTraceLogger;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment.activityRecognitionService")
  public static void injectActivityRecognitionService(SettingsDeveloperUserTraceFragment instance,
      ActivityRecognitionService activityRecognitionService) {
    instance.activityRecognitionService = activityRecognitionService;
  }

  // Writes localUserTraceDataSource. injectLocalUserTraceInfoDataSource takes the same type but
  // writes a different field, so the two setters are not interchangeable.
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment.localUserTraceDataSource")
  public static void injectLocalUserTraceDataSource(SettingsDeveloperUserTraceFragment instance,
      UserTraceLocalDataSource localUserTraceDataSource) {
    instance.localUserTraceDataSource = localUserTraceDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment.currentSessionDataRepository")
  public static void injectCurrentSessionDataRepository(SettingsDeveloperUserTraceFragment instance,
      CurrentSessionDataRepository currentSessionDataRepository) {
    instance.currentSessionDataRepository = currentSessionDataRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment.accountRepository")
  public static void injectAccountRepository(SettingsDeveloperUserTraceFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment.userTraceRecordingService")
  public static void injectUserTraceRecordingService(SettingsDeveloperUserTraceFragment instance,
      UserTraceRecordingService userTraceRecordingService) {
    instance.userTraceRecordingService = userTraceRecordingService;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment.localUserTraceInfoDataSource")
  public static void injectLocalUserTraceInfoDataSource(SettingsDeveloperUserTraceFragment instance,
      UserTraceLocalDataSource localUserTraceInfoDataSource) {
    instance.localUserTraceInfoDataSource = localUserTraceInfoDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment.speecher")
  public static void injectSpeecher(SettingsDeveloperUserTraceFragment instance, Speecher speecher) {
    instance.speecher = speecher;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment.geoLocationManager")
  public static void injectGeoLocationManager(SettingsDeveloperUserTraceFragment instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment.geofenceService")
  public static void injectGeofenceService(SettingsDeveloperUserTraceFragment instance,
      GeofenceService geofenceService) {
    instance.geofenceService = geofenceService;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment.geofenceRepository")
  public static void injectGeofenceRepository(SettingsDeveloperUserTraceFragment instance,
      GeofenceRepository geofenceRepository) {
    instance.geofenceRepository = geofenceRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment.eventLogRepository")
  public static void injectEventLogRepository(SettingsDeveloperUserTraceFragment instance,
      EventLogRepository eventLogRepository) {
    instance.eventLogRepository = eventLogRepository;
  }

  // Last setter called by injectMembers. Adding an injected field means adding a provider field, a
  // constructor parameter, a line in injectMembers and a setter like this one.
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment.locationEventLocalDataSource")
  public static void injectLocationEventLocalDataSource(
      SettingsDeveloperUserTraceFragment instance,
      LocationEventLocalDataSource locationEventLocalDataSource) {
    instance.locationEventLocalDataSource = locationEventLocalDataSource;
  }
}
