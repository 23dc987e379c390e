package fr.nornetor.core.navigation.events;

import fr.nornetor.core.navigation.NavigationProgress;

/**
 * Posted when navigation stops, with the last progress (null when none was computed).
 */
public class OnNavigationStoppedEvent {

    public final NavigationProgress lastNavigationProgress;

    public OnNavigationStoppedEvent(NavigationProgress lastNavigationProgress) {
        this.lastNavigationProgress = lastNavigationProgress;
    }
}
