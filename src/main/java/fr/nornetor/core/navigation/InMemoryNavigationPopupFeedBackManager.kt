/*
 * Forwards the two end-of-intermediate-leg events to the app bus as questions asking whether to
 * continue with the next section or itinerary; every other callback does nothing. Posting is
 * skipped while muted, and any exception from posting is handed to ExceptionsHandler instead of
 * propagating. Unlike the notification manager, it has no shown-once flag, so each call of these
 * callbacks posts a new event.
 */
package fr.nornetor.core.navigation

import android.content.Context
import fr.nornetor.core.common.AppFeature
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.navigation.events.ContinueNavigationUsingNextItineraryQuestionEvent
import fr.nornetor.core.navigation.events.ContinueNavigationUsingNextSectionQuestionEvent
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.injects.bus.AppBus

internal class InMemoryNavigationPopupFeedBackManager(
    private val context: Context,
    private val bus: AppBus
) : NavigationPopupFeedBackManager {
    /**
     * Set by setMute and checked only by the two question-posting callbacks.
     */
    private var isMuted = false
    /**
     * Availability, and so isEnabled(), follows the NAVIGATION_SPEECHER feature.
     */
    val isAvailable: Boolean get() = AppFeature.NAVIGATION_SPEECHER.isAvailable(context)

    override fun isEnabled(): Boolean {
        return isAvailable
    }

    override fun setMute(isMuted: Boolean) {
        this.isMuted = isMuted
    }

    /**
     * Holds no state to clear; it is called on start and after a successful recalculation.
     */
    fun reset() {
        // Do nothing
    }

    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) {
        reset()
    }

    override fun onNavigationStartRecalculating() {
        // Do nothing
    }

    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) {
        reset()
    }

    override fun onNavigationRecalculationFail() {
        // Do nothing
    }

    override fun onNavigationPaused() {
        // Do nothing
    }

    override fun onNavigationResumed() {
        // Do nothing
    }

    override fun onNavigationProgressChanged(navigationProgress: NavigationProgress) {
        // Do nothing
    }

    override fun onNavigationOffTrack() {
        // Do nothing
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {
        // Do nothing
    }

    override fun onNavigationReachedEndOfIntermediateSection(
        currentSection: ItinerarySection,
        nextSection: ItinerarySection
    ) {
        try {
            if (!isMuted)
                bus.post(ContinueNavigationUsingNextSectionQuestionEvent(currentSection, nextSection))
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }

    }

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
        // Do nothing
    }

    override fun onNavigationReachedEndOfIntermediateItinerary(
        currentItinerary: Itinerary,
        nextItinerary: Itinerary
    ) {
        try {
            if (!isMuted)
                bus.post(ContinueNavigationUsingNextItineraryQuestionEvent(currentItinerary, nextItinerary))
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }

    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        // Do nothing
    }

    override fun onNavigationReachedArrival(
        currentItinerary: Itinerary,
        currentSection: ItinerarySection
    ) {
        // Do nothing
    }

    override fun onNavigationStopped() {
        // Do nothing
    }
}
