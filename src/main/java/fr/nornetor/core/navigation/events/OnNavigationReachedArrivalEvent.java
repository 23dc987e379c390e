package fr.nornetor.core.navigation.events;

/**
 * Posted when the arrival is reached.
 */
public class OnNavigationReachedArrivalEvent {

    public OnNavigationReachedArrivalEvent() {

    }
}
