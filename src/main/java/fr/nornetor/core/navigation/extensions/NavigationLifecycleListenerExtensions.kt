/*
 * Passes each navigation lifecycle event to a list of listeners. Each function calls the method of
 * the same name on every listener in list order and passes the arguments through unchanged. An
 * exception thrown by one listener stops delivery to the listeners after it, because forEach does
 * not catch it.
 */
package fr.nornetor.core.navigation.extensions

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.navigation.NavigationLifecycleListener

/**
 * An empty list notifies nobody, and a listener that appears twice in the list is notified twice.
 */
fun List<NavigationLifecycleListener>.onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) = forEach {
    it.onNavigationStarted(itinerary, section)
}

fun List<NavigationLifecycleListener>.onNavigationResumed() = forEach {
    it.onNavigationResumed()
}

fun List<NavigationLifecycleListener>.onNavigationPaused() = forEach {
    it.onNavigationPaused()
}

fun List<NavigationLifecycleListener>.onNavigationStopped() = forEach {
    it.onNavigationStopped()
}

/**
 * Both sections are handed over as given, and nothing checks that nextSection actually follows
 * currentSection.
 */
fun List<NavigationLifecycleListener>.onNavigationReachedEndOfIntermediateSection(
    currentSection: ItinerarySection,
    nextSection: ItinerarySection,
) = forEach {
    it.onNavigationReachedEndOfIntermediateSection(currentSection, nextSection)
}

fun List<NavigationLifecycleListener>.onNavigationReachedEndOfIntermediateItinerary(
    currentItinerary: Itinerary,
    nextItinerary: Itinerary,
) = forEach {
    it.onNavigationReachedEndOfIntermediateItinerary(currentItinerary, nextItinerary)
}

fun List<NavigationLifecycleListener>.onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) = forEach {
    it.onNavigationReachedIntermediateWaypoint(waypoint)
}

/**
 * Receives the itinerary and section that are current on arrival, not a following pair as the
 * intermediate-end variants do.
 */
fun List<NavigationLifecycleListener>.onNavigationReachedArrival(currentItinerary: Itinerary, currentSection: ItinerarySection) = forEach {
    it.onNavigationReachedArrival(currentItinerary, currentSection)
}

fun List<NavigationLifecycleListener>.onNavigationContinueOnNextSection(section: ItinerarySection) = forEach {
    it.onNavigationContinueOnNextSection(section)
}

fun List<NavigationLifecycleListener>.onNavigationContinueOnNextItinerary(itinerary: Itinerary) = forEach {
    it.onNavigationContinueOnNextItinerary(itinerary)
}
