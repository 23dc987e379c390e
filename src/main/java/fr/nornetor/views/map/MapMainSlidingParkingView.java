/*
 * Bottom-sheet panel for one bike parking. setParking stores the parking and calls display, which
 * fills the header, the station type text, the network logo and an optional know-more button, and
 * hands two itinerary callbacks to the action row. Those callbacks build a two-waypoint
 * ItineraryRequest.Builder between the parking and the user's position, or a current-location
 * placeholder when there is no fix, and post it on the bus as a ShowItineraryFlyoverEvent. The
 * child view fields are bound by MapMainSlidingParkingView_ before it calls init.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.parkings.BikeParking;
import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.ItineraryWaypoints;
import fr.nornetor.core.utils.SocialUtils;
import fr.nornetor.core.utils.Urls;
import fr.nornetor.views.map.events.ShowItineraryFlyoverEvent;
import fr.nornetor.views.map.slideupviews.SlideUpActionView;
import fr.nornetor.views.map.slideupviews.SlideUpItinerariesActionsView;
import fr.nornetor.views.map.slideupviews.SlideUpMultipleTitleHeaderView;
import fr.nornetor.views.map.slideupviews.models.SlideUpAction;
import fr.nornetor.views.utils.BikeParkingUtils;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import java.util.Arrays;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapMainSlidingParkingView extends Hilt_MapMainSlidingParkingView {

    @Inject
    protected RemoteReverseGeocodingDataSource remoteReverseGeocodingDataSource;
    @Inject
    protected LocalBikeParkingDataSource parkingRepository;
    /**
     * Decides whether itinerary endpoints use the real position or the current-location
     * placeholder.
     */
    @Inject
    protected GeoLocationManager geoLocationManager;
    /**
     * Passed to the share helper in launchShare.
     */
    @Inject
    protected AnalyticsTracker analytics;

    /**
     * Null until MapMainSlidingParkingView_.onViewChanged binds them, so display must not run with
     * a parking before inflation.
     */
    protected SlideUpMultipleTitleHeaderView viewHeader;
    protected TextView txtStationType;
    protected ImageView imgStationNetwork;
    protected SlideUpActionView btnKnowMore;
    protected SlideUpItinerariesActionsView viewActions;

    // ////////////////////////////////////////
    // Init methods
    // ////////////////////////////////////////

    public MapMainSlidingParkingView(Context context) {
        super(context);
    }

    public MapMainSlidingParkingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapMainSlidingParkingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        // In the layout editor preview nothing is shown.
        if (isInEditMode()) {
            return;
        }
        display();
    }

    // ////////////////////////////////////////
    // Display methods
    // ////////////////////////////////////////

    public void display() {
        // Null before the first setParking and after reset.
        if (parking == null) {
            return; // nothing to display !
        }

        viewHeader.setBikeParking(parking);
        // itineraryFromHere goes first and navigateToGeoAddress second.
        viewActions.setActions(itineraryFromHere, navigateToGeoAddress);
        imgStationNetwork.setVisibility(parking.isStation() ? View.VISIBLE : View.GONE);
        txtStationType.setVisibility(parking.isStation() ? View.VISIBLE : View.GONE);
        // Visible only for a station that has a website: a non-station, or a station without a
        // website, gives GONE.
        btnKnowMore.setVisibility(!parking.isStation() || !parking.hasWebsite() ? View.GONE : View.VISIBLE);

        // show station type
        if (parking.isStation()) {
            // Paying stations get the paying label, all others the free label.
            if (parking.isPaying()) {
                txtStationType.setText(R.string.poi_bikeParking_types_payingStation);
            } else {
                txtStationType.setText(R.string.poi_bikeParking_types_freeStation);
            }

            // show station network logo
            imgStationNetwork.setImageResource(BikeParkingUtils.INSTANCE.getStationResource(parking.getProvider()));

            // know more button
            if (parking.hasWebsite()) {
                // No icon; the label comes from appContext, while the URL opens with uiContext,
                // and parking is read when the button is tapped.
                btnKnowMore.setAction(
                        new SlideUpAction(
                                null,
                                appContext.getString(R.string.common_action_knowMore),
                                () -> Urls.goTo(uiContext, parking.getWebsite())));
            }
        }

    }

    // ////////////////////////////////////////
    // Public methods
    // ////////////////////////////////////////

    /**
     * Defines parking to display
     */
    public BikeParking parking;

    /**
     * Redraws at once; on a MapMainSlidingParkingView_ instance display is the override that moves
     * to the main thread.
     */
    public void setParking(BikeParking parking) {
        this.parking = parking;
        display();
    }

    // ////////////////////////////////////////
    // Public methods
    // ////////////////////////////////////////

    /**
     * Callback : start a flyover showing itinerary to the parking
     */
    public SlideUpAction.Callback navigateToGeoAddress = () -> {
        // Does nothing when no parking is set, for example after reset.
        if (parking == null) {
            return;
        }

        // Built on every call, but used only when there is no location fix.
        Waypoint currentLocationWaypoint = ItineraryWaypoints.fromGeoAddress(appContext, GeoAddress.Companion.currentLocation());

        Waypoint from;
        // With a fix the route starts at the real position; without one it starts at the
        // placeholder.
        if (geoLocationManager.hasGeoLocation()) {
            GeoAddress geoAddress = geoLocationManager.getCurrentLocationAsGeoAddress();
            from = ItineraryWaypoints.fromGeoAddress(appContext, geoAddress);
        } else {
            from = currentLocationWaypoint;
        }

        GeoAddress to = new GeoAddress(appContext.getString(R.string.common_parking_one), parking.getPoint());
        Waypoint toWaypoint = ItineraryWaypoints.fromGeoAddress(appContext, to);

        // Order matters: first the user, then the parking, so the route leads to the parking.
        Waypoint[] waypoints = {from, toWaypoint};
        ItineraryRequest.Builder builder = new ItineraryRequest.Builder().waypoints(Arrays.asList(waypoints));

        // show flyover
        bus.post(new ShowItineraryFlyoverEvent(builder));
    };

    /**
     * Callback : start an itinerary from the parking
     */
    public SlideUpAction.Callback itineraryFromHere = () -> {
        // Reverse of navigateToGeoAddress: the parking is the first waypoint and the user's
        // position, or the placeholder, is the second.
        GeoAddress address = new GeoAddress(appContext.getString(R.string.common_parking_one), parking.getPoint());

        Waypoint from = ItineraryWaypoints.fromGeoAddress(appContext, address);
        Waypoint currentLocation = ItineraryWaypoints.fromGeoAddress(appContext, GeoAddress.Companion.currentLocation());
        Waypoint to;

        // if geolocation available -> use it
        if (geoLocationManager.hasGeoLocation()) {
            GeoAddress current = geoLocationManager.getCurrentLocationAsGeoAddress();
            to = ItineraryWaypoints.fromGeoAddress(appContext, current);
        } else {
            to = currentLocation;
        }

        ItineraryRequest.Builder builder = new ItineraryRequest.Builder().waypoints(Arrays.asList(from, to));

        // post event to show flyover
        bus.post(new ShowItineraryFlyoverEvent(builder));
    };

    public SlideUpAction.Callback launchShare = () -> {
        // Without a connection a dialog is shown and sharing is skipped.
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }

        SocialUtils.launchShareParking(uiContext, parking, null, analytics);
    };

    /**
     * Reset the parking view
     */
    public void reset() {
        // Once parking is cleared, display returns early until setParking is called again; the
        // child checks cover a reset before the views are bound.
        parking = null;
        if (null != viewActions) {
            viewActions.reset();
        }

        if (null != viewHeader) {
            viewHeader.reset();
        }
    }

}
