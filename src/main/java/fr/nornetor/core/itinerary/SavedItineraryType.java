/*
 * Kinds of saved itinerary, stored in the type column of SavedItinerary rows.
 */
package fr.nornetor.core.itinerary;

public enum SavedItineraryType {
    RIDE, USER, USER_TRIP, USER_GUIDED;
}
