/*
 * Refreshes bike-station availability for the widget on demand. On a fresh broadcast it takes a
 * partial wake lock and shows a loading label. It then gathers favourite stations when signed in,
 * plus every station within a 500 radius of a known location, and asks the remote client for their
 * availabilities. On success it rebinds every widget's list and sends itself a second broadcast
 * flagged as already updated; on failure it shows an error. The flagged broadcast skips the fetch
 * and only rebinds the lists, marking them stale when offline. The wakeLock field is shared by the
 * async callback, releaseLock and updateBikeStations.
 */
package fr.nornetor.widgets;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.view.View;
import android.widget.RemoteViews;

import dagger.hilt.EntryPoints;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.BikeStationAvailability;
import fr.nornetor.core.bikestations.UserBikeStation;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource;
import fr.nornetor.core.common.IdList;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.injects.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class BikeStationsWidgetUpdateDataBroadcastReceiver extends BroadcastReceiver
{
    /**
     * Set on the broadcast this receiver sends itself after a successful fetch; absent or false
     * means a fresh request.
     */
    public static final String EXTRA_BIKE_STATIONS_ALREADY_UPDATED = "extra_bike_stations_already_updated";
    
    @Inject 
	public AccountRepository accountManager;
    @Inject 
    public LocalUserBikeStationDataSource userBikeStationRepository;
    @Inject
    public RemoteBikeStationDataSource bikeStationClient;
    @Inject 
    public GeoLocationManager geoLocationManager;
    @Inject 
    public LocalBikeStationDataSource bikeStationRepository;
    
    /**
     * Taken only on the fetch path; releaseLock clears it so later release calls do nothing.
     */
    public PowerManager.WakeLock wakeLock;
    
    @Override
    public void onReceive(final Context context, Intent intent)
    {
        try
        {
        	// Fields are injected on every broadcast, before any branch reads them, using the
        	// application context from BaseApplication rather than the given one.
        	BikeStationsWidgetAdapterService.BikeStationsWidgetEntryPoint entryPoint = EntryPoints.get(BaseApplication.getAppContext(), BikeStationsWidgetAdapterService.BikeStationsWidgetEntryPoint.class);
        	new BikeStationsWidgetUpdateDataBroadcastReceiver_MembersInjector(entryPoint::getAccountManager, entryPoint::getBikeStationClient,
        			entryPoint::getBikeStationRepository, entryPoint::getUserBikeStationRepository, entryPoint::getGeoLocationManager).injectMembers(this);
        	
            // A null intent counts as a fresh request.
            boolean bikeStationsAlreadyUpdated = intent != null && intent.getBooleanExtra(BikeStationsWidgetUpdateDataBroadcastReceiver.EXTRA_BIKE_STATIONS_ALREADY_UPDATED, false);
            
            if (bikeStationsAlreadyUpdated)
            {
                // Offline means stale and online means fresh; this path does no fetch.
                boolean dataIsObsolete = !Internet.isAvailable(context) ? true : false;
                
                updateBikeStations(context, dataIsObsolete);
            }
            else 
            {
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, BikeStationsWidgetUpdateDataBroadcastReceiver.class.getName());
                this.wakeLock.acquire();

                // Shown on all widgets before any station work, so progress is visible during the
                // fetch.
                showLoading(context);
                
                // stations to refresh
                List<BikeStation> nearbyStations = new ArrayList<BikeStation>();
                
                // if user is connected
                if (this.accountManager.isUserConnected()) 
                {
                    // add favorite bike stations
                    List<UserBikeStation> favorites = this.userBikeStationRepository.all();
                    IdList ids = new IdList();
                    for (UserBikeStation ubs : favorites)
                        ids.add(ubs.getIdBikeStation());
                    // Unlike the adapter service, this copies the favourites into a list owned
                    // here.
                    nearbyStations.addAll(this.bikeStationRepository.get(ids));
                }
				
                // A GPS provider and a known fix are both needed; otherwise only favourites are
                // refreshed.
                boolean gpsEnabled = this.geoLocationManager.isGPSEnabled() && this.geoLocationManager.hasGeoLocation() ? true : false;
                if (gpsEnabled) 
                {
                    // add stations nearby of 500 meters
                    int radius = 500;

                    Bounds boundsAroundMe = Bounds.fromGeoPoint(this.geoLocationManager.getCurrentLocationAsGeoPoint(), radius);
                    // No sort or three-station cap here, unlike the adapter service, and a
                    // favourite that is also nearby appears twice in the request.
                    nearbyStations.addAll(this.bikeStationRepository.inBounds(boundsAroundMe));
                }
                
                // An empty list skips the network and shows the empty-state message instead.
                if (nearbyStations.size() > 0)
                {
                    // update bike station call service
                    boolean requestUpdate = Internet.isAvailable(context);
                    // When offline there is no fetch: the lists are rebound as stale, and
                    // updateBikeStations releases the lock.
                    if (requestUpdate)
                    {
                    	// The wake lock stays held across this async call; onReceive returns
                    	// before the callback runs.
                    	this.bikeStationClient.getAvailabilities(nearbyStations, new NornetorCallback<List<BikeStationAvailability>>()
                        {
                            // The returned availabilities are not read here; only the rebind and
                            // the follow-up broadcast happen.
                            public void onSuccess(List<BikeStationAvailability> availabilities)
                            {
                                // then, when availabilities have been updated, update UI (widget)
                                BikeStationsWidgetUpdateDataBroadcastReceiver.this.updateBikeStations(context.getApplicationContext(), false);

                                // signal bike station updated
                                Intent i = new Intent(context, BikeStationsWidgetUpdateDataBroadcastReceiver.class);
                                // The follow-up broadcast takes the already-updated path, which
                                // rebinds again and re-checks the network.
                                i.putExtra(BikeStationsWidgetUpdateDataBroadcastReceiver.EXTRA_BIKE_STATIONS_ALREADY_UPDATED, true);
                                context.sendBroadcast(i);
                                
                                // updateBikeStations already released the lock and nulled the
                                // field, so this call does nothing.
                                BikeStationsWidgetUpdateDataBroadcastReceiver.this.releaseLock();
                            }

                            public void onFailure(ClientFailure f)
                            {
                                // On failure only the error label is set, through an update of
                                // every widget of the provider.
                                BikeStationsWidgetUpdateDataBroadcastReceiver.this.showError(context);
                                
                                BikeStationsWidgetUpdateDataBroadcastReceiver.this.releaseLock();
                            }
                        });
                        // lock is released in the callback
                    }
                    else updateBikeStations(context.getApplicationContext(), true);
                }
                else 
                {
                    // no station nearby, show appropriate message
                    showNoStation(context);

                    // Released right away because no async work is pending on this path.
                    releaseLock();
                }
            }    
        }
        catch (Exception ex)
        {
            // Any failure, including injection or repository errors, is reported and the lock
            // freed, so an exception does not leave it held.
            ExceptionsHandler.handle(ex);
            
            releaseLock();
        }
    }

    /**
     * Rebinds each widget's list. For every id it sets the refresh label, shows the refresh area
     * only when the data is stale, points the list at the adapter service with the stale extra,
     * and signals that the data changed. It releases the wake lock in finally, so a caller on the
     * fetch path no longer holds the lock once this returns.
     */
    public void updateBikeStations(Context context, boolean dataIsObsolete)
    {
        try 
        {
            ComponentName widget = new ComponentName(context, BikeStationWidgetProvider.class);

            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            int [] ids = widgetManager.getAppWidgetIds(widget);

            for (int i = 0; i < ids.length; ++i)
            {
                RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_bike_stations);
                rv.setTextViewText(R.id.txtUpdate, context.getString(R.string.poi_bikeStation_action_refresh));
                // Example: dataIsObsolete true shows the refresh area, false hides it.
                rv.setViewVisibility(R.id.layUpdate, dataIsObsolete ? View.VISIBLE : View.GONE);

                Intent adapterIntent = new Intent(context, BikeStationsWidgetAdapterService.class);
                // Example: for widget id 7 the data URI uses the intent URI as scheme, "7" as
                // scheme-specific part and a random UUID as fragment, so no two calls share a
                // cached adapter.
                adapterIntent.putExtra(BikeStationsWidgetAdapterService.EXTRA_IS_OBSOLETE, dataIsObsolete);
                // unique data for each widget and each update
                adapterIntent.setData(Uri.fromParts(adapterIntent.toUri(Intent.URI_INTENT_SCHEME), String.valueOf(ids[i]), UUID.randomUUID().toString()));
                
                // IMPORTANT: reset content layout
                rv.setViewVisibility(R.id.lstBikeStations, View.VISIBLE);

                // notify adapter data changed
                widgetManager.notifyAppWidgetViewDataChanged(ids[i], R.id.lstBikeStations);
                // update remote views w/ result from Intent
                rv.setRemoteAdapter(R.id.lstBikeStations, adapterIntent);

                // Per-id update, unlike the show methods below, which update every widget by
                // component name.
                widgetManager.updateAppWidget(ids[i], rv);
            }
        } 
        finally
        {
            this.releaseLock();
        }
    }

    /**
     * After the first release the field is null, so repeated calls return without action.
     */
    public void releaseLock()
    {
        if(this.wakeLock != null && this.wakeLock.isHeld())
        {
            this.wakeLock.release();
            this.wakeLock = null;
        }
    }
    
    /**
     * Sets only the loading label and applies it to every widget of the provider.
     */
    public void showLoading(Context context)
    {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_bike_stations);
        rv.setTextViewText(R.id.txtUpdate, context.getString(R.string.common_loading));

        ComponentName componentName = new ComponentName(context, BikeStationWidgetProvider.class);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(componentName, rv);
    }

    /**
     * Hides the list and shows the empty-state text; updateBikeStations makes the list visible
     * again on the next rebind.
     */
    public void showNoStation(Context context)
    {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_bike_stations);
        rv.setTextViewText(R.id.txtUpdate, context.getString(R.string.poi_bikeStation_nearby_emptyState));
        rv.setViewVisibility(R.id.txtUpdate, View.VISIBLE);
        rv.setViewVisibility(R.id.lstBikeStations, View.GONE);

        ComponentName componentName = new ComponentName(context, BikeStationWidgetProvider.class);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(componentName, rv);
    }

    /**
     * Sets only the error text; the wake lock is left for the caller to release.
     */
    public void showError(Context context)
    {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_bike_stations);
        rv.setTextViewText(R.id.txtUpdate, context.getString(R.string.common_error_unknown));

        ComponentName componentName = new ComponentName(context, BikeStationWidgetProvider.class);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(componentName, rv);
    }
}
