/*
 * Bundles an itinerary, the index of one of its waypoints and a GeoPoint, each stored exactly as
 * passed.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.Itinerary;

public class OnEditItineraryDragEvent {
    public Itinerary selectedItinerary;
    public int indexOfWaypoint;
    public GeoPoint geoPoint;

    public OnEditItineraryDragEvent(Itinerary selectedItinerary, int indexOfWaypoint, GeoPoint geoPoint) {
        this.selectedItinerary = selectedItinerary;
        this.indexOfWaypoint = indexOfWaypoint;
        this.geoPoint = geoPoint;
    }
}
