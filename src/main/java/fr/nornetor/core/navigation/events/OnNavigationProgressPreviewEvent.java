package fr.nornetor.core.navigation.events;

import fr.nornetor.core.navigation.NavigationProgress;

/**
 * Posted with the progress computed for a previewed instruction.
 */
public class OnNavigationProgressPreviewEvent {

    public final NavigationProgress state;

    public OnNavigationProgressPreviewEvent(NavigationProgress state) {
        this.state = state;
    }
}
