/*
 * Measures how close a point lies to an itinerary section by the nearest vertex of its geometry.
 */
package fr.nornetor.core.itinerary.utils;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.ItinerarySection;

import java.util.List;

public class ItinerarySectionUtils {

    /**
     * Checks vertices only, not the segments between them, and returns Double.MAX_VALUE when the
     * geometry is null or empty.
     */
    public static double distanceTo(ItinerarySection itinerarySection, GeoPoint point) {
        List<GeoPoint> geometry = itinerarySection.getGeometry();
        double distance = Double.MAX_VALUE;
        if(geometry != null) {
            for (GeoPoint geoPoint : geometry) {
                double distanceGeoPoint = geoPoint.distanceTo(point);
                if(distanceGeoPoint < distance) {
                    distance = distanceGeoPoint;
                }
            }
        }
        return distance;
    }

}
