/*
 * Fans each navigation event out to a list of feedback managers, so callers notify one
 * NavigationFeedBackManager and every registered manager gets the same call with the same
 * arguments. The list is built once at construction: the speech manager first, the vibration
 * manager second, then any extra managers in the order given. Every override is a plain loop over
 * that list, calling the managers one after another on the caller's thread. Nothing is filtered,
 * reordered or remembered between events.
 */
package fr.telronex.nornetor.data.navigation.feedbackmanagers

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.navigation.NavigationProgress
import fr.telronex.nornetor.speecher.NavigationSpeecherFeedBackManager
import fr.telronex.nornetor.vibrations.NavigationVibrationFeedBackManager

class NavigationFeedBackManagerBus(
        navigationSpeecherFeedBackManager: NavigationSpeecherFeedBackManager,
        navigationVibrationFeedBackManager: NavigationVibrationFeedBackManager,
        otherFeedBackManagers: List<NavigationFeedBackManager> = emptyList()
) : NavigationFeedBackManager {

    /**
     * This order fixes the delivery order for every event, so speech is told before vibration. A
     * manager passed twice receives each event twice, because nothing removes duplicates.
     */
    private var feedBackManagers = mutableListOf<NavigationFeedBackManager>(navigationSpeecherFeedBackManager,
            navigationVibrationFeedBackManager)

    init {
        // Extra managers are appended after the two built-in ones. With the default empty list,
        // only those two receive events.
        feedBackManagers.addAll(otherFeedBackManagers)
    }

    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) {
        // If a manager throws, forEach stops and the managers after it in the list do not get this
        // event. The same holds for every forwarding method below.
        feedBackManagers.forEach { it.onNavigationStarted(itinerary, section) }
    }

    override fun onNavigationResumed() {
        feedBackManagers.forEach { it.onNavigationResumed() }
    }

    override fun onNavigationPaused() {
        feedBackManagers.forEach { it.onNavigationPaused() }
    }

    override fun onNavigationStopped() {
        feedBackManagers.forEach { it.onNavigationStopped() }
    }

    override fun onNavigationReachedEndOfIntermediateSection(currentSection: ItinerarySection, nextSection: ItinerarySection) {
        feedBackManagers.forEach {
            it.onNavigationReachedEndOfIntermediateSection(currentSection, nextSection)
        }
    }

    override fun onNavigationReachedEndOfIntermediateItinerary(currentItinerary: Itinerary, nextItinerary: Itinerary) {
        feedBackManagers.forEach {
            it.onNavigationReachedEndOfIntermediateItinerary(currentItinerary, nextItinerary)
        }
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {
        feedBackManagers.forEach { it.onNavigationReachedIntermediateWaypoint(waypoint) }
    }

    override fun onNavigationReachedArrival(currentItinerary: Itinerary, currentSection: ItinerarySection) {
        feedBackManagers.forEach {
            it.onNavigationReachedArrival(currentItinerary, currentSection)
        }
    }

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
        feedBackManagers.forEach { it.onNavigationContinueOnNextSection(section) }
    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        feedBackManagers.forEach { it.onNavigationContinueOnNextItinerary(itinerary) }
    }

    override fun onNavigationProgressChanged(navigationProgress: NavigationProgress) {
        feedBackManagers.forEach { it.onNavigationProgressChanged(navigationProgress) }
    }

    override fun onNavigationOffTrack() {
        feedBackManagers.forEach { it.onNavigationOffTrack() }
    }

    override fun onNavigationStartRecalculating() {
        feedBackManagers.forEach { it.onNavigationStartRecalculating() }
    }

    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) {
        feedBackManagers.forEach { it.onNavigationRecalculationSuccess(itinerary) }
    }

    override fun onNavigationRecalculationFail() {
        feedBackManagers.forEach { it.onNavigationRecalculationFail() }
    }
}
