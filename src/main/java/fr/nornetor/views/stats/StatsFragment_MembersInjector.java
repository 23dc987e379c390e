/*
 * Fills a StatsFragment's injected fields from Dagger providers. The constructor only stores one
 * provider per dependency. injectMembers later asks each provider for an instance and writes it
 * into the fragment: the bus and toast manager through the base-fragment injector, the rest
 * through the static setters here. Those setters assign the fragment's fields directly, so the
 * fields must stay visible from this package.
 */
package fr.nornetor.views.stats;

import dagger.MembersInjector;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.stats.webservices.StatsClient;
import fr.nornetor.core.user.managers.UserOptionsManager;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.managers.UserTraceManager;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.webservices.UserTraceClient;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class StatsFragment_MembersInjector implements MembersInjector<StatsFragment> {
  /**
   * Providers are kept rather than resolved values, so each injectMembers call resolves its
   * dependencies again. Whether that returns a shared object or a new one depends on how each
   * binding is scoped.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<StatsClient> statsClientProvider;

  public final Provider<UserTraceClient> userTraceClientProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<UserTraceRepository> userTraceRepositoryProvider;

  public final Provider<UserTraceManager> userTraceManagerProvider;

  public final Provider<ActivityRecognitionManager> activityRecognitionManagerProvider;

  public final Provider<UserOptionsManager> userOptionsManagerProvider;

  /**
   * Stores the twelve providers in parameter order. Nothing is resolved yet, so building the
   * injector creates no dependency.
   */
  public StatsFragment_MembersInjector(
      Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<StatsClient> statsClientProvider,
      Provider<UserTraceClient> userTraceClientProvider,
      Provider<Analytics> analyticsProvider,
      Provider<UserTraceRepository> userTraceRepositoryProvider,
      Provider<UserTraceManager> userTraceManagerProvider,
      Provider<ActivityRecognitionManager> activityRecognitionManagerProvider,
      Provider<UserOptionsManager> userOptionsManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.prefsProvider = prefsProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.statsClientProvider = statsClientProvider;
    this.userTraceClientProvider = userTraceClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.userTraceRepositoryProvider = userTraceRepositoryProvider;
    this.userTraceManagerProvider = userTraceManagerProvider;
    this.activityRecognitionManagerProvider = activityRecognitionManagerProvider;
    this.userOptionsManagerProvider = userOptionsManagerProvider;
  }

  @Override
  public void injectMembers(StatsFragment instance) {
    // Base-class fields are filled first through the base fragment's injector, then the fields
    // StatsFragment declares.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectUserTraceLogger(instance, userTraceLoggerProvider.get());
    injectStatsClient(instance, statsClientProvider.get());
    injectUserTraceClient(instance, userTraceClientProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUserTraceRepository(instance, userTraceRepositoryProvider.get());
    injectUserTraceManager(instance, userTraceManagerProvider.get());
    injectActivityRecognitionManager(instance, activityRecognitionManagerProvider.get());
    injectUserOptionsManager(instance, userOptionsManagerProvider.get());
    // The toast manager is assigned a second time through this class's setter, with another get()
    // from the same provider, so the field ends up holding the object from this later call.
    injectToastManager(instance, toastManagerProvider.get());
  }

  /**
   * Each static setter is a plain field write with no null check, so a null from a provider lands
   * in the fragment as null.
   */
  public static void injectAccountManager(StatsFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * Same direct-write pattern as every setter here; the preferences repository is just stored for
   * the fragment to read later.
   */
  public static void injectPrefs(StatsFragment instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  public static void injectUserTraceLogger(
      StatsFragment instance, UserTraceLogger userTraceLogger) {
    instance.userTraceLogger = userTraceLogger;
  }

  public static void injectStatsClient(StatsFragment instance, StatsClient statsClient) {
    instance.statsClient = statsClient;
  }

  public static void injectUserTraceClient(
      StatsFragment instance, UserTraceClient userTraceClient) {
    instance.userTraceClient = userTraceClient;
  }

  public static void injectAnalytics(StatsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserTraceRepository(
      StatsFragment instance, UserTraceRepository userTraceRepository) {
    instance.userTraceRepository = userTraceRepository;
  }

  public static void injectUserTraceManager(
      StatsFragment instance, UserTraceManager userTraceManager) {
    instance.userTraceManager = userTraceManager;
  }

  public static void injectActivityRecognitionManager(
      StatsFragment instance, ActivityRecognitionManager activityRecognitionManager) {
    instance.activityRecognitionManager = activityRecognitionManager;
  }

  public static void injectUserOptionsManager(
      StatsFragment instance, UserOptionsManager userOptionsManager) {
    instance.userOptionsManager = userOptionsManager;
  }

  /**
   * Writes the toast manager field for the last assignment in injectMembers, after the base
   * injector's earlier write.
   */
  public static void injectToastManager(StatsFragment instance, ToastManager toastManager) {
    instance.toastManager = toastManager;
  }
}
