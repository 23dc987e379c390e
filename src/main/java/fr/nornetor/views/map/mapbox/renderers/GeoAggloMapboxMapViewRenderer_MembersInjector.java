/*
 * Fills the bus, analytics and geoAggloRepository fields of a GeoAggloMapboxMapViewRenderer, with
 * one provider get() per field per injectMembers call. Each value goes through a static setter
 * that only writes the field. The renderer's refresh() reads analytics and geoAggloRepository, so
 * these must be set before it runs.
 */
package fr.nornetor.views.map.mapbox.renderers;

import dagger.MembersInjector;

import fr.nornetor.core.geoagglos.repositories.GeoAggloRepository;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class GeoAggloMapboxMapViewRenderer_MembersInjector implements MembersInjector<GeoAggloMapboxMapViewRenderer> {
  public final Provider<AppBus> busProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<GeoAggloRepository> geoAggloRepositoryProvider;

  /**
   * Stores the providers only; values are fetched later, in injectMembers.
   */
  public GeoAggloMapboxMapViewRenderer_MembersInjector(Provider<AppBus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GeoAggloRepository> geoAggloRepositoryProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.geoAggloRepositoryProvider = geoAggloRepositoryProvider;
  }

  @Override
  public void injectMembers(GeoAggloMapboxMapViewRenderer instance) {
    // The order is bus, analytics, repository; a throwing get() leaves the later fields unchanged.
    injectBus(instance, busProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectGeoAggloRepository(instance, geoAggloRepositoryProvider.get());
  }

  public static void injectBus(GeoAggloMapboxMapViewRenderer instance, AppBus bus) {
    instance.bus = bus;
  }

  public static void injectAnalytics(GeoAggloMapboxMapViewRenderer instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectGeoAggloRepository(GeoAggloMapboxMapViewRenderer instance,
      GeoAggloRepository geoAggloRepository) {
    instance.geoAggloRepository = geoAggloRepository;
  }
}
