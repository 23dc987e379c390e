/*
 * Carries only the id of a user trip, as a primitive long.
 */
package fr.nornetor.views.map.events;

public class RefreshUserTripEvent {
    public long userTripId;
    public RefreshUserTripEvent(long userTripId) {
        this.userTripId = userTripId;
    }
}
