/*
 * Fills the nine dependency fields of an App instance from Dagger providers. The constructor
 * stores one provider per field. injectMembers then asks each provider for a value and passes it
 * to a matching static setter, which writes it straight into the App field. The static setters can
 * also be called on their own to set a single field without going through any provider.
 */
package fr.nornetor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.activitytracker.managers.AndroidNativeActivityRecognitionService;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.ActivityContextProvider;
import fr.telronex.nornetor.FusedAppLifecycleListener;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Each provider field is final, set once by the constructor, and feeds exactly one inject method
   * below.
   */
  public final Provider<NativeConfig> nativeConfigProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<GeoLocationManager> locationManagerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<AndroidNativeActivityRecognitionService> androidNativeActivityRecognitionServiceProvider;

  public final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public final Provider<ActivityContextProvider> activityContextProvider;

  public final Provider<FusedAppLifecycleListener> fusedAppLifecycleListenerProvider;

  /**
   * Every parameter has a distinct type, so passing arguments in the wrong order fails to compile
   * rather than wiring the wrong provider. Providers are stored without null checks, so a null
   * provider only fails later, when injectMembers calls get() on it.
   */
  public App_MembersInjector(Provider<NativeConfig> nativeConfigProvider,
      Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<GeoLocationManager> locationManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AndroidNativeActivityRecognitionService> androidNativeActivityRecognitionServiceProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<ActivityContextProvider> activityContextProvider,
      Provider<FusedAppLifecycleListener> fusedAppLifecycleListenerProvider) {
    this.nativeConfigProvider = nativeConfigProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.prefsProvider = prefsProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.androidNativeActivityRecognitionServiceProvider = androidNativeActivityRecognitionServiceProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.activityContextProvider = activityContextProvider;
    this.fusedAppLifecycleListenerProvider = fusedAppLifecycleListenerProvider;
  }

  @Override
  public void injectMembers(App instance) {
    // Each provider is resolved just before its own field is set, in this fixed order. If one
    // get() throws, the fields already assigned keep their values and the later ones stay
    // untouched. A null instance fails with a NullPointerException at the first field write.
    injectNativeConfig(instance, nativeConfigProvider.get());
    injectUserTraceLogger(instance, userTraceLoggerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectAndroidNativeActivityRecognitionService(instance, androidNativeActivityRecognitionServiceProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectActivityContextProvider(instance, activityContextProvider.get());
    injectFusedAppLifecycleListener(instance, fusedAppLifecycleListenerProvider.get());
  }

  /**
   * Assigns the value as given with no null check, so passing null leaves the field null. The
   * annotation names the exact App field that this method writes.
   */
  @InjectedFieldSignature("fr.nornetor.App.nativeConfig")
  public static void injectNativeConfig(App instance, NativeConfig nativeConfig) {
    instance.nativeConfig = nativeConfig;
  }

  @InjectedFieldSignature("fr.nornetor.App.userTraceLogger")
  public static void injectUserTraceLogger(App instance, UserTraceLogger userTraceLogger) {
    instance.userTraceLogger = userTraceLogger;
  }

  @InjectedFieldSignature("fr.nornetor.App.prefs")
  public static void injectPrefs(App instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.App.locationManager")
  public static void injectLocationManager(App instance, GeoLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  @InjectedFieldSignature("fr.nornetor.App.accountRepository")
  public static void injectAccountRepository(App instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  /**
   * Same pattern as the other setters: a single direct field write with nothing returned, so
   * calling it twice simply keeps the last value.
   */
  @InjectedFieldSignature("fr.nornetor.App.androidNativeActivityRecognitionService")
  public static void injectAndroidNativeActivityRecognitionService(App instance,
      AndroidNativeActivityRecognitionService androidNativeActivityRecognitionService) {
    instance.androidNativeActivityRecognitionService = androidNativeActivityRecognitionService;
  }

  @InjectedFieldSignature("fr.nornetor.App.remoteConfigManager")
  public static void injectRemoteConfigManager(App instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  @InjectedFieldSignature("fr.nornetor.App.activityContextProvider")
  public static void injectActivityContextProvider(App instance,
      ActivityContextProvider activityContextProvider) {
    instance.activityContextProvider = activityContextProvider;
  }

  /**
   * Like every setter here, it writes App's field directly. That field therefore cannot be
   * private, since this class in package fr.nornetor must reach it to compile.
   */
  @InjectedFieldSignature("fr.nornetor.App.fusedAppLifecycleListener")
  public static void injectFusedAppLifecycleListener(App instance,
      FusedAppLifecycleListener fusedAppLifecycleListener) {
    instance.fusedAppLifecycleListener = fusedAppLifecycleListener;
  }
}
