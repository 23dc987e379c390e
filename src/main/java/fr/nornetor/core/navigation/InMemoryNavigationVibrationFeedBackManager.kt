/*
 * Vibrates the device to flag upcoming instructions, at most twice per instruction. Unless muted,
 * each progress update looks up a state keyed by the current instruction index. A first short
 * vibration comes when the instruction is first seen away from the turn. A second comes once the
 * distance drops below a threshold that NavigationFeedbackManagerUtils derives from the speed. The
 * state map is replaced on start, on successful recalculation and on moving to the next section or
 * itinerary, so a new route begins with no instruction marked.
 */
package fr.nornetor.core.navigation

import android.content.Context
import androidx.collection.LongSparseArray
import fr.nornetor.R
import fr.nornetor.core.common.AppFeature
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.navigation.Utils.NavigationFeedbackManagerUtils
import fr.nornetor.core.utils.Vibrators
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

class InMemoryNavigationVibrationFeedBackManager(var context: Context, private var prefs: SharedPreferencesRepository) : NavigationVibrationFeedBackManager {

    /**
     * While muted, no state is recorded. After unmuting, an unrecorded instruction can still get
     * its first vibration.
     */
    private var isMuted: Boolean = false

    val isAvailable: Boolean get() = AppFeature.NAVIGATION_VIBRATIONS.isAvailable(context)

    override fun isEnabled(): Boolean =
        isAvailable && prefs.getBoolean(context.getString(R.string.prefs_navigation_vibrations_value))

    private var notifiedInstructions = LongSparseArray<InstructionVibrationState>()

    override fun setMute(isMuted: Boolean) {
        this.isMuted = isMuted
    }

    fun reset() {
        notifiedInstructions = LongSparseArray()
    }

    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) {
        reset()
    }

    override fun onNavigationStartRecalculating() {
    }

    override fun onNavigationStopped() {
    }

    override fun onNavigationPaused() {
    }

    override fun onNavigationResumed() {
    }

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
        notifiedInstructions = LongSparseArray()
    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        notifiedInstructions = LongSparseArray()
    }

    override fun onNavigationProgressChanged(progress: NavigationProgress) {
        if (!isMuted) {
            // A missing entry means this instruction has not vibrated yet.
            var state = notifiedInstructions[progress.currentInstruction.index.toLong()]
            if (state == null) {
                state = InstructionVibrationState()
            }

            // Near case: the direction vibration fires once. Marking the first flag too stops the
            // far branch from firing later, so an instruction first seen already close vibrates
            // only once.
            if (progress.distanceToNextInstruction < NavigationFeedbackManagerUtils.INSTANCE.getMetersBeforeLastDirectionFeedback(progress.speed)) {
                if (!state.directionNotificationDone) {
                    Vibrators.vibrateShort(context)
                    state.directionNotificationDone = true
                }
                state.firstNotificationDone = true
            } else if (!state.firstNotificationDone) {
                Vibrators.vibrateShort(context)
                state.firstNotificationDone = true
            }

            // This put stores a newly created state. For an existing state it writes back the same
            // object.
            notifiedInstructions.put(progress.currentInstruction.index.toLong(), state)
        }
    }

    override fun onNavigationOffTrack() {
    }

    override fun onNavigationRecalculationFail() {
    }

    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) {
        reset()
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {
    }

    override fun onNavigationReachedEndOfIntermediateSection(currentSection: ItinerarySection, nextSection: ItinerarySection) {
    }

    override fun onNavigationReachedArrival(currentItinerary: Itinerary, currentSection: ItinerarySection) {
    }

    override fun onNavigationReachedEndOfIntermediateItinerary(currentItinerary: Itinerary, nextItinerary: Itinerary) {
    }

    /**
     * Each flag flips to true once and is never cleared. Only replacing the map starts an
     * instruction over.
     */
    internal class InstructionVibrationState {
        var firstNotificationDone: Boolean = false
        var directionNotificationDone: Boolean = false
    }
}
