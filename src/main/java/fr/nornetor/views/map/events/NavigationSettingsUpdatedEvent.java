package fr.nornetor.views.map.events;

/**
 * Posted once the navigation settings have changed; has no fields.
 */
public class NavigationSettingsUpdatedEvent {

    public NavigationSettingsUpdatedEvent() {
    }
}
