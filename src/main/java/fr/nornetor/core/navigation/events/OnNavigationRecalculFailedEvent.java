package fr.nornetor.core.navigation.events;

/**
 * Posted when a recalculation fails, with the string resource of the reason.
 */
public class OnNavigationRecalculFailedEvent {

    public final int message;

    public OnNavigationRecalculFailedEvent(int message) {
        this.message = message;
    }
}
