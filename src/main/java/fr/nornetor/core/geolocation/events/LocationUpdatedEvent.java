package fr.nornetor.core.geolocation.events;

import android.location.Location;

import fr.nornetor.core.engine.GeoPoint;

/**
 * This event is fired when the location manager accepts a new location. A null location (no fix
 * yet) gives a null geoPoint.
 */
public class LocationUpdatedEvent {

    public Location location;
    public GeoPoint geoPoint;
    public double accuracy;

    public LocationUpdatedEvent(Location location) {
        this.location = location;
        if (location != null) {
            this.geoPoint = new GeoPoint(location.getLatitude(), location.getLongitude(), location.getAltitude());
            this.accuracy = location.getAccuracy();
        }
    }
}
