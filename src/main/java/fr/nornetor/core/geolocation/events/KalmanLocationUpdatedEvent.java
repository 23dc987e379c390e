package fr.nornetor.core.geolocation.events;

import fr.nornetor.core.engine.GeoPoint;
import fr.telronex.nornetor.kalman.Location;

/**
 * This event is fired when the Kalman filter computes a new location.
 */
public class KalmanLocationUpdatedEvent {

    public GeoPoint geoPoint;

    public KalmanLocationUpdatedEvent(Location location) {
        this.geoPoint = new GeoPoint(location.getLatitude(), location.getLongitude(), location.getAltitude());
    }
}
