/*
 * Fills the injectable fields of a MapLiveTrackerView from eleven providers that the constructor
 * stores. Each injectMembers call asks every provider once with get() and assigns the result to
 * the view. The bus and toast manager are set first, through the static helpers of
 * BaseConstraintLayout_MembersInjector, because those fields belong to the base layout. The nine
 * fields declared on the view itself are then set through the static helpers below. Each helper is
 * a single field assignment and can also be called directly to set one dependency without going
 * through a provider. Whether two views end up sharing the same instance depends only on how each
 * provider is scoped.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.managers.UserTraceManager;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so it only fills fields on a view that already exists and
 * never constructs one.
 */
public final class MapLiveTrackerView_MembersInjector implements MembersInjector<MapLiveTrackerView> {
  /**
   * Providers are held rather than the values themselves, so every injectMembers call takes
   * whatever each provider hands out at that moment.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<LiveTrackerManager> liveTrackerManagerProvider;

  public final Provider<UserTraceManager> userTraceManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<ActivityRecognitionManager> activityRecognitionManagerProvider;

  public final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * Stores the providers without checking them; a null provider only fails later, with a
   * NullPointerException at its get() inside injectMembers.
   */
  public MapLiveTrackerView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<LiveTrackerManager> liveTrackerManagerProvider,
      Provider<UserTraceManager> userTraceManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<ActivityRecognitionManager> activityRecognitionManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.prefsProvider = prefsProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.liveTrackerManagerProvider = liveTrackerManagerProvider;
    this.userTraceManagerProvider = userTraceManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.activityRecognitionManagerProvider = activityRecognitionManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public void injectMembers(MapLiveTrackerView instance) {
    // The base-class fields go first; the order of the remaining get() calls matters only if a
    // provider's construction has side effects on another.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    // From here on, every dependency is written through a helper of this class that targets a
    // field declared on MapLiveTrackerView itself.
    injectAnalytics(instance, analyticsProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectUserTraceLogger(instance, userTraceLoggerProvider.get());
    injectLiveTrackerManager(instance, liveTrackerManagerProvider.get());
    injectUserTraceManager(instance, userTraceManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectActivityRecognitionManager(instance, activityRecognitionManagerProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package; no null check is
   * made on the value.
   */
  public static void injectAnalytics(MapLiveTrackerView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAccountManager(MapLiveTrackerView instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectPrefs(MapLiveTrackerView instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  public static void injectUserTraceLogger(MapLiveTrackerView instance,
      UserTraceLogger userTraceLogger) {
    instance.userTraceLogger = userTraceLogger;
  }

  public static void injectLiveTrackerManager(MapLiveTrackerView instance,
      LiveTrackerManager liveTrackerManager) {
    instance.liveTrackerManager = liveTrackerManager;
  }

  public static void injectUserTraceManager(MapLiveTrackerView instance,
      UserTraceManager userTraceManager) {
    instance.userTraceManager = userTraceManager;
  }

  public static void injectGeoLocationManager(MapLiveTrackerView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  public static void injectActivityRecognitionManager(MapLiveTrackerView instance,
      ActivityRecognitionManager activityRecognitionManager) {
    instance.activityRecognitionManager = activityRecognitionManager;
  }

  /**
   * Same direct-assignment pattern as the other helpers; adding an injected field to the view
   * needs a provider, a constructor parameter, a line in injectMembers and a helper like this one.
   */
  public static void injectRemoteConfigManager(MapLiveTrackerView instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }
}
