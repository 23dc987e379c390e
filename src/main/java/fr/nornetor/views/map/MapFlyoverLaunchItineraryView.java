/*
 * Lets the user choose a bike type for a pending itinerary request, then starts the route
 * calculation. setItineraryRequest stores the shared ItineraryRequest.Builder and shows one item
 * per BikeType in the child list view. Bike-type events from the bus rewrite the builder's
 * electric flag, bike type, profile and transport modes, then refresh the list.
 * calculateItineraries checks connectivity and fills current-location waypoints with the device
 * position. It then defaults energy and transport modes, builds the request and passes it to the
 * itinerary client, which either posts the results on the bus or shows an error. A builder must be
 * set before either path can work.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.engine.WaypointExtensionsKt;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryBikeProfile;
import fr.nornetor.core.itinerary.ItineraryBikeType;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.itinerary.TransportMode;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.clients.ItineraryListCallback;
import fr.nornetor.core.itinerary.exceptions.RequestBuilderException;
import fr.nornetor.core.utils.AvailableTransportModes;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.permissions.LocationPermissionsUtils;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.views.common.AnalyticsUtilsKt;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.map.events.OnBikeTypeSelectedEvent;
import fr.nornetor.views.map.events.ShowItinerariesEvent;
import fr.nornetor.views.map.utils.BikeType;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.Event;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Flyover Panel view
 *
 */
@AndroidEntryPoint
public class MapFlyoverLaunchItineraryView extends Hilt_MapFlyoverLaunchItineraryView {

    /**
     * Receives the bike-alternative click events and the itinerary-calculated event sent after a
     * successful load.
     */
    @Inject
    protected AnalyticsTracker analyticsTracker;

    /**
     * Supplies the device position written into waypoints that stand for the current location.
     */
    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected AccountRepository accountRepository;

    /**
     * Runs the itinerary request asynchronously and reports back through an ItineraryListCallback.
     */
    @Inject
    protected ItineraryClient itineraryClient;

    @Inject
    protected ToastManager toastManager;

    /**
     * Child list that shows the bike-type items; it is looked up from the inflated layout in
     * onViewChanged and stays null until then.
     */
    protected MapFlyoverSummaryBikeTypeListView viewFlyoverSummaryBikeTypes;

    /**
     * Shared, mutable request state: the bike-type handler changes it in place,
     * calculateItineraries may replace it with the builder returned by energy or transportModes,
     * and the same field is posted along with the results.
     */
    public ItineraryRequest.Builder requestBuilder;

    public MapFlyoverLaunchItineraryView(Context context) {
        super(context);
    }

    public MapFlyoverLaunchItineraryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapFlyoverLaunchItineraryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hook called once the child views are bound; it does nothing here.
     */
    public void init() {

    }

    /**
     * Rebuilds one item per BikeType and marks an item selected when the builder matches it. For
     * example, electric=true, type REGULAR and profile MEDIAN selects only ELECTRIC, because the
     * REGULAR branch requires electric to be off. Each item is tested on its own, so more than one
     * can be selected: electric=true with type SHARED marks both ELECTRIC and SHARED.
     */
    public void display() {
        // With no request there is nothing to reflect, so the list is left as it was.
        if (requestBuilder == null) {
            return;
        }

        ArrayList<MapFlyoverSummaryBikeTypeListView.BikeTypeItem> bikeTypesSelected = new ArrayList<>();

        for (BikeType bikeType : BikeType.values()) {

            MapFlyoverSummaryBikeTypeListView.BikeTypeItem bikeTypeItem = new MapFlyoverSummaryBikeTypeListView.BikeTypeItem();
            bikeTypeItem.bikeType = bikeType;

            // REGULAR matches only a non-electric request whose profile is neither CARGO nor VTC,
            // so electric, cargo and VTC requests do not also light up the plain regular item.
            if (requestBuilder.isElectricBike() && bikeType == BikeType.ELECTRIC) {
                bikeTypeItem.isSelected = true;
            } else if (requestBuilder.getBikeType() == ItineraryBikeType.REGULAR
                                               && bikeType == BikeType.REGULAR
                                               && !requestBuilder.isElectricBike()
                                               && requestBuilder.getBikeProfile() != ItineraryBikeProfile.CARGO
                                               && requestBuilder.getBikeProfile() != ItineraryBikeProfile.VTC) {
                bikeTypeItem.isSelected = true;
            } else if (requestBuilder.getBikeType() == ItineraryBikeType.SHARED && bikeType == BikeType.SHARED) {
                bikeTypeItem.isSelected = true;
            } else if (requestBuilder.getBikeProfile() == ItineraryBikeProfile.CARGO && bikeType == BikeType.CARGO) {
                bikeTypeItem.isSelected = true;
            } else if (requestBuilder.getBikeProfile() == ItineraryBikeProfile.VTC && bikeType == BikeType.VTC) {
                bikeTypeItem.isSelected = true;
            } else {
                bikeTypeItem.isSelected = false;
            }

            bikeTypesSelected.add(bikeTypeItem);
        }

        // Replaces the list contents; the list view then scrolls to the selected item.
        viewFlyoverSummaryBikeTypes.addBikeTypes(bikeTypesSelected);
    }

