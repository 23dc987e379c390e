/*
 * Fills the injected fields of a MapToolsView from five Dagger providers, one per dependency.
 * injectMembers sets the bus and toast manager through BaseFrameLayout_MembersInjector, then the
 * activity recognition, user trace and geolocation managers through its own static setters. The
 * order matters only in that the base class fields are set before the subclass ones.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;

import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.usertraces.managers.UserTraceManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class MapToolsView_MembersInjector implements MembersInjector<MapToolsView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<ActivityRecognitionManager> activityRecognitionManagerProvider;

  public final Provider<UserTraceManager> userTraceManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  /**
   * Keeps the providers unresolved; the first get() calls happen inside injectMembers.
   */
  public MapToolsView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<ActivityRecognitionManager> activityRecognitionManagerProvider,
      Provider<UserTraceManager> userTraceManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.activityRecognitionManagerProvider = activityRecognitionManagerProvider;
    this.userTraceManagerProvider = userTraceManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
  }

  @Override
  public void injectMembers(MapToolsView instance) {
    // Each get() here runs once per injected view; whether two views share a manager depends on
    // the provider's scoping.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectActivityRecognitionManager(instance, activityRecognitionManagerProvider.get());
    injectUserTraceManager(instance, userTraceManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
  }

  /**
   * Like the two setters below, it writes the field directly and can be called on its own,
   * bypassing injectMembers and its providers.
   */
  public static void injectActivityRecognitionManager(MapToolsView instance,
      ActivityRecognitionManager activityRecognitionManager) {
    instance.activityRecognitionManager = activityRecognitionManager;
  }

  public static void injectUserTraceManager(MapToolsView instance,
      UserTraceManager userTraceManager) {
    instance.userTraceManager = userTraceManager;
  }

  public static void injectGeoLocationManager(MapToolsView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }
}
