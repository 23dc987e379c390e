/*
 * Holds a point where the user stayed still, a count of entries into it and the time it was
 * created or updated, and builds Bounds around that point for a given radius in meters.
 */
package fr.nornetor.core.activitytracker;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;

import org.joda.time.DateTime;

public class StillGeofence
{
    public GeoPoint geoPoint;
    public int numEnter = 0;
    public DateTime lastUpdated;

    public StillGeofence(GeoPoint geoPoint)
    {
        this.geoPoint = geoPoint;
        // Starts at construction time, which sets this geofence's place when ordered by update
        // time.
        this.lastUpdated = new DateTime();
    }

    public Bounds getBounds(int radiusMeter)
    {
        return Bounds.fromGeoPoint(geoPoint, radiusMeter);
    }
}
