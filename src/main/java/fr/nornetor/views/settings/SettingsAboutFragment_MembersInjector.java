/*
 * Performs field injection for SettingsAboutFragment. The constructor stores one Provider per
 * dependency, and injectMembers draws one value from each provider and writes it into the
 * instance. Fields handled by the base preference fragment's injector are filled first, then this
 * class's own fields. Each of those goes through a public static method that assigns exactly one
 * field. The static setters can reach the protected fields because they share the fragment's
 * package, and being public they can be reused by other injectors, just as this one reuses the
 * base class's setters.
 */
package fr.nornetor.views.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.NativeConfig;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceDataSource;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceInfoDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;

import javax.inject.Provider;

/**
 * Provider fields are final and set only in the constructor, so one injector instance can fill any
 * number of fragments.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsAboutFragment_MembersInjector implements MembersInjector<SettingsAboutFragment> {
  // The first three providers serve fields assigned through
  // BasePreferenceFragment_MembersInjector; the remaining eleven serve fields declared in
  // SettingsAboutFragment.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<UserInterruptionService> userInterruptionServiceProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<UserTraceRepository> userTraceRepositoryProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<LocalUserTraceDataSource> localUserTraceDataSourceProvider;

  public final Provider<LocationEventRepository> locationEventRepositoryProvider;

  public final Provider<RemoteUserDataSource> remoteUserDataSourceProvider;

  public final Provider<Speecher> speecherProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<NativeConfig> nativeConfigProvider;

  public final Provider<LocalUserTraceInfoDataSource> localUserTraceInfoDataSourceProvider;

  // Only stores the providers; no provider is queried until injectMembers runs.
  public SettingsAboutFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<UserInterruptionService> userInterruptionServiceProvider,
      Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<UserTraceRepository> userTraceRepositoryProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalUserTraceDataSource> localUserTraceDataSourceProvider,
      Provider<LocationEventRepository> locationEventRepositoryProvider,
      Provider<RemoteUserDataSource> remoteUserDataSourceProvider,
      Provider<Speecher> speecherProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<NativeConfig> nativeConfigProvider,
      Provider<LocalUserTraceInfoDataSource> localUserTraceInfoDataSourceProvider) {
    // Plain assignments in parameter order; each provider itself is kept, not a value taken from
    // it.
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.userInterruptionServiceProvider = userInterruptionServiceProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.userTraceRepositoryProvider = userTraceRepositoryProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localUserTraceDataSourceProvider = localUserTraceDataSourceProvider;
    this.locationEventRepositoryProvider = locationEventRepositoryProvider;
    this.remoteUserDataSourceProvider = remoteUserDataSourceProvider;
    this.speecherProvider = speecherProvider;
    this.prefsProvider = prefsProvider;
    this.nativeConfigProvider = nativeConfigProvider;
    this.localUserTraceInfoDataSourceProvider = localUserTraceInfoDataSourceProvider;
  }

  // Calls get() on every provider once per call, so whether a fragment receives a shared or a
  // fresh object is decided by each provider, not here. If a get() throws, the fields after it
  // stay unassigned.
  @Override
  public void injectMembers(SettingsAboutFragment instance) {
    // Base-class fields go first, so bus and toastManager are already in place by the time this
    // fragment's own fields are set.
    BasePreferenceFragment_MembersInjector.injectBus(instance, busProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, userInterruptionServiceProvider.get());
    // From here on the order follows the fragment's own field list, each value going to a single
    // field.
    injectUserTraceLogger(instance, userTraceLoggerProvider.get());
    injectUserTraceRepository(instance, userTraceRepositoryProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectLocalUserTraceDataSource(instance, localUserTraceDataSourceProvider.get());
    injectLocationEventRepository(instance, locationEventRepositoryProvider.get());
    injectRemoteUserDataSource(instance, remoteUserDataSourceProvider.get());
    injectSpeecher(instance, speecherProvider.get());
    // prefs and nativeConfig are the two values the fragment's developer-mode toggle reads.
    injectPrefs(instance, prefsProvider.get());
    injectNativeConfig(instance, nativeConfigProvider.get());
    injectLocalUserTraceInfoDataSource(instance, localUserTraceInfoDataSourceProvider.get());
  }

  // The annotation names the fully qualified field this setter writes. The setter assigns directly
  // without any check, so whatever the caller passes is stored as is.
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsAboutFragment.userTraceLogger")
  public static void injectUserTraceLogger(SettingsAboutFragment instance,
      UserTraceLogger userTraceLogger) {
    instance.userTraceLogger = userTraceLogger;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsAboutFragment.userTraceRepository")
  public static void injectUserTraceRepository(SettingsAboutFragment instance,
      UserTraceRepository userTraceRepository) {
    instance.userTraceRepository = userTraceRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsAboutFragment.geoLocationManager")
  public static void injectGeoLocationManager(SettingsAboutFragment instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsAboutFragment.accountRepository")
  public static void injectAccountRepository(SettingsAboutFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsAboutFragment.localUserTraceDataSource")
  public static void injectLocalUserTraceDataSource(SettingsAboutFragment instance,
      LocalUserTraceDataSource localUserTraceDataSource) {
    instance.localUserTraceDataSource = localUserTraceDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsAboutFragment.locationEventRepository")
  public static void injectLocationEventRepository(SettingsAboutFragment instance,
      LocationEventRepository locationEventRepository) {
    instance.locationEventRepository = locationEventRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsAboutFragment.remoteUserDataSource")
  public static void injectRemoteUserDataSource(SettingsAboutFragment instance,
      RemoteUserDataSource remoteUserDataSource) {
    instance.remoteUserDataSource = remoteUserDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsAboutFragment.speecher")
  public static void injectSpeecher(SettingsAboutFragment instance, Speecher speecher) {
    instance.speecher = speecher;
  }

  // Writes the preferences repository the fragment uses for developer flags and the upload
  // authorization value.
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsAboutFragment.prefs")
  public static void injectPrefs(SettingsAboutFragment instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  // Supplies the object whose token the fragment compares developer input against.
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsAboutFragment.nativeConfig")
  public static void injectNativeConfig(SettingsAboutFragment instance, NativeConfig nativeConfig) {
    instance.nativeConfig = nativeConfig;
  }

  // Last setter, matching the last provider drawn in injectMembers.
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsAboutFragment.localUserTraceInfoDataSource")
  public static void injectLocalUserTraceInfoDataSource(SettingsAboutFragment instance,
      LocalUserTraceInfoDataSource localUserTraceInfoDataSource) {
    instance.localUserTraceInfoDataSource = localUserTraceInfoDataSource;
  }
}
