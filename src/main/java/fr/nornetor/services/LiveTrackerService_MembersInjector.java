/*
 * Sets a LiveTrackerService's dependencies from eleven providers kept since construction.
 * injectMembers calls get on each provider in turn and stores the result. The bus is set through
 * BaseService_MembersInjector, nine values are assigned to fields by the static inject methods,
 * and the logger is passed to setLogger. Each static method can also be called alone with a value
 * that is already built.
 */
package fr.nornetor.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.shortcuts.ShortcutManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseService_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;
import fr.telronex.nornetor.location.LocationService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LiveTrackerService_MembersInjector implements MembersInjector<LiveTrackerService> {
  /**
   * Each provider is asked for a value on every injectMembers call, so whether services share an
   * instance depends on that binding's scope, not on this class.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<ShortcutManager> shortcutManagerProvider;

  public final Provider<UserTraceRepository> userTraceRepositoryProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  public final Provider<LocationEventRepository> locationEventRepositoryProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<UserTraceRecordingService> userTraceRecordingServiceProvider;

  public final Provider<LocationService> locationServiceProvider;

  public final Provider<Logs> logsProvider;

  /**
   * All eleven provider types differ, so the compiler rejects an argument given in the wrong
   * position.
   */
  public LiveTrackerService_MembersInjector(Provider<AppBus> busProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<ShortcutManager> shortcutManagerProvider,
      Provider<UserTraceRepository> userTraceRepositoryProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<LocationEventRepository> locationEventRepositoryProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<UserTraceRecordingService> userTraceRecordingServiceProvider,
      Provider<LocationService> locationServiceProvider, Provider<Logs> logsProvider) {
    this.busProvider = busProvider;
    this.prefsProvider = prefsProvider;
    this.shortcutManagerProvider = shortcutManagerProvider;
    this.userTraceRepositoryProvider = userTraceRepositoryProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.locationEventRepositoryProvider = locationEventRepositoryProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.userTraceRecordingServiceProvider = userTraceRecordingServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public void injectMembers(LiveTrackerService instance) {
    // The bus belongs to the base class and is set first, through that class's own injector; the
    // other values follow in field order.
    BaseService_MembersInjector.injectBus(instance, busProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectShortcutManager(instance, shortcutManagerProvider.get());
    injectUserTraceRepository(instance, userTraceRepositoryProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectLocationEventRepository(instance, locationEventRepositoryProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectToastManager(instance, toastManagerProvider.get());
    injectUserTraceRecordingService(instance, userTraceRecordingServiceProvider.get());
    injectLocationService(instance, locationServiceProvider.get());
    // The logger reaches the service only through setLogger, and that call runs after every field
    // above has been set.
    injectSetLogger(instance, logsProvider.get());
  }

  /**
   * The annotation names the field this method writes; the direct assignment needs that field to
   * be visible from this package.
   */
  @InjectedFieldSignature("fr.nornetor.services.LiveTrackerService.prefs")
  public static void injectPrefs(LiveTrackerService instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.services.LiveTrackerService.shortcutManager")
  public static void injectShortcutManager(LiveTrackerService instance,
      ShortcutManager shortcutManager) {
    instance.shortcutManager = shortcutManager;
  }

  @InjectedFieldSignature("fr.nornetor.services.LiveTrackerService.userTraceRepository")
  public static void injectUserTraceRepository(LiveTrackerService instance,
      UserTraceRepository userTraceRepository) {
    instance.userTraceRepository = userTraceRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.LiveTrackerService.navigationManager")
  public static void injectNavigationManager(LiveTrackerService instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  @InjectedFieldSignature("fr.nornetor.services.LiveTrackerService.locationEventRepository")
  public static void injectLocationEventRepository(LiveTrackerService instance,
      LocationEventRepository locationEventRepository) {
    instance.locationEventRepository = locationEventRepository;
  }

  @InjectedFieldSignature("fr.nornetor.services.LiveTrackerService.geoLocationManager")
  public static void injectGeoLocationManager(LiveTrackerService instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.services.LiveTrackerService.toastManager")
  public static void injectToastManager(LiveTrackerService instance, ToastManager toastManager) {
    instance.toastManager = toastManager;
  }

  @InjectedFieldSignature("fr.nornetor.services.LiveTrackerService.userTraceRecordingService")
  public static void injectUserTraceRecordingService(LiveTrackerService instance,
      UserTraceRecordingService userTraceRecordingService) {
    instance.userTraceRecordingService = userTraceRecordingService;
  }

  @InjectedFieldSignature("fr.nornetor.services.LiveTrackerService.locationService")
  public static void injectLocationService(LiveTrackerService instance,
      LocationService locationService) {
    instance.locationService = locationService;
  }

  public static void injectSetLogger(LiveTrackerService instance, Logs logger) {
    instance.setLogger(logger);
  }
}
