package fr.nornetor.core.navigation.events;

/**
 * Posted when a recalculation starts.
 */
public class OnNavigationRecalculatingEvent {

    public OnNavigationRecalculatingEvent() {

    }
}
