/*
 * Turns navigation events into spoken guidance through a Speecher, using localized strings and
 * voice formatters for durations and distances. Progress updates drive most of it: each
 * instruction, keyed by its index, gets at most one early "in X, do Y" announcement and one
 * close-range announcement. A one-time lead-in is spoken on the first update after a start, a
 * recalculation, or a move to the next section or itinerary. Those callbacks clear the
 * per-instruction state, and muting stops speech and suspends progress handling until unmuted.
 */
package fr.nornetor.core.navigation

import android.content.Context

import androidx.collection.LongSparseArray

import fr.nornetor.R
import fr.nornetor.core.common.AppFeature
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryBikeType
import fr.nornetor.core.itinerary.ItineraryInstructionType
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.itinerary.TransportMode
import fr.nornetor.core.itinerary.extensions.toReadableCardinalDirectionString
import fr.nornetor.core.itinerary.extensions.toReadableString
import fr.nornetor.core.navigation.Utils.NavigationFeedbackManagerUtils
import fr.nornetor.core.speeches.Speecher
import fr.nornetor.core.utils.Durations
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.telronex.nornetor.units.Distances

class InMemoryNavigationVoiceFeedBackManager(
    private var context: Context,
    private var prefs: SharedPreferencesRepository,
    private var speecher: Speecher
) : NavigationVoiceFeedBackManager {

    init {
        reset()
    }

    /**
     * Per-instruction flags keyed by instruction index; a state is only stored back at the end of
     * onNavigationProgressChanged, so unseen indexes return null.
     */
    private var instructionSpeechStates: LongSparseArray<InstructionSpeechState> = LongSparseArray()

    private var isFirstInstructionDone = false

    private var isMuted: Boolean = false

    /**
     * firstSpeechDone marks the early distance announcement, lastSpeechDone the close-range one.
     */
    class InstructionSpeechState {
        var firstSpeechDone = false
        var lastSpeechDone = false
    }

    val isAvailable: Boolean
        get() = AppFeature.NAVIGATION_SPEECHER.isAvailable(context)

    /**
     * Voice guidance needs both the NAVIGATION_SPEECHER feature and the user preference read from
     * shared preferences.
     */
    override fun isEnabled(): Boolean =
        isAvailable && prefs.getBoolean(context.getString(R.string.prefs_navigation_voice_guide_value))

    /**
     * While muted, progress updates return before reading or storing state, so an instruction
     * passed meanwhile stays unmarked and is still announced after unmuting if it is current.
     */
    override fun setMute(isMuted: Boolean) {
        this.isMuted = isMuted
        if (isMuted) {
            speecher.stop()
        }
    }

    fun reset() {
        instructionSpeechStates = LongSparseArray()
        isFirstInstructionDone = false
    }

    /**
     * Clears state first so the first progress update speaks the lead-in, then announces the whole
     * itinerary's duration and total distance.
     */
    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) {
        reset()
        speecher.say(
            context.getString(
                R.string.navigation_instruction_itinerary_launchOverview,
                Durations.formatForVoice(context, itinerary.duration.toLong()),
                Distances.formatForVoice(itinerary.distances.total.toDouble())
            )
        )
    }

    override fun onNavigationOffTrack() {

    }

    override fun onNavigationPaused() {

    }

    override fun onNavigationResumed() {

    }

    override fun onNavigationStopped() {
        speecher.stop()
    }

    override fun onNavigationStartRecalculating() {

    }

    override fun onNavigationRecalculationFail() {

    }

    /**
     * After a reroute the lead-in is suppressed unless the new itinerary starts with a U_TURN,
     * which the next progress update then announces followed by "then".
     */
    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) {
        reset()
        if (itinerary.instructions.isNotEmpty()) {
            val firstInstruction = itinerary.instructions[0]
            if (firstInstruction.type != ItineraryInstructionType.U_TURN) {
                isFirstInstructionDone = true
            }
        }
    }

    override fun onNavigationProgressChanged(progress: NavigationProgress) {
        if (isMuted) {
            return
        }

        // With no current instruction nothing is spoken and no state is stored.
        val currentInstruction = progress.currentInstruction ?: return
        var instructionSpeechState = instructionSpeechStates[currentInstruction.index.toLong()]
        if (instructionSpeechState == null) {
            instructionSpeechState = InstructionSpeechState()
        }

        val currentSectionMode = progress.currentSection.transportMode
        // A BIKE section with null bikeDetails throws here, and the same holds for a BIKE next
        // section below.
        val isCurrentSectionSharedBike = currentSectionMode == TransportMode.BIKE &&
                progress.currentSection.bikeDetails!!.bikeType == ItineraryBikeType.SHARED

        val nextInstructionSection = progress.nextSection
        val isNextSectionSharedBike = nextInstructionSection != null &&
                nextInstructionSection.transportMode == TransportMode.BIKE &&
                nextInstructionSection.bikeDetails!!.bikeType == ItineraryBikeType.SHARED

        if (!isFirstInstructionDone) {
            isFirstInstructionDone = true

            // check if the first instruction is a U_TURN, in this case we don't say the previous one
            if (progress.currentSection.instructions[0].type == ItineraryInstructionType.U_TURN) {
                speecher.say(
                    progress.currentSection.instructions[0].toReadableString(context) +
                            ", " + context.getString(R.string.navigation_instruction_itinerary_then)
                )
            } else {
                // Joins the previous instruction's cardinal-direction text with "then" unless this
                // is the last instruction; with no previous instruction the text begins with the
                // comma.
                var oneTimeFeedback = ""

                val previousInstruction = progress.previousInstruction
                if (previousInstruction != null) {
                    oneTimeFeedback += previousInstruction.toReadableCardinalDirectionString(context)
                }

                if (!progress.isLastItineraryInstruction) {
                    oneTimeFeedback += ", " + context.getString(R.string.navigation_instruction_itinerary_then)
                }

                speecher.say(oneTimeFeedback)
            }
        }

        // The close-range announcement fires when the live distance drops below a speed-dependent
        // threshold; if the first update already lands inside it, the early announcement is
        // skipped because both flags get set.
        if (!instructionSpeechState.lastSpeechDone &&
            progress.distanceToNextInstruction <
            NavigationFeedbackManagerUtils.INSTANCE.getMetersBeforeLastDirectionFeedback(progress.speed)
        ) {
            // Chains close maneuvers: if the current instruction's own gap to the next is 25
            // (under 30) and the next is a turn rather than GO_STRAIGHT, it says "<current>, then
            // <next>"; at 30 or more only the current one is spoken.
            if (progress.nextInstruction != null
                && currentInstruction.distanceToNextInstruction < 30
                && progress.nextInstruction!!.type != ItineraryInstructionType.GO_STRAIGHT
            ) {
                val feedbackMessage =
                    currentInstruction.toReadableString(context) + ", " + context.getString(
                        R.string.navigation_instruction_itinerary_then
                    ) + " " + progress.nextInstruction!!.toReadableString(context)
                speecher.say(feedbackMessage)
            } else if (currentInstruction.type != ItineraryInstructionType.REACHED_YOUR_DESTINATION) {
                speecher.say(currentInstruction.toReadableString(context))
            }

            // Setting both flags keeps the early announcement from ever following the close-range
            // one.
            instructionSpeechState.lastSpeechDone = true
            instructionSpeechState.firstSpeechDone = true
        } else if (!instructionSpeechState.firstSpeechDone) {
            // First announcement of the upcoming instruction, so the user can prepare for it
            // before the last direction feedback.
            val feedbackMessage: String
            // The last instruction gets an arrival-distance phrase instead of "in <distance>,
            // <instruction>".
            if (progress.isLastItineraryInstruction) {
                feedbackMessage = context.getString(R.string.navigation_instruction_arrival_distance) + " " +
                        Distances.formatForVoice(progress.distanceToNextInstruction)
            } else {
                feedbackMessage = context.getString(R.string.settings_instruction_in) + " " +
                        Distances.formatForVoice(progress.distanceToNextInstruction) + ", " +
                        currentInstruction.toReadableString(context)
            }
            speecher.say(feedbackMessage)
            instructionSpeechState.firstSpeechDone = true
        }

        // Written back on every update so the flags persist for this index.
        instructionSpeechStates.put(currentInstruction.index.toLong(), instructionSpeechState)
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {

    }

    override fun onNavigationReachedEndOfIntermediateSection(
        currentSection: ItinerarySection,
        nextSection: ItinerarySection
    ) {
        // The shared bike checks are evaluated but their results are not used; bikeDetails
        // must be set on bike sections.
        TransportMode.BIKE == currentSection.transportMode &&
                (ItineraryBikeType.SHARED == currentSection.bikeDetails!!.bikeType)
        TransportMode.BIKE == nextSection.transportMode && (ItineraryBikeType.SHARED == nextSection.bikeDetails!!.bikeType)
        currentSection.distances.total
    }

    override fun onNavigationReachedEndOfIntermediateItinerary(
        currentItinerary: Itinerary,
        nextItinerary: Itinerary
    ) {
        speecher.say(context.getString(R.string.gv_navigation_reached_destination_next_itinerary))
    }

    override fun onNavigationReachedArrival(
        currentItinerary: Itinerary,
        currentSection: ItinerarySection
    ) {
        // Arrival is only announced when the final section's total distance exceeds 20, so a
        // section of 15 ends silently.
        if (currentSection.distances.total > 20) {
            speecher.say(context.getString(R.string.gv_navigation_reached_destination))
        }
    }

    /**
     * Same effect as reset: the new section's instructions are announced afresh and the next
     * progress update speaks the lead-in again.
     */
    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
        instructionSpeechStates = LongSparseArray()
        isFirstInstructionDone = false
    }

    /**
     * Clears state the same way so the next itinerary starts with a lead-in and fresh
     * announcements.
     */
    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        instructionSpeechStates = LongSparseArray()
        isFirstInstructionDone = false
    }

}
