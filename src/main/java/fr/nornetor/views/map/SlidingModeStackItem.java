/*
 * Describes one panel on the map stack: its mode, the anchor that decides how the panel is shown,
 * and the payload its bus event needs. Each static factory sets the mode and a fixed anchor, and
 * fills only that mode's payload fields, leaving the others null. SlidingModeStack pushes these
 * items, reposts events from their payload when they become current again, and merges a new item
 * into an existing one of the same mode through updateFrom.
 */
package fr.nornetor.views.map;

import android.content.Context;

import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.itinerary.CurrentFeedbackableItineraries;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.parkings.BikeParking;
import fr.nornetor.core.pois.Poi;
import fr.nornetor.core.reports.Report;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideSet;
import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.core.usertrips.UserTrip;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an item also writes every non-null payload field, so each of those objects must be
 * serializable too, or writing fails with NotSerializableException.
 */
public class SlidingModeStackItem implements Serializable {
    public List<Itinerary> mainItineraries;
    public ItineraryRequest.Builder requestBuilder;
    public Itinerary selectedItinerary;
    public CurrentFeedbackableItineraries currentFeedbackableItineraries;
    public SlidingMode slidingMode;
    /**
     * SlidingModeStack passes it only in the RIDE_HOME event, and updateFrom does not copy it.
     */
    public boolean shouldCenterToPosition;
    /**
     * -1 hides the panel, 0 collapses it and a positive value anchors it, as SlidingModeStack's
     * panel checks read it; the factories use only -1, 0 and 1.
     */
    public int anchor;
    public GeoAddress address;
    public Report report;
    public BikeParking parking;
    public Poi poi;
    public Ride ride;
    public RideSet rideSet;
    public BikeStation station;
    /**
     * Set by the address factory alongside address, but OnAddressSelectedEvent receives only
     * address, and updateFrom does not copy this field.
     */
    public UserPlace userPlace;
    public UserTrip userTrip;

    /**
     * Anchor 0 starts the list collapsed; requestBuilder is stored so a reposted
     * ShowItinerariesEvent can carry it.
     */
    public static SlidingModeStackItem itineraries(Context context, List<Itinerary> mainItineraries, Itinerary selectedItinerary, ItineraryRequest.Builder requestBuilder) {
        SlidingModeStackItem model = new SlidingModeStackItem();
        model.mainItineraries = mainItineraries;
        model.selectedItinerary = selectedItinerary;
        model.slidingMode = SlidingMode.ITINERARY;
        model.anchor = 0;
        model.requestBuilder = requestBuilder;
        return model;
    }

    /**
     * Anchor -1 keeps the panel hidden; ShowItineraryPreviewEvent carries no payload, so
     * selectedItinerary is not sent on repost.
     */
    public static SlidingModeStackItem itineraryPreview(Context context, Itinerary selectedItinerary) {
        SlidingModeStackItem model = new SlidingModeStackItem();
        model.selectedItinerary = selectedItinerary;
        model.slidingMode = SlidingMode.ITINERARY_PREVIEW;
        model.anchor = -1;
        return model;
    }

    public static SlidingModeStackItem itineraryEdit(Context context, Itinerary selectedItinerary, ItineraryRequest.Builder requestBuilder) {
        SlidingModeStackItem model = new SlidingModeStackItem();
        model.selectedItinerary = selectedItinerary;
        model.slidingMode = SlidingMode.ITINERARY_EDIT;
        model.anchor = 1;
        model.requestBuilder = requestBuilder;
        return model;
    }

    public static SlidingModeStackItem itineraryFlyover(Context context, ItineraryRequest.Builder requestBuilder) {
        SlidingModeStackItem model = new SlidingModeStackItem();
        model.requestBuilder = requestBuilder;
        model.slidingMode = SlidingMode.ITINERARY_FLYOVER;
        model.anchor = -1;
        return model;
    }

    public static SlidingModeStackItem address(Context context, GeoAddress address, UserPlace userPlace) {
        SlidingModeStackItem model = new SlidingModeStackItem();
        model.address = address;
        model.userPlace = userPlace;
        model.slidingMode = SlidingMode.ADDRESS;
        model.anchor = 1;
        return model;
    }

    public static SlidingModeStackItem parking(Context context, BikeParking parking) {
        SlidingModeStackItem model = new SlidingModeStackItem();
        model.parking = parking;
        model.slidingMode = SlidingMode.PARKING;
        model.anchor = 1;
        return model;
    }

    public static SlidingModeStackItem report(Context context, Report report) {
        SlidingModeStackItem model = new SlidingModeStackItem();
        model.report = report;
        model.slidingMode = SlidingMode.REPORT;
        model.anchor = 1;
        return model;
    }

