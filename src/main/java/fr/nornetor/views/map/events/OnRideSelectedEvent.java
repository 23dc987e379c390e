/*
 * Always carries a ride id; the modification date is set only by the two-argument constructor and
 * is otherwise null.
 */
package fr.nornetor.views.map.events;

import org.joda.time.DateTime;

public class OnRideSelectedEvent {
    public Long rideId;
    public DateTime lastModificationDate;

    public OnRideSelectedEvent(long rideId, DateTime lastModificationDate) {
        this.rideId = rideId;
        this.lastModificationDate = lastModificationDate;
    }

    public OnRideSelectedEvent(long rideId) {
        this.rideId = rideId;
    }
}