    /**
     * Keeps a reference, not a copy, so later edits made by this view are seen by whoever else
     * holds the builder.
     */
    public void setItineraryRequest(ItineraryRequest.Builder request){
        this.requestBuilder = request;
        display();
    }

    /**
     * The steps run in a fixed order: connectivity, request presence, then waypoint resolution.
     * The loader opens only after every early exit has been passed, and each later exit (build
     * failure, success, failure) hides it again.
     */
    public void calculateItineraries() {

        // This check comes before the null check on the builder, so the internet dialog appears
        // even when no request has been set.
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }

        if (requestBuilder == null) {
            return;
        }

        List<Waypoint> wpts = requestBuilder.getWaypoints();
        // Each current-location waypoint is overwritten in place with the device latitude and
        // longitude. The first one that cannot be resolved stops the whole calculation.
        for (Waypoint wpt : wpts) {
            if (WaypointExtensionsKt.isCurrentLocation(wpt, appContext)) {
                // When location permissions are missing, the permission-request fragment is shown
                // through the bus and the calculation stops.
                if(LocationPermissionsUtils.isMissingPermission(appContext)) {
                    bus.post(new ShowFragmentEvent(RequestPermissionsMainFragment_.builder().requestPermissions(LocationPermissionsUtils.getMissingPermissions(appContext)).build()));
                    return;
                }

                if (geoLocationManager.hasGeoLocation()) {
                    GeoPoint location = geoLocationManager.getCurrentLocationAsGeoPoint();
                    wpt.setLatitude(location.getLatitude());
                    wpt.setLongitude(location.getLongitude());
                } else {
                    // No known position: warn and return before the loader is shown.
                    toastManager.warn(R.string.device_gps_alert_locationUnknown_description);
                    return;
                }
            }
        }

        displayLoader();


        // Energy defaults to true when it is unset. The builder method returns a builder, so the
        // field is reassigned.
        if (!requestBuilder.hasEnergy()) {
            requestBuilder = requestBuilder.energy(true);
        }

        // Fills in the app's allowed transport modes only when the builder reports that it needs
        // them. A bike-type selection has already set explicit modes.
        if (requestBuilder.needTransportModes()) {
            requestBuilder = requestBuilder.transportModes(AvailableTransportModes.getAllowedTransportModes(appContext));
        }

        final ItineraryRequest request;
        try {
            // If build throws RequestBuilderException, the exception is reported, the loader is
            // closed and nothing is sent.
            request = requestBuilder.build();
        } catch (RequestBuilderException e) {
            ExceptionsHandler.handle(e);
            hideLoader();
            return;
        }

        // Read before the asynchronous call, so it reflects the bike type at request time.
        final boolean userAskedForSharedBike = requestBuilder.getBikeType() != null && requestBuilder.getBikeType().equals(ItineraryBikeType.SHARED);

