/*
 * Names every kind of map panel the stack can hold; SlidingModeStack also reports NONE when its
 * stack is empty.
 */
package fr.nornetor.views.map;

public enum SlidingMode {
    ADDRESS,
    ITINERARY,
    ITINERARY_PREVIEW,
    ITINERARY_EDIT,
    ITINERARY_FLYOVER,
    NONE,
    NAVIGATION,
    PARKING,
    POI,
    REPORT,
    RIDE_HOME,
    ITINERARY_LOOP_GENERATION,
    RIDESET_HOME,
    RIDE_DETAILS,
    RIDESET_DETAILS,
    RIDESET_PREVIEW,
    BIKE_STATION,
    USER_TRIP_STEP;

}
