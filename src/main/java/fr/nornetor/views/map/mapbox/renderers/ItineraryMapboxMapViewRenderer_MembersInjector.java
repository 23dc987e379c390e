/*
 * Fills the bus and bikeStationRepository fields of an ItineraryMapboxMapViewRenderer.
 * injectMembers takes one value from each stored provider per call and hands it to a static setter
 * that only writes the field, so either setter can also be used alone.
 */
package fr.nornetor.views.map.mapbox.renderers;

import dagger.MembersInjector;

import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class ItineraryMapboxMapViewRenderer_MembersInjector implements MembersInjector<ItineraryMapboxMapViewRenderer> {
  public final Provider<AppBus> busProvider;

  public final Provider<BikeStationRepository> bikeStationRepositoryProvider;

  /**
   * No provider is called here; a null one fails only when injectMembers runs.
   */
  public ItineraryMapboxMapViewRenderer_MembersInjector(Provider<AppBus> busProvider,
      Provider<BikeStationRepository> bikeStationRepositoryProvider) {
    this.busProvider = busProvider;
    this.bikeStationRepositoryProvider = bikeStationRepositoryProvider;
  }

  @Override
  public void injectMembers(ItineraryMapboxMapViewRenderer instance) {
    injectBus(instance, busProvider.get());
    injectBikeStationRepository(instance, bikeStationRepositoryProvider.get());
  }

  public static void injectBus(ItineraryMapboxMapViewRenderer instance, AppBus bus) {
    instance.bus = bus;
  }

  public static void injectBikeStationRepository(ItineraryMapboxMapViewRenderer instance,
      BikeStationRepository bikeStationRepository) {
    // Overwrites any earlier value.
    instance.bikeStationRepository = bikeStationRepository;
  }
}
