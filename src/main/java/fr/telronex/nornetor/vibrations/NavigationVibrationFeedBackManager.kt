/*
 * Gives short vibration cues during turn-by-turn navigation, at most two per instruction: one when
 * the instruction is first seen farther than a speed-dependent distance, and one once the
 * remaining distance drops below it. Progress updates drive every vibration, with per-instruction
 * flags kept in a map keyed by instruction index. Starting navigation, a successful recalculation,
 * or moving on to the next section or itinerary empties that map. While muted, updates are ignored
 * and no state is recorded.
 */
package fr.telronex.nornetor.vibrations

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.navigation.NavigationProgress
import fr.telronex.nornetor.data.navigation.feedbackmanagers.NavigationFeedBackManager

class NavigationVibrationFeedBackManager(val vibrator: CommonVibrator) :
    NavigationFeedBackManager {

    // variable used to know if a given instruction has already triggered a notification
    var notifiedInstructions = mutableMapOf<Long, InstructionVibrationState>()

    /**
     * Flags for one instruction; once both are true it stays silent until the map is cleared.
     */
    class InstructionVibrationState {
        var firstNotificationDone = false
        var directionNotificationDone = false
    }

    val isMuted: Boolean
        get() = vibrator.isMuted


    init {
        reset()
    }

    fun reset() {
        notifiedInstructions = mutableMapOf()
    }

    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) {
        reset()
    }

    override fun onNavigationPaused() {

    }

    override fun onNavigationResumed() {
    }

    override fun onNavigationStopped() {
    }

    override fun onNavigationProgressChanged(progress: NavigationProgress) {
        if (!isMuted) {
            val index = progress.currentInstruction.index.toLong()
            // An unseen index gets a fresh state, which is stored at the end of this method.
            val instructionState = notifiedInstructions[index] ?: InstructionVibrationState()
            // Below the threshold only the direction cue can fire; above it only the first cue
            // can. With a threshold of 50, updates at 300, 40 and 30 m vibrate at 300 and 40 only.
            if (progress.distanceToNextInstruction < NavigationFeedBackManager.Companion_2.getMetersBeforeLastDirectionFeedback(
                    progress.speed
                )
            ) {
                if (!instructionState.directionNotificationDone) {
                    vibrator.vibrateShort()
                    instructionState.directionNotificationDone = true
                }
                // An instruction first seen below the threshold therefore vibrates once, not
                // twice.
                instructionState.firstNotificationDone = true // if not, we have just passed the entire turn...
            } else if (!instructionState.firstNotificationDone) {
                vibrator.vibrateShort()
                instructionState.firstNotificationDone = true
            }
            notifiedInstructions[index] = instructionState
        }
    }

    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) {
        reset()
    }

    override fun onNavigationRecalculationFail() {
    }

    override fun onNavigationStartRecalculating() {

    }

    override fun onNavigationReachedEndOfIntermediateSection(
        currentSection: ItinerarySection,
        nextSection: ItinerarySection
    ) {
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {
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
    }

    override fun onNavigationOffTrack() {
    }

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
        // Clearing lets indices already seen vibrate again.
        notifiedInstructions = mutableMapOf()
    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        notifiedInstructions = mutableMapOf()
    }
}
