/*
 * Fans navigation events out to sub-managers chosen for each itinerary. configure builds the list
 * in a fixed order. Notification, voice, vibration, popup and brightness managers are always
 * added. The reports manager joins when the show_reports_on_route preference is true, and the
 * wearable manager when wearable communication is enabled. Ride and trip itineraries add the ride
 * and POI annotation managers. Each event callback forwards to the enabled sub-managers in that
 * order. This manager reports itself enabled and ignores mute, leaving both to the sub-managers.
 */
package fr.nornetor.core.navigation

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.FeedbackableItinerary
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.core.wear.WearableCommunicationService

class InMemoryNavigationFeedBackManager(
    private var prefs: SharedPreferencesRepository,
    private var notificationManager: NavigationNotificationFeedBackManager,
    private var voiceGuideManager: NavigationVoiceFeedBackManager,
    private var vibrationManager: NavigationVibrationFeedBackManager,
    private var popupFeedBackManager: NavigationPopupFeedBackManager,
    private var rideFeedBackManager: NavigationRideStepFeedBackManager,
    private var poiAnnotationFeedBackManager: NavigationPoiAnnotationFeedBackManager,
    private var brightnessFeedBackManager: NavigationBrightnessFeedBackManager,
    private var wearableFeedBackManager: NavigationWearableFeedBackManager,
    private var reportFeedbackManager: NavigationReportFeedBackManager,
    private var wearableCommunicationService: WearableCommunicationService
) : NavigationFeedBackManager {

    /**
     * Starts empty, so events sent before the first non-null configure reach no sub-manager.
     */
    private var feedBackManagers = mutableListOf<NavigationFeedBackManager>()
    /**
     * A getter, so the filter runs again on every event and follows the sub-managers' current
     * state rather than a snapshot taken at configure time.
     */
    private val enabledFeedBackManagers: List<NavigationFeedBackManager>
        get() = feedBackManagers.enabledOnly()

    /**
     * Prepares the [NavigationFeedBackManager] accordingly
     * to the type of itinerary being navigated.
     */
    fun configure(itinerary: FeedbackableItinerary?) {
        // A null itinerary leaves the previous list in place, so the earlier configuration keeps
        // receiving events.
        if (itinerary != null) {
            //populate sub managers
            feedBackManagers = mutableListOf()
            feedBackManagers.add(notificationManager)
            feedBackManagers.add(voiceGuideManager)
            feedBackManagers.add(vibrationManager)
            feedBackManagers.add(popupFeedBackManager)
            feedBackManagers.add(brightnessFeedBackManager)
            if (prefs.getBoolean("show_reports_on_route")) {
                // Conditional managers are configured with the itinerary before they join the
                // list, so the events they receive belong to the itinerary they were configured
                // with.
                reportFeedbackManager.configure(itinerary)
                feedBackManagers.add(reportFeedbackManager)
            }
            wearableCommunicationService.ifEnabled {
                feedBackManagers.add(wearableFeedBackManager)
            }

            // Add managers for specified itineraries
            if (itinerary.isRide()) {
                rideFeedBackManager.configure(itinerary)
                feedBackManagers.add(rideFeedBackManager)
            }

            if (itinerary.isTrip()) {
                poiAnnotationFeedBackManager.configure(itinerary)
                feedBackManagers.add(poiAnnotationFeedBackManager)
            }
        }
    }

    override fun onNavigationProgressChanged(state: NavigationProgress) {
        enabledFeedBackManagers.forEach {
            it.onNavigationProgressChanged(state)
        }
    }

    override fun onNavigationOffTrack() {
        enabledFeedBackManagers.forEach {
            it.onNavigationOffTrack()
        }
    }

    override fun onNavigationStopped() {
        enabledFeedBackManagers.forEach {
            it.onNavigationStopped()
        }
    }

    override fun onNavigationStartRecalculating() {
        enabledFeedBackManagers.forEach {
            it.onNavigationStartRecalculating()
        }
    }

    /**
     * Started is forwarded like every other event, so configure must run before it for the
     * sub-managers to hear it.
     */
    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) {
        enabledFeedBackManagers.forEach {
            it.onNavigationStarted(itinerary, section)
        }
    }

    override fun onNavigationResumed() {
        enabledFeedBackManagers.forEach {
            it.onNavigationResumed()
        }
    }

    override fun onNavigationPaused() {
        enabledFeedBackManagers.forEach {
            it.onNavigationPaused()
        }
    }

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
        enabledFeedBackManagers.forEach {
            it.onNavigationContinueOnNextSection(section)
        }
    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        enabledFeedBackManagers.forEach {
            it.onNavigationContinueOnNextItinerary(itinerary)
        }
    }

    override fun onNavigationReachedEndOfIntermediateSection(
        currentSection: ItinerarySection,
        nextSection: ItinerarySection
    ) {
        enabledFeedBackManagers.forEach {
            it.onNavigationReachedEndOfIntermediateSection(
                currentSection,
                nextSection
            )
        }
    }

    override fun onNavigationReachedEndOfIntermediateItinerary(
        currentItinerary: Itinerary,
        nextItinerary: Itinerary
    ) {
        enabledFeedBackManagers.forEach {
            it.onNavigationReachedEndOfIntermediateItinerary(
                currentItinerary,
                nextItinerary
            )
        }
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {
        enabledFeedBackManagers.forEach {
            it.onNavigationReachedIntermediateWaypoint(waypoint)
        }
    }

    override fun onNavigationReachedArrival(currentItinerary: Itinerary, currentSection: ItinerarySection) {
        enabledFeedBackManagers.forEach {
            it.onNavigationReachedArrival(currentItinerary, currentSection)
        }
    }

    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) {
        enabledFeedBackManagers.forEach {
            it.onNavigationRecalculationSuccess(itinerary)
        }
    }

    override fun onNavigationRecalculationFail() {
        enabledFeedBackManagers.forEach {
            it.onNavigationRecalculationFail()
        }
    }

    override fun isEnabled(): Boolean = true
    /**
     * Muting is not propagated here; each sub-manager has to be muted directly.
     */
    override fun setMute(isMuted: Boolean) { /* Nothing */ }
}
