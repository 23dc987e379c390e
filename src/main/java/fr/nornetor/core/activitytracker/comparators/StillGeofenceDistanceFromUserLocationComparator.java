/*
 * Orders still geofences by the distance between their point and a fixed current location, so an
 * ascending sort puts the nearest first. A null geofence sorts before any non-null one, and two
 * nulls compare equal.
 */
package fr.nornetor.core.activitytracker.comparators;

import fr.nornetor.core.activitytracker.StillGeofence;
import fr.nornetor.core.engine.GeoPoint;

import java.util.Comparator;

public class StillGeofenceDistanceFromUserLocationComparator implements Comparator<StillGeofence>
{
    public GeoPoint currentLocation;

    public StillGeofenceDistanceFromUserLocationComparator(GeoPoint currentLocation)
    {
        this.currentLocation = currentLocation;
    }

    @Override
    public int compare(StillGeofence o1, StillGeofence o2)
    {
        // For example, (null, g) gives -1, (g, null) gives 1 and (null, null) gives 0.
        if(o1 == null || o2 == null){
            if(o1 == null && o2 == null) return 0;
            if(o2 == null) return 1;
            // o1 == null
            return -1;
        }

        // With distances 50 and 120, Double.compare returns a negative value, so o1 comes before
        // o2.
        double distance1 = o1.geoPoint.distanceTo(currentLocation);
        double distance2 = o2.geoPoint.distanceTo(currentLocation);

        return Double.compare(distance1, distance2);
    }
}
