/*
 * Supplies the widget's list content. For each adapter request it gathers the user's favourite
 * stations when signed in, then up to three stations within a 400 radius of a known location, and
 * hands them to BikeStationsWidgetViewsFactory with the position and a stale flag. Dependencies
 * come from the Hilt singleton component through the entry point and are injected in onCreate
 * before anything reads them. The service stays registered on the app bus from onCreate to
 * onDestroy. The stale flag comes from the intent extra and is forced to true when the network is
 * unavailable.
 */
package fr.nornetor.widgets;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.UserBikeStation;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.bikestations.comparators.BikeStationDistanceComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class BikeStationsWidgetAdapterService extends RemoteViewsService
{
    /**
     * Boolean extra set to false by the provider, true by the obsolescence receiver, and per call
     * by the update receiver; read in onGetViewFactory.
     */
    public static final String EXTRA_IS_OBSOLETE = "extra_is_data_obsolete";

    /**
     * What the widget service and BikeStationsWidgetUpdateDataBroadcastReceiver read from the
     * Hilt singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface BikeStationsWidgetEntryPoint {
        AppBus getAppBus();
        AccountRepository getAccountManager();
        LocalUserBikeStationDataSource getUserBikeStationRepository();
        GeoLocationManager getGeoLocationManager();
        LocalBikeStationDataSource getBikeStationRepository();
        RemoteBikeStationDataSource getBikeStationClient();
    }

    @Inject
    public AppBus bus;
    @Inject
    public AccountRepository accountManager;
    @Inject
    public LocalUserBikeStationDataSource userBikeStationRepository;
    @Inject
    public GeoLocationManager geoLocationManager;
    @Inject 
    public LocalBikeStationDataSource bikeStationRepository;
    
    /**
     * Application context set in onCreate, used for the network check and passed to each factory.
     */
    public Context context;
    
    @Override
    public void onCreate()
    {
        super.onCreate();
        // Injection must finish before bus.register below and before any factory is requested,
        // since every injected field starts out null.
        BikeStationsWidgetEntryPoint entryPoint = EntryPoints.get(this.getApplication(), BikeStationsWidgetEntryPoint.class);
        // The providers are method references on the entry point, so each get() asks the singleton
        // component at injection time.
        new BikeStationsWidgetAdapterService_MembersInjector(entryPoint::getAppBus, entryPoint::getAccountManager,
                entryPoint::getUserBikeStationRepository, entryPoint::getGeoLocationManager, entryPoint::getBikeStationRepository).injectMembers(this);

        this.context = this.getApplicationContext();

        this.bus.register(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        this.bus.unregister(this);
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) 
    {
        // Starting empty means a signed-out user with no known location yields an empty list.
        List<BikeStation> stations = new ArrayList<BikeStation>();

        // if user is connected
        if (this.accountManager.isUserConnected()) 
        {
            // add favorite bike stations
            List<UserBikeStation> favorites = this.userBikeStationRepository.all();
            IdList ids = new IdList();
            for (UserBikeStation ubs : favorites)
                ids.add(ubs.getIdBikeStation());
            // The list returned for the favourite ids replaces the empty one and must accept the
            // addAll below.
            stations = this.bikeStationRepository.get(ids);
        }

        // Stays null when the location is unknown, and the factory receives that null.
        GeoPoint currentPosition = null;
        
        // add nearby stations when the location is known
        if (this.geoLocationManager.isGPSEnabled() && this.geoLocationManager.hasGeoLocation())
        {
            currentPosition = this.geoLocationManager.getCurrentLocationAsGeoPoint();
            
            // then add nearby station (under 400 meters)
            int radius = 400;
            // Bounds built from the position and the 400 radius; stations inside them are the
            // nearby candidates.
            Bounds boundsAroundMe = Bounds.fromGeoPoint(currentPosition, radius);
            // Example: five stations in bounds are sorted by distance from the position and only
            // the closest three are kept; with three or fewer, the repository's order stays.
            List<BikeStation> nearby = this.bikeStationRepository.inBounds(boundsAroundMe);

            // filtrer 3 stations max
            if (nearby.size() > 3)
            {
                // sort stations nearby
                Collections.sort(nearby, new BikeStationDistanceComparator(currentPosition));
                // limit to 3 stations
                nearby = nearby.subList(0, 3);    
            }
            
            // A favourite that is also nearby is added a second time; nothing removes duplicates.
            stations.addAll(nearby);
        }
        
        // check if data is obsolete or not from pending intent flag
        boolean dataIsObsolete = intent.getBooleanExtra(BikeStationsWidgetAdapterService.EXTRA_IS_OBSOLETE, false);

        // data is obsolete when offline
        dataIsObsolete = !Internet.isAvailable(this.context) ? true : dataIsObsolete;

        String s = "stations : " + stations.size();

        // A new factory is built per request, so each call re-reads the repositories and the
        // location.
        return new BikeStationsWidgetViewsFactory(this.context, currentPosition, this.userBikeStationRepository, dataIsObsolete, stations);
    }
}