        itineraryClient.loadItineraries(request, new ItineraryListCallback() {
            @Override
            public void success(List<Itinerary> itineraries) {
                AnalyticsUtilsKt.sendItineraryCalculatedEventFromItineraryRequest(analyticsTracker, request, Event.ItineraryCategory.Itinerary);

                // Only the first itinerary is checked. An empty list skips the notice, and a first
                // result that is not a shared bike tells the user that no bike station was found.
                if (userAskedForSharedBike && !itineraries.isEmpty() && itineraries.get(0).getBikeType() != ItineraryBikeType.SHARED) {
                    toastManager.show(appContext.getString(R.string.itinerary_feedback_noBikeStation), Toast.LENGTH_LONG);
                }

                // Posts the results together with the builder field as it stands when the callback
                // runs.
                bus.post(new ShowItinerariesEvent(itineraries, requestBuilder));

                hideLoader();
            }

            @Override
            public void failure() {
                // A failed load shows a generic error and closes the loader; nothing is posted.
                toastManager.error(R.string.common_error_unknown);
                hideLoader();
            }
        });
    }

    /**
     * Bus handler that maps the chosen bike type onto the builder and expects a request to have
     * been set already. Each case logs a click event, sets the electric flag, bike type and
     * profile, and replaces the transport modes. For example, CARGO gives electric false, type
     * REGULAR, profile CARGO and modes [BIKE], so display then selects only the CARGO item.
     */
    @Subscribe
    public void showBikeTypeSelection(OnBikeTypeSelectedEvent event) {

        // A fresh list for each event, so earlier modes, including defaults filled in by
        // calculateItineraries, are replaced rather than added to.
        ArrayList<TransportMode> transportModes = new ArrayList<>();

        switch (event.bikeType) {
            case REGULAR:

                analyticsTracker.event(new Event.ClickOnBikeAlternative(Event.BikeAlternativeType.Regular));

                requestBuilder.useElectricBike(false);
                requestBuilder.bikeType(ItineraryBikeType.REGULAR);
                requestBuilder.bikeProfile(ItineraryBikeProfile.MEDIAN);
                transportModes.add(TransportMode.BIKE);
                requestBuilder.transportModes(transportModes);

                break;
            case ELECTRIC:
                analyticsTracker.event(new Event.ClickOnBikeAlternative(Event.BikeAlternativeType.Electric));

                requestBuilder.useElectricBike(true);
                requestBuilder.bikeType(ItineraryBikeType.REGULAR);
                requestBuilder.bikeProfile(ItineraryBikeProfile.MEDIAN);
                transportModes.add(TransportMode.BIKE);
                requestBuilder.transportModes(transportModes);
                break;
            case SHARED:
                analyticsTracker.event(new Event.ClickOnBikeAlternative(Event.BikeAlternativeType.Shared));

                requestBuilder.useElectricBike(false);
                requestBuilder.bikeType(ItineraryBikeType.SHARED);
                transportModes.add(TransportMode.BIKE);
                // SHARED is the only choice that adds PEDESTRIAN next to BIKE.
                transportModes.add(TransportMode.PEDESTRIAN);
                requestBuilder.bikeProfile(ItineraryBikeProfile.MEDIAN);
                requestBuilder.transportModes(transportModes);

                break;
            case CARGO:
                analyticsTracker.event(new Event.ClickOnBikeAlternative(Event.BikeAlternativeType.Cargo));

                requestBuilder.useElectricBike(false);
                requestBuilder.bikeType(ItineraryBikeType.REGULAR);
                transportModes.add(TransportMode.BIKE);
                requestBuilder.bikeProfile(ItineraryBikeProfile.CARGO);
                requestBuilder.transportModes(transportModes);

                break;
            case VTC:
                analyticsTracker.event(new Event.ClickOnBikeAlternative(Event.BikeAlternativeType.Vtc));

                requestBuilder.useElectricBike(false);
                requestBuilder.bikeType(ItineraryBikeType.REGULAR);
                transportModes.add(TransportMode.BIKE);
                requestBuilder.bikeProfile(ItineraryBikeProfile.VTC);
                requestBuilder.transportModes(transportModes);

                break;
        }

        // Refreshes the items so the new choice shows as selected.
        display();
    }

    /**
     * Opens the loader dialog and keeps it in loader. Any exception is reported and swallowed, so
     * the calculation goes on without a loader.
     */
    public void displayLoader() {
        try {
            loader = Dialogs.loader(uiContext);
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }
}
