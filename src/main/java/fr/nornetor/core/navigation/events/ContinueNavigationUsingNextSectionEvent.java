package fr.nornetor.core.navigation.events;

/**
 * Asks the navigation to go on with the next section.
 */
public class ContinueNavigationUsingNextSectionEvent {

    public ContinueNavigationUsingNextSectionEvent() {

    }
}
