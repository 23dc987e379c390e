/*
 * Fills a MapLiveTrackerToolsView's injected fields from six providers. injectMembers first
 * delegates the bus and the toast manager to the base-class injector, then assigns the four fields
 * declared on this view. The static setters write those public fields directly and can also be
 * called one at a time.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;

import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class MapLiveTrackerToolsView_MembersInjector implements MembersInjector<MapLiveTrackerToolsView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<LiveTrackerManager> liveTrackerManagerProvider;

  public final Provider<ActivityRecognitionManager> activityRecognitionManagerProvider;

  /**
   * The providers are only stored here. Nothing is resolved until injectMembers runs.
   */
  public MapLiveTrackerToolsView_MembersInjector(
      Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<LiveTrackerManager> liveTrackerManagerProvider,
      Provider<ActivityRecognitionManager> activityRecognitionManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.prefsProvider = prefsProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.liveTrackerManagerProvider = liveTrackerManagerProvider;
    this.activityRecognitionManagerProvider = activityRecognitionManagerProvider;
  }

  @Override
  public void injectMembers(MapLiveTrackerToolsView instance) {
    // Each provider's get() is called once per injection. Whether instances are shared across
    // views therefore depends on how each provider is scoped.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectLiveTrackerManager(instance, liveTrackerManagerProvider.get());
    injectActivityRecognitionManager(instance, activityRecognitionManagerProvider.get());
  }

  /**
   * Plain field write with no null check. A null value would only fail later, when a click handler
   * reads the developer flag.
   */
  public static void injectPrefs(
      MapLiveTrackerToolsView instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  public static void injectGeoLocationManager(
      MapLiveTrackerToolsView instance, GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  public static void injectLiveTrackerManager(
      MapLiveTrackerToolsView instance, LiveTrackerManager liveTrackerManager) {
    instance.liveTrackerManager = liveTrackerManager;
  }

  public static void injectActivityRecognitionManager(
      MapLiveTrackerToolsView instance, ActivityRecognitionManager activityRecognitionManager) {
    instance.activityRecognitionManager = activityRecognitionManager;
  }
}
