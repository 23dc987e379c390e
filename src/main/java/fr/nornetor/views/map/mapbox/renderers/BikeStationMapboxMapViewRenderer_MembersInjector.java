/*
 * Fills the bus, bikeStationManager and bikeStationRepository fields of a
 * BikeStationMapboxMapViewRenderer. injectMembers takes one value from each stored provider per
 * call, in that order, and passes it to the static setter for that field. Each setter is a plain
 * field write that can be used on its own.
 */
package fr.nornetor.views.map.mapbox.renderers;

import dagger.MembersInjector;

import fr.nornetor.core.bikestations.managers.BikeStationManager;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class BikeStationMapboxMapViewRenderer_MembersInjector implements MembersInjector<BikeStationMapboxMapViewRenderer> {
  public final Provider<AppBus> busProvider;

  public final Provider<BikeStationManager> bikeStationManagerProvider;

  public final Provider<BikeStationRepository> bikeStationRepositoryProvider;

  /**
   * Keeps the providers without calling them, so no value is fetched until injectMembers runs.
   */
  public BikeStationMapboxMapViewRenderer_MembersInjector(Provider<AppBus> busProvider,
      Provider<BikeStationManager> bikeStationManagerProvider,
      Provider<BikeStationRepository> bikeStationRepositoryProvider) {
    this.busProvider = busProvider;
    this.bikeStationManagerProvider = bikeStationManagerProvider;
    this.bikeStationRepositoryProvider = bikeStationRepositoryProvider;
  }

  @Override
  public void injectMembers(BikeStationMapboxMapViewRenderer instance) {
    // A throwing get() leaves the earlier fields set and the later ones unchanged.
    injectBus(instance, busProvider.get());
    injectBikeStationManager(instance, bikeStationManagerProvider.get());
    injectBikeStationRepository(instance, bikeStationRepositoryProvider.get());
  }

  public static void injectBus(BikeStationMapboxMapViewRenderer instance, AppBus bus) {
    instance.bus = bus;
  }

  public static void injectBikeStationManager(BikeStationMapboxMapViewRenderer instance,
      BikeStationManager bikeStationManager) {
    // Replaces whatever value the field held.
    instance.bikeStationManager = bikeStationManager;
  }

  public static void injectBikeStationRepository(BikeStationMapboxMapViewRenderer instance,
      BikeStationRepository bikeStationRepository) {
    instance.bikeStationRepository = bikeStationRepository;
  }
}
