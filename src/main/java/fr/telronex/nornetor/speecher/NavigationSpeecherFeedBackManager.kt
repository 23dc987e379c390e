/*
 * Turns navigation events into spoken feedback, building each phrase with the instructions
 * translator and passing it to the speecher. Progress updates keep a state object per instruction
 * index that records whether the distance announcement and the close-range announcement were
 * spoken, so each is said at most once until the state is cleared. Starting, recalculating and
 * moving to a new section or itinerary clear that state. Every call to say() runs only after a
 * mute check, while stop is called unconditionally.
 */
package fr.telronex.nornetor.speecher

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryBikeType
import fr.nornetor.core.itinerary.ItineraryInstructionType
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.itinerary.TransportMode
import fr.nornetor.core.navigation.NavigationProgress
import fr.telronex.nornetor.data.navigation.feedbackmanagers.NavigationFeedBackManager
import fr.telronex.nornetor.units.Distances
import fr.telronex.nornetor.units.Durations

class NavigationSpeecherFeedBackManager(
    val speecher: CommonSpeecher,
    val navigationInstructionsTranslator : NavigationInstructionsTranslator
) : NavigationFeedBackManager {

    /**
     * Setting lastSpeechDone always sets firstSpeechDone as well, so a distance announcement never
     * follows a close-range one for the same index.
     */
    class InstructionSpeechState {
        var firstSpeechDone:Boolean = false
        var lastSpeechDone:Boolean = false
    }
    var instructionSpeechStates:MutableMap<Long,InstructionSpeechState> = mutableMapOf()
    /**
     * While false, the next progress update speaks an opening phrase before the per-instruction
     * handling.
     */
    var isFirstInstructionDone:Boolean = false

    init {
        instructionSpeechStates = mutableMapOf()
        isFirstInstructionDone = false
    }

    fun isMuted():Boolean {
        return speecher.isMuted()
    }

    fun reset() {
        instructionSpeechStates = mutableMapOf()
        isFirstInstructionDone = false
    }

    /**
     * State is cleared before the overview is spoken, so no instruction of the new route counts as
     * already announced.
     */
    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) {
        reset()
        if (!isMuted()) {
            speecher.say(
                navigationInstructionsTranslator.instructionItineraryLaunchOverview(
                    Durations.formatForVoice(navigationInstructionsTranslator,itinerary.duration),
                    Distances.formatForVoice(itinerary.distances.total,navigationInstructionsTranslator)
                )
            )
        }
    }

    /**
     * Speech stops even when muted, and the instruction state is kept until a later start,
     * recalculation or continuation clears it.
     */
    override fun onNavigationStopped() {
        speecher.stop()
    }

    override fun onNavigationPaused() {}

    override fun onNavigationResumed() {}

    /**
     * After a reroute the opening phrase is suppressed unless the new route starts with a U-turn.
     * With an empty instruction list the flag also stays false.
     */
    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) {
        reset()
        if (itinerary.instructions.count()>0 && itinerary.instructions[0].type != ItineraryInstructionType.U_TURN) {
            isFirstInstructionDone = true
        }
    }

    override fun onNavigationRecalculationFail() {}
    override fun onNavigationStartRecalculating() {}

    override fun onNavigationReachedEndOfIntermediateSection(
        currentSection: ItinerarySection,
        nextSection: ItinerarySection
    ) {
        if (!isMuted()
            && (
                (currentSection.transportMode == TransportMode.BIKE && currentSection.bikeDetails?.bikeType == ItineraryBikeType.SHARED) ||
                (nextSection.transportMode == TransportMode.BIKE && nextSection.bikeDetails?.bikeType == ItineraryBikeType.SHARED)
               )
            && currentSection.distances.total > 100
        )
        {
        }
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {}

    override fun onNavigationReachedEndOfIntermediateItinerary(
        currentItinerary: Itinerary,
        nextItinerary: Itinerary
    ) {
        if (!isMuted()) speecher.say(navigationInstructionsTranslator.reachedDestinationNextItinerary())

    }

    override fun onNavigationReachedArrival(currentItinerary: Itinerary, currentSection: ItinerarySection) {
        // Arrival is announced only when the section is longer than 20, so a 15-long final section
        // stays silent.
        if (!isMuted() && currentSection.distances.total>20) speecher.say(navigationInstructionsTranslator.reachedDestination())

    }


    /**
     * This clears the same state as reset(), so instruction indices in the new section do not
     * match flags left over from the old one.
     */
    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
        instructionSpeechStates = mutableMapOf()
        isFirstInstructionDone = false
    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        instructionSpeechStates = mutableMapOf()
        isFirstInstructionDone = false
    }

    override fun onNavigationProgressChanged(progress: NavigationProgress) {
        if (!isMuted()) {

            // A missing entry yields a fresh state. It is stored back at the end, so the flags set
            // below persist for this index.
            var instructionSpeechState = instructionSpeechStates[progress.currentInstruction.index.toLong()] ?:
                InstructionSpeechState()

            val isBike = (progress.currentSection.transportMode == TransportMode.BIKE
                    && progress.currentSection.bikeDetails?.bikeType == ItineraryBikeType.SHARED)

            val isNextBike =
                progress.nextSection != null &&
                        progress.nextSection?.transportMode == TransportMode.BIKE &&
                        progress.nextSection?.bikeDetails?.bikeType == ItineraryBikeType.SHARED


            //First
            if (!isFirstInstructionDone) {
                isFirstInstructionDone = true //prevent saying it twice
                //filter first uTurn, in other case, it's a real instruction, so won't disturb
                if (progress.currentSection.instructions.get(0).type == ItineraryInstructionType.U_TURN) {
                    this.speecher.say(
                        navigationInstructionsTranslator.toReadableString(progress.currentSection.instructions.get(0))
                                + ", " + navigationInstructionsTranslator.instructionItineraryThen())
                } else {
                    // The phrase is the cardinal direction of the previous instruction, if there
                    // is one, followed by the "then" word unless this is the route's last
                    // instruction.
                    var direction = ""
                    if (progress.previousInstruction != null) {
                        direction = navigationInstructionsTranslator.toReadableCardinalDirectionString(progress.previousInstruction!!)
                    }
                    if (!progress.isLastItineraryInstruction) {
                        direction+=", ${navigationInstructionsTranslator.instructionItineraryThen()}"
                    }
                    this.speecher.say(direction)
                }
            }

            // This close-range branch fires once the remaining distance drops below a
            // speed-dependent threshold from the companion helper. Because it is tested first, an
            // update that is already inside the threshold on its first visit skips the distance
            // announcement entirely.
            if (!instructionSpeechState.lastSpeechDone
                    && progress.distanceToNextInstruction < NavigationFeedBackManager.Companion_2.getMetersBeforeLastDirectionFeedback(progress.speed))
            {

                //prepare next instruction
                val nextInstruction = progress.nextInstruction

                //say next instruction
                if (nextInstruction != null) {
                    //say it if really near
                    if (progress.currentInstruction.distanceToNextInstruction < 30
                        && nextInstruction.type != ItineraryInstructionType.GO_STRAIGHT
                    ) {
                        // When the current instruction is under 30 from the next one and the next
                        // is not go-straight, both are chained into one phrase. For example, at 25
                        // with a turn next, "<current>, then <next>" is spoken.
                        val unitaryInstructionString = ( navigationInstructionsTranslator.toReadableString(progress.currentInstruction)
                                +", "
                                +navigationInstructionsTranslator.instructionItineraryThen()
                                +" "
                                +navigationInstructionsTranslator.toReadableString(nextInstruction) )
                        this.speecher.say(unitaryInstructionString)
                    } else {

                        // The destination instruction is skipped here, and arrival is voiced by
                        // onNavigationReachedArrival instead.
                        if (progress.currentInstruction.type != ItineraryInstructionType.REACHED_YOUR_DESTINATION) {
                            this.speecher.say(navigationInstructionsTranslator.toReadableString(progress.currentInstruction))
                        }
                    }

                }
                // Both flags are set even when nextInstruction is null and nothing was spoken, so
                // neither branch retries for this index.
                instructionSpeechState.lastSpeechDone = true
                instructionSpeechState.firstSpeechDone = true;
            } else if (!instructionSpeechState.firstSpeechDone) {
                // This far-range branch runs at most once per index. The last instruction gets the
                // arrival-distance phrase plus the formatted distance, and any other instruction
                // gets "in <distance>, <instruction>".
                if (progress.isLastItineraryInstruction) {
                    this.speecher.say(navigationInstructionsTranslator.instructionArrivalDistance()
                            +" "
                            +Distances.formatForVoice(progress.distanceToNextInstruction, navigationInstructionsTranslator))
                }else {
                    this.speecher.say(navigationInstructionsTranslator.instructionIn()
                            +" "
                            +Distances.formatForVoice(progress.distanceToNextInstruction, navigationInstructionsTranslator)
                            +", "
                            +navigationInstructionsTranslator.toReadableString(progress.currentInstruction) )
                }
                instructionSpeechState.firstSpeechDone = true
            }
            // The write-back matters for a newly created state. For an existing entry it reassigns
            // the same object.
            instructionSpeechStates[progress.currentInstruction.index.toLong()] = instructionSpeechState
        }
    }

    override fun onNavigationOffTrack() {}
}
