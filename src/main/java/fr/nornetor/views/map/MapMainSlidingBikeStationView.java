/*
 * Shows one shared-bike station in a sliding map panel: a header with its provider and favorite
 * state, a marker image, either a total capacity or separate free-bike and free-slot counts, and
 * two itinerary actions. setStation stores the station and calls init. init shows loading text and
 * renders the data already held through loadAvailabilities. When that data is stale and the device
 * is online, init fetches fresh availability and re-renders only if the same station is still
 * selected. The station field is read by every callback and cleared by reset; the action callbacks
 * post a ShowItineraryFlyoverEvent on the bus, and the favorite callback toggles the station
 * remotely and then re-runs init.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.BikeStationAvailability;
import fr.nornetor.core.bikestations.BikeStationProvider;
import fr.nornetor.core.bikestations.UserBikeStation;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteUserBikeStationDataSource;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.ItineraryBikeType;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.utils.BikeStations;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.ItineraryWaypoints;
import fr.nornetor.views.map.events.ShowItineraryFlyoverEvent;
import fr.nornetor.views.map.slideupviews.SlideUpItinerariesActionsView;
import fr.nornetor.views.map.slideupviews.SlideUpMultipleTitleHeaderView;
import fr.nornetor.views.map.slideupviews.models.SlideUpAction;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * The view fields below are not assigned in this class; MapMainSlidingBikeStationView_ binds them
 * in onViewChanged, and init, loadAvailabilities and displayLoading dereference them, so those
 * methods need the layout bound first.
 */
@AndroidEntryPoint
public class MapMainSlidingBikeStationView extends Hilt_MapMainSlidingBikeStationView {

    /**
     * Fetches live availability for refreshBss and for stale stations in init.
     */
    @Inject
    protected RemoteBikeStationDataSource remoteBikeStationDataSource;
    /**
     * Looked up by the station's provider id so the header can show the provider.
     */
    @Inject
    protected LocalBikeStationProviderDataSource bssProviderRepository;
    @Inject
    protected RemoteUserBikeStationDataSource remoteUserBikeStationDataSource;
    /**
     * Local favorites, read to set the header's favorite state and to choose between adding and
     * removing in handleFavorite.
     */
    @Inject
    protected LocalUserBikeStationDataSource localUserBikeStationDataSource;
    @Inject
    protected AccountRepository accountRepository;
    @Inject
    protected GeoLocationManager geoLocationManager;

    /**
     * Station currently shown; null before the first setStation and after reset, and a null
     * station makes a pending availability answer in init be dropped.
     */
    public BikeStation station;
    /**
     * Dismissed and cleared by reset; handleFavorite uses its own local loader, which reset does
     * not touch.
     */
    public AlertDialog loader;

    protected ImageView viewVlsChart;
    protected TextView txtCapacityTitle;
    protected TextView txtCapacity;
    protected TextView txtFreeBikes;
    protected TextView txtFreeSlots;
    protected SlideUpMultipleTitleHeaderView viewHeader;
    protected SlideUpItinerariesActionsView viewActions;

    public MapMainSlidingBikeStationView(Context context) {
        super(context);
    }

    public MapMainSlidingBikeStationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapMainSlidingBikeStationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from the refresh button. When offline it only shows the connection dialog. When
     * online it asks for the station's availability and, on a non-null answer, replaces station
     * and re-runs the whole init; a failure leaves the panel as it was.
     */
    public void refreshBss() {
        if (!Internet.isAvailable(this.appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
            return;
        }
        if (Internet.isAvailable(this.appContext)) {
            remoteBikeStationDataSource.getAvailability(station, new NornetorCallback<BikeStation>() {
                @Override
                public void onSuccess(BikeStation data) {
                    if (data != null) {
                        station = data;
                        init();
                    }
                }

                @Override
                public void onFailure(ClientFailure failure) {

                }
            });
        }
    }

    /**
     * The text stays only until loadAvailabilities, called right after in init, overwrites or
     * hides the capacity field.
     */
    public void displayLoading() {
        this.txtCapacity.setText(R.string.common_loading);
    }

    /**
     * Does nothing while no station is set.
     */
    public void init() {
        if (this.station != null) {
            this.displayLoading();
            // Renders the data already held so the panel is filled before any network answer
            // arrives.
            this.loadAvailabilities();

            // Only a stale station is refetched, and only when online; an up-to-date station keeps
            // its data.
            if (!station.isUpToDate() && Internet.isAvailable(appContext)) {
                remoteBikeStationDataSource.getAvailability(station, new NornetorCallback<BikeStation>() {
                    @Override
                    public void onSuccess(BikeStation data) {
                        // Ignore the answer if another station has been selected meanwhile
                        if (data != null && station != null && station.getId() == data.getId()) {
                            // Calls loadAvailabilities rather than init, so an answer that is
                            // still stale does not start another fetch and the actions are not set
                            // again.
                            station = data;
                            loadAvailabilities();
                        }
                    }

                    @Override
                    public void onFailure(ClientFailure failure) {

                    }
                });
            }

            // Both callbacks read the station field at click time, so they follow later station
            // changes without being set again.
            viewActions.setActions(itineraryFromHere, navigateToGeoAddress);
        }
    }

    /**
     * Needs a non-null station. Offline, stale or closed stations get one capacity line and a
     * closed or not-up-to-date marker; otherwise separate bike and slot counts and a marker
     * computed from availability are shown.
     */
    public void loadAvailabilities() {
        BikeStationProvider provider = bssProviderRepository.get(station.getProviderId());
        boolean isFavorite = localUserBikeStationDataSource.isFavorite(station.getId());
        viewHeader.setBikeStation(station, provider, handleFavorite, isFavorite);

        if (!Internet.isAvailable(appContext) || !station.isUpToDate() || station.getStatus() == BikeStation.Status.CLOSED) {
            txtFreeSlots.setVisibility(View.GONE);
            txtFreeBikes.setVisibility(View.GONE);

            txtCapacityTitle.setVisibility(View.VISIBLE);
            txtCapacity.setVisibility(View.VISIBLE);

            // The two ints before the space are summed before concatenation: 3 places and 5 bikes
            // give "8 " followed by the plural form chosen for quantity 8.
            txtCapacity.setText(station.getAvailablePlaces() + station.getAvailableBikes() + " " + appContext.getResources().getQuantityString(R.plurals.poi_slot_android, station.getAvailableBikes() + station.getAvailablePlaces(), station.getAvailableBikes() + station.getAvailablePlaces()));

            // Closed wins: a closed station shows the closed marker even when it is also stale or
            // the device is offline.
            if (station.getStatus() == BikeStation.Status.CLOSED) {
                viewVlsChart.setImageResource(R.drawable.ic_marker_bike_station_closed);
            } else {
                viewVlsChart.setImageResource(R.drawable.ic_marker_bike_station_not_up_to_date);
            }
        } else {
            txtCapacityTitle.setVisibility(View.GONE);
            txtCapacity.setVisibility(View.GONE);

            txtFreeSlots.setVisibility(View.VISIBLE);
            txtFreeBikes.setVisibility(View.VISIBLE);

            // The marker drawable is derived from the station's availability and its bonus flag.
            viewVlsChart.setImageDrawable(BikeStations.getDrawableMarker(appContext, BikeStationAvailability.Companion.fromStation(station), station.isBonus(), false));

            // Each count picks its own plural form, so 1 free place gives "1 " plus the form for
            // quantity 1, while 2 gives "2 " plus the form for 2.
            txtFreeSlots.setText(station.getAvailablePlaces() + " " + appContext.getResources().getQuantityString(R.plurals.bike_station_free_slot_android, station.getAvailablePlaces(), station.getAvailablePlaces()));
            txtFreeBikes.setText(station.getAvailableBikes() + " " + appContext.getResources().getQuantityString(R.plurals.bike_station_bike_available_android, station.getAvailableBikes(), station.getAvailableBikes()));
        }
    }

    /**
     * A null argument is ignored, so the previous station stays displayed.
     */
    public void setStation(BikeStation station) {
        if (station != null) {
            this.station = station;
            this.init();
        }
    }

    /**
     * The null checks on header and actions let reset run before the layout is bound.
     */
    public void reset() {
        this.station = null;
        Dialogs.dismiss(loader);
        this.loader = null;
        if (this.viewHeader != null) {
            this.viewHeader.reset();
        }
        if (this.viewActions != null) {
            viewActions.reset();
        }
    }

    /**
     * The waypoint list holds the station address first and the start position second.
     */
    public SlideUpAction.Callback itineraryFromHere = new SlideUpAction.Callback() {
        @Override
        public void onActionClicked() {
            Waypoint defaultEnd = ItineraryWaypoints.fromGeoAddress(appContext, station.toGeoAddress());
            // Starts from the generic current-location address and switches to the concrete
            // geolocated address only when a location fix is available.
            Waypoint defaultStart = ItineraryWaypoints.fromGeoAddress(appContext, GeoAddress.Companion.currentLocation());

            if (geoLocationManager.hasGeoLocation()) {
                defaultStart = ItineraryWaypoints.fromGeoAddress(appContext, geoLocationManager.getCurrentLocationAsGeoAddress());
            }

            ItineraryRequest.Builder itineraryRequestBuilder = new ItineraryRequest.Builder().bikeType(ItineraryBikeType.SHARED).waypoints(Arrays.asList(defaultEnd, defaultStart));
            bus.post(new ShowItineraryFlyoverEvent(itineraryRequestBuilder));
        }
    };

    /**
     * Builds a route from the user's position to the station; with no station selected the click
     * is ignored.
     */
    public SlideUpAction.Callback navigateToGeoAddress = new SlideUpAction.Callback() {
        @Override
        public void onActionClicked() {
            if (station == null) {
                return;
            }

            Waypoint defaultStart = ItineraryWaypoints.fromGeoAddress(appContext, GeoAddress.Companion.currentLocation());

            if (geoLocationManager.hasGeoLocation()) {
                defaultStart = ItineraryWaypoints.fromGeoAddress(appContext, geoLocationManager.getCurrentLocationAsGeoAddress());
            }

            ItineraryRequest.Builder itineraryRequestBuilder = new ItineraryRequest.Builder()
                    .bikeType(ItineraryBikeType.SHARED)
                    .waypoints(Arrays.asList(
                            defaultStart,
                            ItineraryWaypoints.fromGeoAddress(appContext, station.toGeoAddress())
                    ));

            bus.post(new ShowItineraryFlyoverEvent(itineraryRequestBuilder));
        }
    };

    /**
     * Checks connection, then account, then shows a loader and adds or removes the station
     * remotely depending on the local favorite state. Both outcomes dismiss the loader, and
     * success re-runs init so the header re-reads the favorite state.
     */
    public SlideUpAction.Callback handleFavorite = new SlideUpAction.Callback() {
        @Override
        public void onActionClicked() {
            if (!Internet.isAvailable(appContext)) {
                Dialogs.notifyInternetNeeded(uiContext);
                return;
            }

            if (!accountRepository.isUserConnected()) {
                Dialogs.notifyAccountNeeded(uiContext, bus, method -> {
                    // Calls this same callback again after the account step, so every check,
                    // connectivity included, is repeated.
                    handleFavorite.onActionClicked();
                });
                return;
            }

            // Local variable, not the loader field; reset does not dismiss it.
            AlertDialog loader = Dialogs.loader(uiContext);

            if (localUserBikeStationDataSource.isFavorite(station.getId())) {
                remoteUserBikeStationDataSource.removeUserBikeStation(new UserBikeStation(station.getId()), new NornetorCallback<UserBikeStation>() {
                    @Override
                    public void onSuccess(UserBikeStation data) {
                        // init reaches loadAvailabilities, which reads isFavorite again for the
                        // header.
                        init();
                        Dialogs.dismiss(loader);
                    }

                    @Override
                    public void onFailure(ClientFailure failure) {
                        toastManager.error(R.string.common_error_unknown);
                        Dialogs.dismiss(loader);
                    }
                });
            } else {
                remoteUserBikeStationDataSource.addUserBikeStation(new UserBikeStation(station.getId()), new NornetorCallback<UserBikeStation>() {
                    @Override
                    public void onSuccess(UserBikeStation data) {
                        init();
                        Dialogs.dismiss(loader);
                    }

                    @Override
                    public void onFailure(ClientFailure failure) {
                        toastManager.error(R.string.common_error_unknown);
                        Dialogs.dismiss(loader);
                    }
                });
            }
        }
    };
}
