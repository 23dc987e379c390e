/*
 * Empty marker object whose type alone requests refreshing user places.
 */
package fr.nornetor.views.map.events;

public class ForceRefreshUserPlacesEvent {
    public ForceRefreshUserPlacesEvent() {
    }
}
