package fr.nornetor.core.navigation.events;

/**
 * What a pause stops: the navigation only, or the navigation and the ride recording.
 */
public enum PauseNavigationType {
    NAVIGATION_ONLY,
    NAVIGATION_AND_LIVETRACKER
}
