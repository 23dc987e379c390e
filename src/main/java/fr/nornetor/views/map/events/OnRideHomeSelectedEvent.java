/*
 * Carries one flag for centring on the position; the no-argument form sets it to false.
 */
package fr.nornetor.views.map.events;

public class OnRideHomeSelectedEvent {
    public boolean shouldCenterToPosition;

    public OnRideHomeSelectedEvent() { this(false); }

    public OnRideHomeSelectedEvent(boolean shouldCenterToPosition) {
        this.shouldCenterToPosition = shouldCenterToPosition;
    }
}
