package fr.nornetor.core.navigation.events;

/**
 * Posted when navigation is being prepared.
 */
public class OnNavigationPreparationEvent {

    public OnNavigationPreparationEvent() {

    }
}
