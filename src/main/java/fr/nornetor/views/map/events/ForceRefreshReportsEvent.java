/*
 * Empty marker object whose type alone requests a forced reports refresh.
 */
package fr.nornetor.views.map.events;

public class ForceRefreshReportsEvent {
    public ForceRefreshReportsEvent() {
    }
}
