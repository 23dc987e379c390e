/*
 * Fills an UpdateBikeStationsAvailabilitiesWorker with a web-service client, a bike-station
 * repository and an application bus. The three providers are fixed at construction. Each
 * injectMembers call asks every provider for a value and stores it through the static inject
 * methods, which can also be called alone to set a single field.
 */
package fr.nornetor.core.bikestations.workers;

import dagger.MembersInjector;

import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.webservices.BikeStationClient;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class UpdateBikeStationsAvailabilitiesWorker_MembersInjector implements MembersInjector<UpdateBikeStationsAvailabilitiesWorker> {
  public final Provider<BikeStationClient> bikeStationClientProvider;

  public final Provider<BikeStationRepository> bikeStationRepositoryProvider;

  public final Provider<AppBus> busProvider;

  public UpdateBikeStationsAvailabilitiesWorker_MembersInjector(
      Provider<BikeStationClient> bikeStationClientProvider,
      Provider<BikeStationRepository> bikeStationRepositoryProvider,
      Provider<AppBus> busProvider) {
    this.bikeStationClientProvider = bikeStationClientProvider;
    this.bikeStationRepositoryProvider = bikeStationRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(UpdateBikeStationsAvailabilitiesWorker instance) {
    // get is called once per injection, in the order client, repository, bus; whether workers
    // share these objects depends on how each provider was bound.
    injectBikeStationClient(instance, bikeStationClientProvider.get());
    injectBikeStationRepository(instance, bikeStationRepositoryProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectBikeStationClient(UpdateBikeStationsAvailabilitiesWorker instance,
      BikeStationClient bikeStationClient) {
    // Assigns the field directly, so the worker's fields must be accessible from this package.
    instance.bikeStationClient = bikeStationClient;
  }

  public static void injectBikeStationRepository(UpdateBikeStationsAvailabilitiesWorker instance,
      BikeStationRepository bikeStationRepository) {
    instance.bikeStationRepository = bikeStationRepository;
  }

  public static void injectBus(UpdateBikeStationsAvailabilitiesWorker instance, AppBus bus) {
    instance.bus = bus;
  }
}
