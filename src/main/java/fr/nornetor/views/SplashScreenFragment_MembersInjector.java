/*
 * Implements Dagger's MembersInjector for SplashScreenFragment: the constructor stores one
 * Provider per dependency, and injectMembers calls get() on each and assigns the results to the
 * fragment. The bus and toast manager are set through BaseFragment_MembersInjector's static
 * helpers, and the remaining nine values through this class's own static inject methods. Those
 * static methods also let a caller set one field on its own, without building an injector.
 */
package fr.nornetor.views;

import dagger.MembersInjector;

import fr.nornetor.core.abtesting.repositories.AbTestingRepository;
import fr.nornetor.core.abtesting.webservices.AbTestingClient;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.shortcuts.ShortcutManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.services.deeplink.DeepLinkManager;

import javax.inject.Provider;

public final class SplashScreenFragment_MembersInjector implements MembersInjector<SplashScreenFragment> {
  /**
   * Each provider field is final and public; it is set once by the constructor and read only by
   * injectMembers.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<ActivityRecognitionManager> activityRecognitionManagerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<AbTestingClient> abTestingClientProvider;

  public final Provider<AbTestingRepository> abTestingRepositoryProvider;

  public final Provider<DeepLinkManager> deepLinkManagerProvider;

  public final Provider<GeoLocationManager> locationManagerProvider;

  public final Provider<ShortcutManager> shortcutManagerProvider;

  /**
   * Providers are stored exactly as passed, with no null check, so a null provider only fails with
   * a NullPointerException when injectMembers first calls get() on it.
   */
  public SplashScreenFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ActivityRecognitionManager> activityRecognitionManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AbTestingClient> abTestingClientProvider,
      Provider<AbTestingRepository> abTestingRepositoryProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<GeoLocationManager> locationManagerProvider,
      Provider<ShortcutManager> shortcutManagerProvider) {
    // These are plain reference assignments; no provider is called until injection.
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityRecognitionManagerProvider = activityRecognitionManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.abTestingClientProvider = abTestingClientProvider;
    this.abTestingRepositoryProvider = abTestingRepositoryProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.shortcutManagerProvider = shortcutManagerProvider;
  }

  /**
   * Calling this again on the same fragment just reassigns all eleven fields with the results of
   * new get() calls.
   */
  @Override
  public void injectMembers(SplashScreenFragment instance) {
    // The base-class dependencies are injected first, then the fragment's own fields in
    // declaration order; each provider's get() runs once per call, so a provider that creates new
    // objects yields fresh instances on every injection.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectActivityRecognitionManager(instance, activityRecognitionManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectAbTestingClient(instance, abTestingClientProvider.get());
    injectAbTestingRepository(instance, abTestingRepositoryProvider.get());
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    // If any earlier get() throws, this and every later field stay unset, leaving the fragment
    // partly injected.
    injectShortcutManager(instance, shortcutManagerProvider.get());
  }

  /**
   * Each static injector just assigns the value to the fragment field, replacing any earlier one;
   * null is accepted and stored as is.
   */
  public static void injectPrefs(SplashScreenFragment instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  public static void injectAnalytics(SplashScreenFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectActivityRecognitionManager(SplashScreenFragment instance,
      ActivityRecognitionManager activityRecognitionManager) {
    instance.activityRecognitionManager = activityRecognitionManager;
  }

  public static void injectAccountManager(SplashScreenFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectAbTestingClient(SplashScreenFragment instance,
      AbTestingClient abTestingClient) {
    instance.abTestingClient = abTestingClient;
  }

  public static void injectAbTestingRepository(SplashScreenFragment instance,
      AbTestingRepository abTestingRepository) {
    instance.abTestingRepository = abTestingRepository;
  }

  public static void injectDeepLinkManager(SplashScreenFragment instance,
      DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }

  /**
   * The GeoLocationManager from locationManagerProvider is stored in the fragment field named
   * locationManager.
   */
  public static void injectLocationManager(SplashScreenFragment instance,
      GeoLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectShortcutManager(SplashScreenFragment instance,
      ShortcutManager shortcutManager) {
    instance.shortcutManager = shortcutManager;
  }
}
