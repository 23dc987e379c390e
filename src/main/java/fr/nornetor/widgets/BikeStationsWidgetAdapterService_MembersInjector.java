package fr.nornetor.widgets;

import dagger.MembersInjector;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.repositories.UserBikeStationRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class BikeStationsWidgetAdapterService_MembersInjector implements MembersInjector<BikeStationsWidgetAdapterService>
{
    public final Provider<AppBus> busProvider;
    public final Provider<AccountManager> accountManagerProvider;
    public final Provider<UserBikeStationRepository> userBikeStationRepositoryProvider;
    public final Provider<GeoLocationManager> geoLocationManagerProvider;
    public final Provider<BikeStationRepository> bikeStationRepositoryProvider;

    public BikeStationsWidgetAdapterService_MembersInjector(
            Provider<AppBus> busProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<UserBikeStationRepository> userBikeStationRepositoryProvider,
            Provider<GeoLocationManager> geoLocationManagerProvider,
            Provider<BikeStationRepository> bikeStationRepositoryProvider)
    {  
        this.busProvider = busProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.userBikeStationRepositoryProvider = userBikeStationRepositoryProvider;
        this.geoLocationManagerProvider = geoLocationManagerProvider;
        this.bikeStationRepositoryProvider = bikeStationRepositoryProvider;
    }

    /**
     * Each provider is asked once per call. Whether a second injection gets the same instances
     * depends on each provider's scope.
     */
    @Override
    public void injectMembers(BikeStationsWidgetAdapterService instance)
    {  
        injectBus(instance, busProvider.get());
        injectAccountManager(instance, accountManagerProvider.get());
        injectUserBikeStationRepository(instance, userBikeStationRepositoryProvider.get());
        injectGeoLocationManager(instance, geoLocationManagerProvider.get());
        injectBikeStationRepository(instance, bikeStationRepositoryProvider.get());
    }

    /**
     * Each static setter assigns one field, so it can be used without holding an injector
     * instance.
     */
    public static void injectBus(BikeStationsWidgetAdapterService instance, AppBus bus)
    {  
        instance.bus = bus;
    }

    public static void injectAccountManager(BikeStationsWidgetAdapterService instance, AccountManager accountManager)
    {  
        instance.accountManager = accountManager;
    }

    public static void injectUserBikeStationRepository(BikeStationsWidgetAdapterService instance, UserBikeStationRepository userBikeStationRepository)
    {  
        instance.userBikeStationRepository = userBikeStationRepository;
    }

    public static void injectGeoLocationManager(BikeStationsWidgetAdapterService instance, GeoLocationManager geoLocationManager)
    {  
        instance.geoLocationManager = geoLocationManager;
    }

    public static void injectBikeStationRepository(BikeStationsWidgetAdapterService instance, BikeStationRepository bikeStationRepository)
    {  
        instance.bikeStationRepository = bikeStationRepository;
    }
}
