/*
 * Fills the dependencies of an ItineraryLoopGenerationSlideUpStackItemPresenter, including a
 * NornetorNavigationMapView for its mapView field. injectMembers first sets the inherited bus and
 * analytics through the base injector's helpers. It then sets this class's itinerary client,
 * location manager, toast manager and map view, and last writes analytics again through this
 * class's own injectAnalytics. The static setters assign fields directly, so they can also be
 * called one at a time outside injectMembers.
 */
package fr.nornetor.views.map.presenters.slideup;

import dagger.MembersInjector;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.webservices.ItineraryClient;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.NornetorNavigationMapView;

import javax.inject.Provider;

public final class ItineraryLoopGenerationSlideUpStackItemPresenter_MembersInjector implements MembersInjector<ItineraryLoopGenerationSlideUpStackItemPresenter> {
  public final Provider<AppBus> busProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<ItineraryClient> itineraryClientProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<NornetorNavigationMapView> mapViewProvider;

  /**
   * Stores the six providers in the order the constructor takes them; values are requested only
   * when injectMembers runs.
   */
  public ItineraryLoopGenerationSlideUpStackItemPresenter_MembersInjector(
      Provider<AppBus> busProvider, Provider<Analytics> analyticsProvider,
      Provider<ItineraryClient> itineraryClientProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<NornetorNavigationMapView> mapViewProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.itineraryClientProvider = itineraryClientProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.mapViewProvider = mapViewProvider;
  }

  @Override
  public void injectMembers(ItineraryLoopGenerationSlideUpStackItemPresenter instance) {
    BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, busProvider.get());
    BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectItineraryClient(instance, itineraryClientProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectToastManager(instance, toastManagerProvider.get());
    // mapView is assigned from a NornetorNavigationMapView provider. The instance's field must
    // accept that type.
    injectMapView(instance, mapViewProvider.get());
    // analyticsProvider.get() is called a second time here, so with an unscoped provider this may
    // pass a different object than the one given to the base helper above.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectItineraryClient(
      ItineraryLoopGenerationSlideUpStackItemPresenter instance, ItineraryClient itineraryClient) {
    instance.itineraryClient = itineraryClient;
  }

  public static void injectGeoLocationManager(
      ItineraryLoopGenerationSlideUpStackItemPresenter instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  public static void injectToastManager(ItineraryLoopGenerationSlideUpStackItemPresenter instance,
      ToastManager toastManager) {
    instance.toastManager = toastManager;
  }

  public static void injectMapView(ItineraryLoopGenerationSlideUpStackItemPresenter instance,
      NornetorNavigationMapView mapView) {
    instance.mapView = mapView;
  }

  /**
   * Assigns through the ItineraryLoopGenerationSlideUpStackItemPresenter static type, while the
   * base helper assigns through BaseSlideUpStackItemPresenter.
   */
  public static void injectAnalytics(ItineraryLoopGenerationSlideUpStackItemPresenter instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
