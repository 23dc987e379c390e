/*
 * Carries no data; receivers act on the event's type alone.
 */
package fr.nornetor.views.map.events;

public class OnNavigationMapPannedEvent {
    public OnNavigationMapPannedEvent() {
    }
}
