/*
 * Wraps one NavigationProgress in a final field; the constructor stores the reference without
 * copying or checking it.
 */
package fr.nornetor.core.navigation.events;

import fr.nornetor.core.navigation.NavigationProgress;

/**
 * Posted with each new navigation progress.
 */
public class OnNavigationProgressUpdatedEvent {

    public final NavigationProgress state;

    public OnNavigationProgressUpdatedEvent(NavigationProgress state) {
        this.state = state;
    }
}
