/*
 * Sets the AppBus field of a GeoAddressSearchFavoriteAdapter with a value taken from its provider
 * each time injectMembers runs. injectBus assigns the field directly and can also be called alone.
 */
package fr.nornetor.views.search.adapters;

import dagger.MembersInjector;

import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class GeoAddressSearchFavoriteAdapter_MembersInjector implements MembersInjector<GeoAddressSearchFavoriteAdapter> {
    public final Provider<AppBus> busProvider;

    public GeoAddressSearchFavoriteAdapter_MembersInjector(Provider<AppBus> busProvider) {
        this.busProvider = busProvider;
    }

    @Override
    public void injectMembers(GeoAddressSearchFavoriteAdapter instance) {
        injectBus(instance, busProvider.get());
    }

    public static void injectBus(GeoAddressSearchFavoriteAdapter instance, AppBus bus) {
        instance.bus = bus;
    }
}
