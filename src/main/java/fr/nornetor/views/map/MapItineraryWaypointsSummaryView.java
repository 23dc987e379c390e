/*
 * Shows a compact summary of an itinerary request's waypoints: the first and last titles, a step
 * count when there are intermediate stops, and buttons to add, invert, edit or cancel. The
 * waypoint list lives in the shared itineraryRequestBuilder. setItinerary or setItineraryRequest
 * stores it and calls display, which fills the titles, reverse-geocoding untitled waypoints, and
 * then updateVisibilities. User actions either rewrite the builder's list directly (revertOrder)
 * or open a SearchFragment with this view as its listener. In that case the view model records
 * which index to replace, and onSearchSelectGeoAddress then replaces or appends and reports
 * through Listener.onWaypointsUpdated.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.geolocation.ReverseGeocodingResult;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.map.events.CancelItineraryEvent;
import fr.nornetor.views.map.events.OnEditItineraryEvent;
import fr.nornetor.views.map.viewmodels.MapItineraryWaypointsSummaryViewModel;
import fr.nornetor.views.search.SearchFragment;
import fr.nornetor.views.search.SearchFragment_;
import fr.nornetor.views.search.SearchListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapItineraryWaypointsSummaryView extends Hilt_MapItineraryWaypointsSummaryView implements SearchListener {

    //region INTERFACES
    public interface Listener {

        /**
         * Called after each change this view makes to the waypoint list. It receives the same
         * builder instance the view holds, so the receiver sees the updated list.
         */
        void onWaypointsUpdated(ItineraryRequest.Builder itineraryRequestBuilder);

    }
    //endregion


    // region Components
    protected TextView txtSteps;

    protected TextView txtFrom;

    protected TextView txtTo;

    protected ImageView imgInvert;

    protected ImageView imgAdd;

    protected ImageView imgEdit;

    /**
     * Step badges shown beside the departure and arrival; INVISIBLE rather than GONE when hidden,
     * so the layout keeps their space.
     */
    protected Group grpStepCount;

    protected TextView txtStepCountArrival;

    protected TextView txtStepCountDeparture;

    // endregion


    // region Protected attributes

    @Inject
    protected RemoteReverseGeocodingDataSource remoteReverseGeocodingDataSource;

    @Inject
    protected ItineraryClient itineraryCalculator;

    // endregion


    // region Variables

    public Itinerary itinerary;
    /**
     * Index 0 is the departure and the last index is the arrival. It is null until setItinerary or
     * setItineraryRequest is called, and reset sets it back to null.
     */
    public ItineraryRequest.Builder itineraryRequestBuilder;
    /**
     * May be null, and every update path checks it before calling. It is also handed to the edit
     * fragment so edits made there reach the same receiver.
     */
    public Listener listener;
    /**
     * Must be set before any search or edit flow starts, because updateWaypoint, addWaypoint and
     * displayWaypointsFragment use it without a null check. It carries
     * numWaypointToUpdateAfterSearch across the search round trip.
     */
    public MapItineraryWaypointsSummaryViewModel viewModel;

    public boolean showShadow = false;

    public boolean allowAdd = true;
    public boolean allowInvert = true;
    /**
     * When true, the arrival and step summary are hidden, and taps on departure or arrival edit
     * one waypoint instead of opening the full list.
     */
    public boolean onlyOne = false;

    // endregion



    // region Constructors
    public MapItineraryWaypointsSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    // endregion



    // region View Model
    public void setViewModel(MapItineraryWaypointsSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }
    // endregion



    // region Init
    public void init() {
        // Layout preview mode skips display, since display needs injected sources and a request.
        if (!isInEditMode()) {
            display();
        }
    }
    // endregion

    // region Methods

    public void display() {

        // Views not bound yet
        if (imgAdd == null) return;

        // Returning early leaves the views with whatever text and visibility they already had.
        if (itineraryRequestBuilder == null) return;
        if (itineraryRequestBuilder.getWaypoints().isEmpty()) return;

        // A departure and an arrival are required
        if (itineraryRequestBuilder.getWaypoints().size() < 2) return;

        // From and to
        Waypoint waypointFrom= itineraryRequestBuilder.getWaypoints().get(0);
        // With exactly two waypoints this is index 1.
        Waypoint waypointTo = itineraryRequestBuilder.getWaypoints().get(itineraryRequestBuilder.getWaypoints().size() - 1);
        // In the subclass these lookups run in the background, so the text can arrive after
        // display has returned.
        requestTitleForWaypoint(txtFrom, waypointFrom);
        requestTitleForWaypoint(txtTo, waypointTo);

        // Steps
        if ((itineraryRequestBuilder != null) && (itineraryRequestBuilder.getWaypoints().size() > 2) && !onlyOne) {
            // Example: with 5 waypoints the plural is chosen and formatted for 3 steps, the
            // departure badge shows "1" and the arrival badge shows "5".
            txtSteps.setText(String.valueOf(appContext.getResources().getQuantityString(R.plurals.itinerary_step_android,
                    itineraryRequestBuilder.getWaypoints().size() - 2,
                    itineraryRequestBuilder.getWaypoints().size() - 2)));
            txtStepCountDeparture.setText("1");
            txtStepCountArrival.setText("" + itineraryRequestBuilder.getWaypoints().size());
        }
        // Visibilities are recomputed last, so they match the current count and flags even when
        // the step texts were not touched.
        updateVisibilities();
    }

    /**
     * Add and invert are shown only with two or fewer waypoints and otherwise become INVISIBLE,
     * keeping their space. Edit and the step text appear only with more than two waypoints and
     * onlyOne off, and otherwise become GONE.
     */
    public void updateVisibilities() {

        // Check before proceeding
        if (imgAdd == null) return;

        imgAdd.setVisibility((allowAdd && (itineraryRequestBuilder != null) && (itineraryRequestBuilder.getWaypoints().size() <= 2)) ? View.VISIBLE : View.INVISIBLE);
        imgEdit.setVisibility((itineraryRequestBuilder != null) && (itineraryRequestBuilder.getWaypoints().size() > 2) && !onlyOne ? View.VISIBLE : View.GONE);
        imgInvert.setVisibility((allowInvert && (itineraryRequestBuilder != null) && (itineraryRequestBuilder.getWaypoints().size() <= 2)) ? View.VISIBLE : View.INVISIBLE);

        txtTo.setVisibility(onlyOne ? View.GONE : View.VISIBLE);
        txtSteps.setVisibility(((itineraryRequestBuilder != null)) && (itineraryRequestBuilder.getWaypoints().size() > 2) && !onlyOne ? View.VISIBLE : View.GONE);
        grpStepCount.setVisibility(((itineraryRequestBuilder != null)) && (itineraryRequestBuilder.getWaypoints().size() > 2) && !onlyOne ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * This is the single place titles are written; the subclass moves it onto the main thread.
     */
    public void updateTitleForWaypoint(TextView txtView, String title) {
        txtView.setText(title);
    }

    /**
     * A waypoint's own title is used when it has one. Otherwise the reverse-geocoding source is
     * asked for an address at the waypoint's coordinates, falling back to the unknown-address
     * string when the result or its address is null. A null waypoint also gets the fallback. The
     * lookup call is synchronous here.
     */
    public void requestTitleForWaypoint(TextView txtView, Waypoint waypoint) {
        if (waypoint != null && Strings.isNullOrEmpty(waypoint.getTitle())) {
            ReverseGeocodingResult result = remoteReverseGeocodingDataSource.reverseGeocode(waypoint.getLatitude(), waypoint.getLongitude());
            if (result != null && result.address != null) {
                updateTitleForWaypoint(txtView, result.address);
            } else {
                updateTitleForWaypoint(txtView, appContext.getString(R.string.common_unknownAddress));
            }
        } else {
            if (waypoint != null) {
                updateTitleForWaypoint(txtView, waypoint.getTitle());
            } else {
                updateTitleForWaypoint(txtView, appContext.getString(R.string.common_unknownAddress));
            }
        }
    }

    /**
     * With intermediate stops, tapping the departure opens the full waypoint editor instead of
     * replacing one point; otherwise index 0 is replaced through a search. Exceptions, for example
     * from a null builder, go to ExceptionsHandler instead of propagating out of the click.
     */
    public void selectDeparture() {
        try {
            if ((itineraryRequestBuilder.getWaypoints().size() > 2) && !onlyOne) {
                displayWaypointsFragment();
            } else {
                updateWaypoint(0);
            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    public void selectArrival() {
        try {
            if ((itineraryRequestBuilder.getWaypoints().size() > 2) && !onlyOne) {
                displayWaypointsFragment();
            } else {
                // With two waypoints, index 1 is the arrival.
                updateWaypoint(1);
            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Example: with three waypoints, index 0 gives the departure hint, 2 the arrival hint and 1
     * the step hint.
     */
    public void updateWaypoint(int waypointNum) {

        // Hint depends on the position of the waypoint
        String hint = (waypointNum == 0) ? appContext.getString(R.string.itinerary_search_hint_selectDeparture) :
                ((waypointNum == itineraryRequestBuilder.getWaypoints().size() - 1) ? appContext.getString(R.string.itinerary_search_hint_selectArrival) :
                appContext.getString(R.string.itinerary_search_hint_selectStep));

        SearchFragment fragment = SearchFragment_.builder()
                .allowSelectionOnMap(true).allowSelectionFlyover(false)
                .allowCurrentLocationSelection(true).searchHint(hint)
                .searchSource(SearchFragment.SearchSource.MAP_ITINERARY_WAYPOINTS_SUMMARY_VIEW__UPDATE)
                .build();
        fragment.setSearchType(SearchFragment.SearchType.ADDRESS_ONLY);
        fragment.setListener(this);
        // A non-null index tells onSearchSelectGeoAddress to replace that waypoint instead of
        // appending.
        viewModel.numWaypointToUpdateAfterSearch = waypointNum;
        bus.post(new ShowFragmentEvent(fragment));
    }

    /**
     * Depending on the view model, this either posts an event asking for the itinerary to be
     * edited on the map, or shows the waypoints fragment working on the same builder and listener.
     */
    public void displayWaypointsFragment() {
        if (viewModel.showMapOnEdit) {
            bus.post(new OnEditItineraryEvent(itinerary));
        } else {
            MapItineraryWaypointsSummaryFragment fragment = MapItineraryWaypointsSummaryFragment_.builder().build();
            fragment.setItineraryRequest(itineraryRequestBuilder);
            fragment.setListener(listener);
            bus.post(new ShowFragmentEvent(fragment));
        }
    }

    /**
     * Example: [A, B, C] becomes [C, B, A]. A reversed copy is installed in the builder, and the
     * list object it replaces is left unchanged. The view is not redrawn here; only the listener
     * is notified.
     */
    public void revertOrder() {

        if (itineraryRequestBuilder == null) return;
        if (itineraryRequestBuilder.getWaypoints() == null) return;

        List<Waypoint> newWaypoints = new ArrayList<>(itineraryRequestBuilder.getWaypoints());
        Collections.reverse(newWaypoints);
        itineraryRequestBuilder.waypoints(newWaypoints);

        if (listener != null) {
            listener.onWaypointsUpdated(itineraryRequestBuilder);
        }
    }

    /**
     * Seeds the search with the last waypoint's title and position; with no waypoints the seed
     * stays null. Throws if the builder is null.
     */
    public void addWaypoint() {

        // Start the search from the last waypoint
        List<Waypoint> waypoints = itineraryRequestBuilder.getWaypoints();
        GeoAddress previousGeoAddress = null;
        if ((waypoints != null) && !waypoints.isEmpty()) {
            previousGeoAddress = new GeoAddress(waypoints.get(waypoints.size() - 1).getTitle(), waypoints.get(waypoints.size() - 1).toGeoPoint());
        }

        SearchFragment fragment = SearchFragment_.builder()
                .allowSelectionOnMap(true).allowSelectionFlyover(false)
                .allowCurrentLocationSelection(true)
                .searchHint(appContext.getString(R.string.itinerary_search_hint_selectStep))
                .geoAddress(previousGeoAddress)
                .searchSource(SearchFragment.SearchSource.MAP_ITINERARY_WAYPOINTS_SUMMARY_VIEW__ADD)
                .build();
        fragment.setSearchType(SearchFragment.SearchType.ADDRESS_ONLY);
        fragment.setListener(this);
        // A null index marks the next search result as an append.
        viewModel.numWaypointToUpdateAfterSearch = null;
        bus.post(new ShowFragmentEvent(fragment));
    }



    public void cancelItinerary() {
        bus.post(new CancelItineraryEvent());
    }

    /**
     * Example: [A, B] with index 1 and result X gives [A, X], so order and size are kept; with a
     * null index it gives [A, B, X], making X the new arrival. Both branches work on a copy,
     * install it in the builder and notify the listener. Nothing happens when the builder has been
     * reset to null.
     */
    @Override
    public void onSearchSelectGeoAddress(GeoAddress geoAddress) {

        if (itineraryRequestBuilder == null) return;

        // Replace
        if (viewModel.numWaypointToUpdateAfterSearch != null) {
            List<Waypoint> waypoints = new ArrayList<>(itineraryRequestBuilder.getWaypoints());
            if (!waypoints.isEmpty()) {
                waypoints.remove(viewModel.numWaypointToUpdateAfterSearch.intValue());
            }
            waypoints.add(viewModel.numWaypointToUpdateAfterSearch.intValue(), new Waypoint(geoAddress.getTitle(appContext), geoAddress.getLatitude(), geoAddress.getLongitude()));
            itineraryRequestBuilder.waypoints(waypoints);

            if (listener != null) {
                listener.onWaypointsUpdated(itineraryRequestBuilder);
            }
        }

        // Add
        else {
            List<Waypoint> waypoints = new ArrayList<>(itineraryRequestBuilder.getWaypoints());
            waypoints.add(new Waypoint(geoAddress.getTitle(appContext), geoAddress.getLatitude(), geoAddress.getLongitude()));
            itineraryRequestBuilder.waypoints(waypoints);

            if (listener != null) {
                listener.onWaypointsUpdated(itineraryRequestBuilder);
            }
        }
    }

    /**
     * The searches opened here are ADDRESS_ONLY, and bike station and ride results are ignored.
     */
    @Override
    public void onSearchBikeStationSelected(BikeStation bikeStation) {
        // Nothing to do
    }

    @Override
    public void onSearchRideSelected(Ride bikeRide) {
        // Nothing to do
    }

    /**
     * Going to an address is handled exactly like selecting it.
     */
    @Override
    public void onSearchGoToGeoAddress(GeoAddress geoAddress) {
        onSearchSelectGeoAddress(geoAddress);
    }
    // endregion


    // region Getters / Setters
    public void showShadow(boolean showShadow) {
        this.showShadow = showShadow;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * These setters only store the flags; they take effect on the next display or
     * updateVisibilities call.
     */
    public void setAllowInvert(boolean allowInvert) {
        this.allowInvert = allowInvert;
    }

    public void setAllowAdd(boolean allowAdd) {
        this.allowAdd = allowAdd;
    }

    public void setOnlyOne(boolean onlyOne) {
        this.onlyOne = onlyOne;
    }

    /**
     * Only the builder is cleared; the views keep their last text, and display returns early until
     * a new request is set.
     */
    public void reset() {
        itineraryRequestBuilder = null;
    }

    /**
     * The builder's waypoints are overwritten with a copy of the itinerary's list, so later edits
     * here don't alter that list. A null itinerary is ignored and leaves the current state as it
     * is; otherwise the builder must be non-null.
     */
    public void setItinerary(Itinerary itinerary, ItineraryRequest.Builder newItineraryRequestBuilder) {
        if (itinerary != null) {
            newItineraryRequestBuilder.waypoints(new ArrayList<Waypoint>(itinerary.getWaypoints()));
            this.itinerary = itinerary;
            this.itineraryRequestBuilder = newItineraryRequestBuilder;
            display();
        }
    }

    /**
     * The builder is stored, not copied, so edits made here change the caller's builder. A null
     * argument is ignored.
     */
    public void setItineraryRequest(ItineraryRequest.Builder newItineraryRequestBuilder) {
        if (newItineraryRequestBuilder != null) {
            this.itineraryRequestBuilder = newItineraryRequestBuilder;
            display();
        }
    }
    // endregion
}
