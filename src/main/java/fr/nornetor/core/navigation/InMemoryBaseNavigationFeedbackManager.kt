package fr.nornetor.core.navigation

import android.content.Context

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection

/**
 * Every navigation callback here does nothing, so a subclass only overrides the events it reacts
 * to.
 */
abstract class InMemoryBaseNavigationFeedbackManager(var context: Context) : NavigationPopupFeedBackManager {
    private var isMuted = false

    override fun setMute(isMuted: Boolean) {
        this.isMuted = isMuted
    }

    override fun onNavigationStartRecalculating() {
        /* nothing to do */
    }

    override fun onNavigationProgressChanged(navigationProgress: NavigationProgress) {
        /* nothing to do */

    }

    override fun onNavigationOffTrack() {
        /* nothing to do */
    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        /* nothing to do */
    }

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
        /* nothing to do */
    }

    override fun onNavigationPaused() {
        /* nothing to do */
    }

    override fun onNavigationReachedEndOfIntermediateSection(currentSection: ItinerarySection, nextSection: ItinerarySection) {
        /* nothing to do */
    }

    override fun onNavigationReachedEndOfIntermediateItinerary(currentItinerary: Itinerary, nextItinerary: Itinerary) {
        /* nothing to do */
    }

    override fun onNavigationRecalculationFail() {
        /* nothing to do */
    }

    override fun onNavigationReachedArrival(currentItinerary: Itinerary, currentSection: ItinerarySection) {
        /* nothing to do */
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {
        /* nothing to do */
    }

    override fun onNavigationResumed() {
        /* nothing to do */
    }

    override fun onNavigationStopped() {
        /* nothing to do */
    }
}
