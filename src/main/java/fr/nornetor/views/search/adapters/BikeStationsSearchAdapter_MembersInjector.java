/*
 * Fills the two repository fields of a BikeStationsSearchAdapter from Dagger providers.
 * injectMembers asks each provider for one value and hands it to a static setter, which writes the
 * field directly. The public static setters can also be called alone to set a single field.
 */
package fr.nornetor.views.search.adapters;

import dagger.MembersInjector;

import fr.nornetor.core.bikestations.repositories.BikeStationProviderRepository;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;

import javax.inject.Provider;

public final class BikeStationsSearchAdapter_MembersInjector implements MembersInjector<BikeStationsSearchAdapter> {
    public final Provider<BikeStationRepository> bssRepositoryProvider;

    public final Provider<BikeStationProviderRepository> bikeStationProviderRepositoryProvider;

    public BikeStationsSearchAdapter_MembersInjector(Provider<BikeStationRepository> bssRepositoryProvider, Provider<BikeStationProviderRepository> bikeStationProviderRepositoryProvider) {
        this.bssRepositoryProvider = bssRepositoryProvider;
        this.bikeStationProviderRepositoryProvider = bikeStationProviderRepositoryProvider;
    }

    @Override
    public void injectMembers(BikeStationsSearchAdapter instance) {
        // Fields are set in declaration order, the station repository first. An exception from the
        // first provider stops the second field from being set, and neither setter rejects null.
        injectBssRepository(instance, bssRepositoryProvider.get());
        injectBikeStationProviderRepository(instance, bikeStationProviderRepositoryProvider.get());
    }

    public static void injectBssRepository(BikeStationsSearchAdapter instance,
            BikeStationRepository bssRepository) {
        instance.bssRepository = bssRepository;
    }

    public static void injectBikeStationProviderRepository(BikeStationsSearchAdapter instance,
            BikeStationProviderRepository bikeStationProviderRepository) {
        instance.bikeStationProviderRepository = bikeStationProviderRepository;
    }
}
