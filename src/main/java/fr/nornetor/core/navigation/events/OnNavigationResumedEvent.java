package fr.nornetor.core.navigation.events;

/**
 * Posted when navigation resumes.
 */
public class OnNavigationResumedEvent {

    public OnNavigationResumedEvent() {

    }
}
