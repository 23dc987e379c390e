/*
 * Fills the four injected fields of a MapCenterToLocationView. injectMembers takes one object from
 * each provider. It passes the bus and toast manager to the base-layout injector and sets the
 * geolocation and navigation managers with the static helpers below. The fields must be filled
 * before refreshUi or centerToPosition run, since both read the managers without null checks.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapCenterToLocationView_MembersInjector implements MembersInjector<MapCenterToLocationView> {
  // Each provider is queried once per injectMembers call, not when the injector is built.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  public MapCenterToLocationView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public void injectMembers(MapCenterToLocationView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  // The static setters assign fields directly, so geoLocationManager and navigationManager must
  // stay reachable from this package.
  @InjectedFieldSignature("fr.nornetor.views.map.MapCenterToLocationView.geoLocationManager")
  public static void injectGeoLocationManager(MapCenterToLocationView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapCenterToLocationView.navigationManager")
  public static void injectNavigationManager(MapCenterToLocationView instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
