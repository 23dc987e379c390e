/*
 * Shows ride sets from the local store ordered by the device's current location, or an empty list
 * when no location is known. display performs the lookup and posts the bind onto the list view,
 * and reset clears that view once it exists.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.views.map.slideupviews.SlideUpRideSetListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapMainSlidingRideSetHomeView extends Hilt_MapMainSlidingRideSetHomeView {
    @Inject
    protected LocalRideSetDataSource localRideSetDataSource;
    @Inject
    protected GeoLocationManager geoLocationManager;

    protected SlideUpRideSetListView viewNearbyRideSets;

    public MapMainSlidingRideSetHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
     * Init
     */

    public void init() {
        if (isInEditMode()) {
            return;
        }
    }

    /*
     * Ui methods
     */

    public void display() {
        try {
            // Without a current location no lookup is made and the view is bound to an empty list.
            // The raw List type passes the result to bind without a type check.
            List nearbyRideSets = geoLocationManager.hasGeoLocation()
                    ? localRideSetDataSource.orderByLocation(geoLocationManager.getCurrentLocationAsGeoPoint())
                    : new ArrayList<>();

            // post queues bind on the view's thread, whatever thread display is called on.
            viewNearbyRideSets.post(() -> viewNearbyRideSets.bind(nearbyRideSets, appContext.getString(R.string.ride_nearbyRidesets_title)));
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    public void reset() {
        // viewNearbyRideSets is not assigned in this class, so the null check lets reset run
        // safely before it has been set.
        if (viewNearbyRideSets != null) {
            viewNearbyRideSets.reset();
        }
    }
}
