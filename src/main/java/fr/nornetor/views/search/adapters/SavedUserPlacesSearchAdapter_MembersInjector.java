/*
 * Sets the bus, local place data source and place client fields of a SavedUserPlacesSearchAdapter.
 * injectMembers takes one value from each provider, in the order bus, data source, client. It
 * hands each value to a static setter that assigns the field directly. The adapter reads the data
 * source field as soon as its own injection call returns, whenever it is built without a list.
 */
package fr.nornetor.views.search.adapters;

import dagger.MembersInjector;

import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.userplaces.webservices.UserPlaceClient;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class SavedUserPlacesSearchAdapter_MembersInjector implements MembersInjector<SavedUserPlacesSearchAdapter> {
    public final Provider<AppBus> busProvider;

    public final Provider<LocalUserPlaceDataSource> userPlaceRepositoryProvider;

    public final Provider<UserPlaceClient> userPlaceClientProvider;

    public SavedUserPlacesSearchAdapter_MembersInjector(Provider<AppBus> busProvider, Provider<LocalUserPlaceDataSource> userPlaceRepositoryProvider, Provider<UserPlaceClient> userPlaceClientProvider) {
        this.busProvider = busProvider;
        this.userPlaceRepositoryProvider = userPlaceRepositoryProvider;
        this.userPlaceClientProvider = userPlaceClientProvider;
    }

    @Override
    public void injectMembers(SavedUserPlacesSearchAdapter instance) {
        // An exception from any provider propagates and leaves the remaining fields unset.
        injectBus(instance, busProvider.get());
        injectUserPlaceRepository(instance, userPlaceRepositoryProvider.get());
        injectUserPlaceClient(instance, userPlaceClientProvider.get());
    }

    public static void injectBus(SavedUserPlacesSearchAdapter instance, AppBus bus) {
        instance.bus = bus;
    }

    public static void injectUserPlaceRepository(SavedUserPlacesSearchAdapter instance,
            LocalUserPlaceDataSource userPlaceRepository) {
        instance.userPlaceRepository = userPlaceRepository;
    }

    public static void injectUserPlaceClient(SavedUserPlacesSearchAdapter instance,
            UserPlaceClient userPlaceClient) {
        instance.userPlaceClient = userPlaceClient;
    }
}
