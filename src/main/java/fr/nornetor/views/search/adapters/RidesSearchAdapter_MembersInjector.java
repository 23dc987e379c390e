/*
 * Fills the repository, web client and manager fields of a RidesSearchAdapter. injectMembers asks
 * each of the three providers for a value, in the order repository, client, manager. It passes
 * each value to the matching static setter, which assigns the field with no checks. The setters
 * are public and static, so one field can be set without a MembersInjector instance.
 */
package fr.nornetor.views.search.adapters;

import dagger.MembersInjector;

import fr.nornetor.core.rides.managers.RideManager;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.webservices.RideClient;

import javax.inject.Provider;

public final class RidesSearchAdapter_MembersInjector implements MembersInjector<RidesSearchAdapter> {
    public final Provider<RideRepository> rideRepositoryProvider;

    public final Provider<RideClient> rideClientProvider;

    public final Provider<RideManager> rideManagerProvider;

    public RidesSearchAdapter_MembersInjector(Provider<RideRepository> rideRepositoryProvider, Provider<RideClient> rideClientProvider, Provider<RideManager> rideManagerProvider) {
        this.rideRepositoryProvider = rideRepositoryProvider;
        this.rideClientProvider = rideClientProvider;
        this.rideManagerProvider = rideManagerProvider;
    }

    @Override
    public void injectMembers(RidesSearchAdapter instance) {
        // An exception from any provider stops the later fields from being set, which leaves the
        // adapter only partly filled.
        injectRideRepository(instance, rideRepositoryProvider.get());
        injectRideClient(instance, rideClientProvider.get());
        injectRideManager(instance, rideManagerProvider.get());
    }

    public static void injectRideRepository(RidesSearchAdapter instance,
            RideRepository rideRepository) {
        instance.rideRepository = rideRepository;
    }

    public static void injectRideClient(RidesSearchAdapter instance, RideClient rideClient) {
        instance.rideClient = rideClient;
    }

    public static void injectRideManager(RidesSearchAdapter instance, RideManager rideManager) {
        instance.rideManager = rideManager;
    }
}
