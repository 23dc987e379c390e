/*
 * Fills the dependency fields of a SettingsHelpAndCommentsFragment from fourteen providers passed
 * in once at construction. Each injectMembers call asks every provider for a value with get() and
 * assigns it to the fragment. The bus and toast manager go through
 * BasePreferenceFragment_MembersInjector's static helpers. The other twelve go through this
 * class's own static setters, which write the fragment's fields directly and can also be called on
 * their own to set a single field.
 */
package fr.nornetor.views.settings;

import dagger.MembersInjector;

import fr.nornetor.NativeConfig;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.webservices.UserClient;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.managers.UserTraceManager;
import fr.nornetor.core.usertraces.repositories.UserTraceInfoRepository;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for SettingsHelpAndCommentsFragment, so a component
 * can hand it a fragment that was built elsewhere and have its fields set.
 */
public final class SettingsHelpAndCommentsFragment_MembersInjector implements MembersInjector<SettingsHelpAndCommentsFragment> {
  /**
   * Providers are stored rather than the values they give, and get() is called again on every
   * injectMembers call. Whether two fragments receive the same instance therefore depends on how
   * each provider is bound, not on this class.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<UserTraceManager> userTraceManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<UserTraceRepository> userTraceRepositoryProvider;

  public final Provider<LocationEventRepository> locationEventRepositoryProvider;

  public final Provider<UserClient> userClientProvider;

  public final Provider<Speecher> speecherProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<NativeConfig> nativeConfigProvider;

  public final Provider<UserTraceInfoRepository> userTraceInfoRepositoryProvider;

  /**
   * Stores each provider exactly as given, with no checks. A null provider only shows up later, as
   * a NullPointerException when injectMembers calls get() on it.
   */
  public SettingsHelpAndCommentsFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<UserTraceManager> userTraceManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<UserTraceRepository> userTraceRepositoryProvider,
      Provider<LocationEventRepository> locationEventRepositoryProvider,
      Provider<UserClient> userClientProvider, Provider<Speecher> speecherProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<NativeConfig> nativeConfigProvider,
      Provider<UserTraceInfoRepository> userTraceInfoRepositoryProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.userTraceManagerProvider = userTraceManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.userTraceRepositoryProvider = userTraceRepositoryProvider;
    this.locationEventRepositoryProvider = locationEventRepositoryProvider;
    this.userClientProvider = userClientProvider;
    this.speecherProvider = speecherProvider;
    this.prefsProvider = prefsProvider;
    this.nativeConfigProvider = nativeConfigProvider;
    this.userTraceInfoRepositoryProvider = userTraceInfoRepositoryProvider;
  }

  @Override
  public void injectMembers(SettingsHelpAndCommentsFragment instance) {
    // The two base-class fields are set first, then the rest in the listed order. If any get()
    // call throws, the fields after it stay unset on that fragment.
    BasePreferenceFragment_MembersInjector.injectBus(instance, busProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUserTraceLogger(instance, userTraceLoggerProvider.get());
    injectUserTraceManager(instance, userTraceManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectUserTraceRepository(instance, userTraceRepositoryProvider.get());
    injectLocationEventRepository(instance, locationEventRepositoryProvider.get());
    injectUserClient(instance, userClientProvider.get());
    injectSpeecher(instance, speecherProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectNativeConfig(instance, nativeConfigProvider.get());
    injectUserTraceInfoRepository(instance, userTraceInfoRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's field must be visible from this package. The
   * value is stored as passed, null included.
   */
  public static void injectAnalytics(SettingsHelpAndCommentsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserTraceLogger(SettingsHelpAndCommentsFragment instance,
      UserTraceLogger userTraceLogger) {
    instance.userTraceLogger = userTraceLogger;
  }

  public static void injectUserTraceManager(SettingsHelpAndCommentsFragment instance,
      UserTraceManager userTraceManager) {
    instance.userTraceManager = userTraceManager;
  }

  public static void injectGeoLocationManager(SettingsHelpAndCommentsFragment instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  public static void injectAccountManager(SettingsHelpAndCommentsFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectUserTraceRepository(SettingsHelpAndCommentsFragment instance,
      UserTraceRepository userTraceRepository) {
    instance.userTraceRepository = userTraceRepository;
  }

  public static void injectLocationEventRepository(SettingsHelpAndCommentsFragment instance,
      LocationEventRepository locationEventRepository) {
    instance.locationEventRepository = locationEventRepository;
  }

  public static void injectUserClient(SettingsHelpAndCommentsFragment instance,
      UserClient userClient) {
    instance.userClient = userClient;
  }

  /**
   * Same pattern as the other setters: a plain field write with no check on the value.
   */
  public static void injectSpeecher(SettingsHelpAndCommentsFragment instance, Speecher speecher) {
    instance.speecher = speecher;
  }

  public static void injectPrefs(SettingsHelpAndCommentsFragment instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  public static void injectNativeConfig(SettingsHelpAndCommentsFragment instance,
      NativeConfig nativeConfig) {
    instance.nativeConfig = nativeConfig;
  }

  public static void injectUserTraceInfoRepository(SettingsHelpAndCommentsFragment instance,
      UserTraceInfoRepository userTraceInfoRepository) {
    // Last field written by injectMembers. Nothing runs after it, so the fragment is complete once
    // this setter returns.
    instance.userTraceInfoRepository = userTraceInfoRepository;
  }
}
