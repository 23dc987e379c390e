package fr.nornetor.core.geolocation.events;

import android.location.Location;

import fr.nornetor.core.engine.GeoPoint;

/**
 * This event is fired when the location manager rejects a location as not accurate enough.
 */
public class InAccurateLocationEvent {

    public Location location;
    public GeoPoint geoPoint;

    public InAccurateLocationEvent(Location location) {
        this.location = location;
        if (location != null) {
            this.geoPoint = new GeoPoint(location.getLatitude(), location.getLongitude(), location.getAltitude());
        }
    }
}
