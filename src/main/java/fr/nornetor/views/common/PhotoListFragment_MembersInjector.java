/*
 * Dagger MembersInjector for PhotoListFragment: injectMembers takes one value from each of three
 * providers, sets the bus and toast manager through BaseFragment_MembersInjector and
 * geoLocationManager through its own static helper.
 */
package fr.nornetor.views.common;

import dagger.MembersInjector;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class PhotoListFragment_MembersInjector implements MembersInjector<PhotoListFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  /**
   * Providers are kept as given; none is called before injectMembers.
   */
  public PhotoListFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
  }

  /**
   * Order is base fields first, then geoLocationManager; if a get() throws, later fields stay
   * unset.
   */
  @Override
  public void injectMembers(PhotoListFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check; callable alone to set only this field.
   */
  public static void injectGeoLocationManager(PhotoListFragment instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }
}
