/*
 * Dagger members injector that fills the four injected fields of SlideUpItineraryEditHeaderView
 * from providers. The bus and toast manager belong to BaseConstraintLayout and are set through its
 * injector. Analytics and the location manager are set by the static helpers here.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.MembersInjector;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class SlideUpItineraryEditHeaderView_MembersInjector implements MembersInjector<SlideUpItineraryEditHeaderView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  /**
   * The providers are only stored here and are queried only when injectMembers runs.
   */
  public SlideUpItineraryEditHeaderView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
  }

  @Override
  public void injectMembers(SlideUpItineraryEditHeaderView instance) {
    // Each provider's get is called once per injectMembers call, and the fields are assigned in
    // this order.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
  }

  /**
   * Writes the public field directly; injectMembers calls it with the provider's instance.
   */
  public static void injectAnalytics(SlideUpItineraryEditHeaderView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectGeoLocationManager(SlideUpItineraryEditHeaderView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }
}