    public static SlidingModeStackItem poi(Context context, Poi poi) {
        SlidingModeStackItem model = new SlidingModeStackItem();
        model.poi = poi;
        model.slidingMode = SlidingMode.POI;
        model.anchor = 1;
        return model;
    }

    /**
     * The RIDE_DETAILS event sends ride.getId(), so ride must not be null when this item is
     * reposted.
     */
    public static SlidingModeStackItem ride(Context context, Ride ride) {
        SlidingModeStackItem model = new SlidingModeStackItem();
        model.ride = ride;
        model.slidingMode = SlidingMode.RIDE_DETAILS;
        model.anchor = 1;
        return model;
    }

    /**
     * Has no payload, and SlidingModeStack posts no event for this mode, so reposting it returns
     * false.
     */
    public static SlidingModeStackItem itineraryLoopGeneration(Context context) {
        SlidingModeStackItem model = new SlidingModeStackItem();
        model.slidingMode = SlidingMode.ITINERARY_LOOP_GENERATION;
        model.anchor = 0;
        return model;
    }

    /**
     * shouldCenterToPosition is fixed at creation; updateFrom leaves it alone, so an updated entry
     * keeps its first value.
     */
    public static SlidingModeStackItem rideHome(Context context, boolean shouldCenterToPosition) {
        SlidingModeStackItem model = new SlidingModeStackItem();
        model.slidingMode = SlidingMode.RIDE_HOME;
        model.anchor = 1;
        model.shouldCenterToPosition = shouldCenterToPosition;
        return model;
    }

    public static SlidingModeStackItem rideSet(Context context, RideSet rideSet) {
        SlidingModeStackItem model = new SlidingModeStackItem();
        model.rideSet = rideSet;
        model.slidingMode = SlidingMode.RIDESET_DETAILS;
        model.anchor = 1;
        return model;
    }

    /**
     * Uses the same rideSet field as rideSet(), but this mode is neither dismissable nor given an
     * event by the stack.
     */
    public static SlidingModeStackItem rideSetPreview(Context context, RideSet rideSet) {
        SlidingModeStackItem model = new SlidingModeStackItem();
        model.rideSet = rideSet;
        model.slidingMode = SlidingMode.RIDESET_PREVIEW;
        model.anchor = 1;
        return model;
    }

    public static SlidingModeStackItem rideSetHome(Context context) {
        SlidingModeStackItem model = new SlidingModeStackItem();
        model.slidingMode = SlidingMode.RIDESET_HOME;
        model.anchor = 0;
        return model;
    }

    public static SlidingModeStackItem station(Context context, BikeStation station) {
        SlidingModeStackItem model = new SlidingModeStackItem();
        model.station = station;
        model.slidingMode = SlidingMode.BIKE_STATION;
        model.anchor = 1;
        return model;
    }

    /**
     * Collapsed; returning to this entry posts OnBackToNavigationEvent with the stored
     * itineraries.
     */
    public static SlidingModeStackItem navigation(Context context, CurrentFeedbackableItineraries currentFeedbackableItineraries) {
        SlidingModeStackItem model = new SlidingModeStackItem();
        model.currentFeedbackableItineraries = currentFeedbackableItineraries;
        model.slidingMode = SlidingMode.NAVIGATION;
        model.anchor = 0;
        return model;
    }

    public static SlidingModeStackItem userTrip(Context context, UserTrip userTrip) {
        SlidingModeStackItem model = new SlidingModeStackItem();
        model.slidingMode = SlidingMode.USER_TRIP_STEP;
        model.userTrip = userTrip;
        model.anchor = 0;
        return model;
    }


    /**
     * Hidden; once pushed, currentMode returns NONE while currentIsNone stays false, and no event
     * is posted for it.
     */
    public static SlidingModeStackItem none(Context context) {
        SlidingModeStackItem model = new SlidingModeStackItem();
        model.slidingMode = SlidingMode.NONE;
        model.anchor = -1;
        return model;
    }

    /**
     * Gives the enum name, or the text null when no mode is set, since string concatenation
     * renders null that way.
     */
    public String toString() {
        return "" + this.slidingMode;
    }

    /**
     * Copies every payload reference except userPlace, including nulls; slidingMode, anchor and
     * shouldCenterToPosition keep their old values, so an updated stack entry keeps its panel
     * state while taking the new data.
     */
    public void updateFrom(SlidingModeStackItem item) {
        address = item.address;
        report = item.report;
        mainItineraries = item.mainItineraries;
        currentFeedbackableItineraries = item.currentFeedbackableItineraries;
        selectedItinerary = item.selectedItinerary;
        requestBuilder = item.requestBuilder;
        parking = item.parking;
        poi = item.poi;
        ride = item.ride;
        rideSet = item.rideSet;
        station = item.station;
        userTrip = item.userTrip;
    }
}
