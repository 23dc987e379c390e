/*
 * Mirrors navigation on a paired wearable by sending event requests through
 * WearableCommunicationService. Start, pause and stop map to their own events. Each progress
 * update is turned into display-ready strings, packed into a WearableNavigationProgress and sent
 * as bytes produced by Apache Commons Lang SerializationUtils, which uses Java serialization. Live
 * recording statistics from UserTraceRecordingService are sent the same way on stop and on
 * arrival, and the other callbacks, setMute included, do nothing.
 */
package fr.nornetor.core.navigation

import android.content.Context

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.itinerary.extensions.getRoadName
import fr.nornetor.core.itinerary.extensions.getResourceDrawableForWatchNotification
import fr.nornetor.core.utils.Durations
import fr.nornetor.core.wear.WearableCommunicationService
import fr.nornetor.core.wear.WearableCommunicationState
import fr.nornetor.wear.utils.AppToWearableEvents
import org.apache.commons.lang3.SerializationUtils
import fr.nornetor.wear.utils.WearableLiveTrackerStats
import fr.nornetor.wear.utils.WearableNavigationProgress
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService
import fr.telronex.nornetor.units.Distances
import fr.telronex.nornetor.units.Speeds

class InMemoryNavigationWearableFeedBackManager(
    private val context: Context,
    private val userTraceRecordingService: UserTraceRecordingService,
    private val wearableCommunicationService: WearableCommunicationService
) : NavigationWearableFeedBackManager {

    /**
     * Depends only on the wearable link state, with no user preference involved.
     */
    override fun isEnabled(): Boolean =
        wearableCommunicationService.wearableCommunicationState == WearableCommunicationState.ENABLED


    override fun setMute(isMuted: Boolean) {

    }

    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) {
        wearableCommunicationService.sendRequest(AppToWearableEvents.NavigationStart)
    }

    override fun onNavigationOffTrack() {

    }

    override fun onNavigationPaused() {
        wearableCommunicationService.sendRequest(AppToWearableEvents.NavigationPause)
    }

    override fun onNavigationResumed() {

    }

    /**
     * Final statistics go out before the stop event, so the watch receives them before it is told
     * navigation ended.
     */
    override fun onNavigationStopped() {
        sendLiveStats()
        wearableCommunicationService.sendRequest(AppToWearableEvents.NavigationStop)
    }

    override fun onNavigationStartRecalculating() {

    }

    override fun onNavigationRecalculationFail() {

    }

    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) {

    }

    /**
     * Every progress update sends a full snapshot with values already formatted on the phone, so
     * the wearable only displays strings plus the instruction type and the drawable chosen for
     * that type.
     */
    override fun onNavigationProgressChanged(navigationProgress: NavigationProgress) {
        val wearableNavigationProgress = WearableNavigationProgress(
            Durations.format(navigationProgress.timeToArrival),
            Distances.format(navigationProgress.distanceToArrival),
            Distances.format(navigationProgress.distanceToNextInstruction),
            navigationProgress.currentInstruction.getRoadName(context),
            navigationProgress.currentInstruction.type,
            navigationProgress.currentInstruction.type.getResourceDrawableForWatchNotification()
        )

        // The payload is Java-serialized, so the receiving side needs a compatible
        // WearableNavigationProgress class to read it.
        wearableCommunicationService.sendRequest(AppToWearableEvents.NavigationProgress,
            SerializationUtils.serialize(wearableNavigationProgress)
        )
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {

    }

    override fun onNavigationReachedEndOfIntermediateSection(
        currentSection: ItinerarySection,
        nextSection: ItinerarySection
    ) {

    }

    override fun onNavigationReachedEndOfIntermediateItinerary(
        currentItinerary: Itinerary,
        nextItinerary: Itinerary
    ) {

    }

    override fun onNavigationReachedArrival(
        currentItinerary: Itinerary,
        currentSection: ItinerarySection
    ) {
        // Arrival pushes the statistics but sends no stop event; that comes only from
        // onNavigationStopped.
        sendLiveStats()
    }

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {

    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {

    }

    /**
     * Reads the current live stats once and formats each field. Duration and speeds pass through
     * toLong first, which drops any fractional part, so a real speed of 4.9 becomes 4 before
     * formatting. Calories are sent unformatted with a " Kcal" suffix.
     */
    fun sendLiveStats() {
        val liveStats = userTraceRecordingService.liveStats
        val wearableLiveTrackerStats = WearableLiveTrackerStats(
            Distances.format(liveStats.distance),
            Durations.format(liveStats.duration.toLong()),
            Speeds.format(liveStats.realSpeed.toLong()),
            "${liveStats.calories} Kcal",
            Speeds.format(liveStats.avgSpeed.toLong())
        )

        wearableCommunicationService.sendRequest(AppToWearableEvents.LiveTrackerStats,
            SerializationUtils.serialize(
                wearableLiveTrackerStats
            )
        )
    }
}
