/*
 * Fills the five @Inject fields of BikeStationsWidgetAdapterService from Providers. The
 * constructor stores one provider per field. injectMembers calls get() on each in declaration
 * order and passes the result to a static setter that assigns the matching public field. The
 * service's onCreate builds one of these from the Hilt entry point and calls injectMembers once
 * before using any field; the remote station client is not among the fields.
 */
package fr.nornetor.widgets;

import dagger.MembersInjector;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class BikeStationsWidgetAdapterService_MembersInjector implements MembersInjector<BikeStationsWidgetAdapterService>
{
    public final Provider<AppBus> busProvider;
    public final Provider<AccountRepository> accountManagerProvider;
    public final Provider<LocalUserBikeStationDataSource> userBikeStationRepositoryProvider;
    public final Provider<GeoLocationManager> geoLocationManagerProvider;
    public final Provider<LocalBikeStationDataSource> bikeStationRepositoryProvider;

    public BikeStationsWidgetAdapterService_MembersInjector(
            Provider<AppBus> busProvider,
            Provider<AccountRepository> accountManagerProvider,
            Provider<LocalUserBikeStationDataSource> userBikeStationRepositoryProvider,
            Provider<GeoLocationManager> geoLocationManagerProvider,
            Provider<LocalBikeStationDataSource> bikeStationRepositoryProvider)
    {  
        // Providers are kept rather than their values, so nothing is resolved until injectMembers
        // runs.
        this.busProvider = busProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.userBikeStationRepositoryProvider = userBikeStationRepositoryProvider;
        this.geoLocationManagerProvider = geoLocationManagerProvider;
        this.bikeStationRepositoryProvider = bikeStationRepositoryProvider;
    }

    @Override
    public void injectMembers(BikeStationsWidgetAdapterService instance)
    {  
        // Each get() resolves at this call; if one throws, the fields after it stay unset.
        injectBus(instance, busProvider.get());
        injectAccountManager(instance, accountManagerProvider.get());
        injectUserBikeStationRepository(instance, userBikeStationRepositoryProvider.get());
        injectGeoLocationManager(instance, geoLocationManagerProvider.get());
        injectBikeStationRepository(instance, bikeStationRepositoryProvider.get());
    }

    /**
     * Static setters let injection happen without an injector instance; each writes one public
     * field and overwrites any earlier value.
     */
    public static void injectBus(BikeStationsWidgetAdapterService instance, AppBus bus)
    {  
        instance.bus = bus;
    }

    public static void injectAccountManager(BikeStationsWidgetAdapterService instance, AccountRepository accountManager)
    {  
        instance.accountManager = accountManager;
    }

    public static void injectUserBikeStationRepository(BikeStationsWidgetAdapterService instance, LocalUserBikeStationDataSource userBikeStationRepository)
    {  
        instance.userBikeStationRepository = userBikeStationRepository;
    }

    public static void injectGeoLocationManager(BikeStationsWidgetAdapterService instance, GeoLocationManager geoLocationManager)
    {  
        instance.geoLocationManager = geoLocationManager;
    }

    public static void injectBikeStationRepository(BikeStationsWidgetAdapterService instance, LocalBikeStationDataSource bikeStationRepository)
    {  
        instance.bikeStationRepository = bikeStationRepository;
    }
}
