/*
 * Turns navigation events into Android notifications: each progress update builds or refreshes a
 * notification for the current instruction and shows it through LiveTrackerService. Section and
 * itinerary transitions, recalculation, pause and stop show or cancel dedicated notifications
 * through Notifications. Per-instruction state lives in a map keyed by instruction index, and
 * boolean flags keep each continue prompt from being shown twice. Starting navigation or a
 * successful recalculation calls reset, which clears that map and the section flag.
 */
package fr.nornetor.core.navigation.feedbackmanagers

import android.content.Context

import androidx.core.app.NotificationCompat

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.navigation.NavigationProgress
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.Notifications
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.services.LiveTrackerService
import fr.telronex.nornetor.data.navigation.feedbackmanagers.NavigationFeedBackManager
import fr.telronex.nornetor.data.settings.UserSettingsRepository
import fr.telronex.nornetor.data.userTraceRecording.UserTraceRecordingState
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService

class NotificationNavigationFeedBackManager(
    userSettingsRepository: UserSettingsRepository,
    private val context: Context,
    private val prefs: SharedPreferencesRepository,
    private val userTraceRecordingService: UserTraceRecordingService
) : NavigationFeedBackManager {

    /**
     * Holds the built notification builder so later updates for the same instruction reuse it, and
     * records whether the audible first notification was already sent.
     */
    class InstructionNotificationState {
        var firstNotificationDone: Boolean = false
        var builder: NotificationCompat.Builder? = null
    }

    /**
     * A null entry, written while muted, is treated like a missing entry by instruction(), which
     * then creates a fresh state.
     */
    private var notifiedInstructions = hashMapOf<Long, InstructionNotificationState?>()
    private var isMuted = false
    /**
     * Each flag is set after its continue prompt is displayed and checked before showing it again.
     */
    private var continueUsingNextSectionDisplayed = false
    private var continueUsingNextItineraryDisplayed = false

    /**
     * The first update for an index plays sound and later ones reuse the stored builder silently.
     * For example, three updates for instruction 3 produce one sound and two silent refreshes of
     * the same notification.
     */
    fun instruction(state: NavigationProgress) {
        val instructionState = notifiedInstructions[state.currentInstruction.index.toLong()] ?: InstructionNotificationState()
        val builder = Notifications.NavigationInstructionBuilder(context, state)
        instructionState.builder?.let { builder.reuseBuilder(instructionState.builder!!) }

        if (!instructionState.firstNotificationDone) {
            builder.enableSound()
            instructionState.firstNotificationDone = true
        }

        instructionState.builder = builder.build()
        instructionState.builder?.let {
            LiveTrackerService.displayNavigationNotification(it)
        }

        // The state is written back after the first update too, so the next call for this index
        // finds firstNotificationDone set.
        notifiedInstructions[state.currentInstruction.index.toLong()] = instructionState
    }

    fun pause() {
        // A notification is shown only when the recording service is in the Paused state, and the
        // pause builder reflects whether the pause was automatic.
        val state = userTraceRecordingService.state.value
        if (state is UserTraceRecordingState.Paused) {
            val builder = Notifications.NavigationInstructionBuilder(context, null).buildPause(state.isAutomatic)
            LiveTrackerService.displayNavigationNotification(builder)
        }
    }

    fun reset() {
        notifiedInstructions = hashMapOf()
        continueUsingNextSectionDisplayed = false
    }

    override fun onNavigationPaused() = pause()

    override fun onNavigationResumed() {}

    override fun onNavigationOffTrack() {}

    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) = reset()

    override fun onNavigationProgressChanged(navigationProgress: NavigationProgress) {
        if (!isMuted) {
            try {
                // Exceptions from building or showing the notification go to ExceptionsHandler, so
                // a notification failure does not escape this progress callback.
                instruction(navigationProgress)
            } catch (e: Exception) {
                ExceptionsHandler.handle(e)
            }
        } else {
            // While muted, the direction notification is cancelled and this index's state is
            // discarded.
            notifiedInstructions[navigationProgress.currentInstruction.index.toLong()] = null
            Notifications.cancelDirection(context)
        }
    }

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
        // Clearing the map gives the new section's instructions fresh state, so their first
        // notifications sound again.
        notifiedInstructions = hashMapOf()
        continueUsingNextSectionDisplayed = false
        Notifications.cancelContinueNavigationUsingNextSection(context)
    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        notifiedInstructions = hashMapOf()
        Notifications.cancelContinueNavigationUsingNextItinerary(context)
    }

    override fun onNavigationReachedEndOfIntermediateSection(currentSection: ItinerarySection, nextSection: ItinerarySection) {
        // The prompt appears once, until reset or onNavigationContinueOnNextSection clears the
        // flag.
        if (!continueUsingNextSectionDisplayed) {
            Notifications.displayContinueNavigationUsingNextSection(context, prefs, currentSection, nextSection)
            continueUsingNextSectionDisplayed = true
        }
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {}

    override fun onNavigationReachedEndOfIntermediateItinerary(currentItinerary: Itinerary, nextItinerary: Itinerary) {
        if (!continueUsingNextItineraryDisplayed) {
            Notifications.displayContinueNavigationUsingNextItinerary(context, prefs, currentItinerary, nextItinerary)
            continueUsingNextItineraryDisplayed = true
        }
    }

    override fun onNavigationReachedArrival(currentItinerary: Itinerary, currentSection: ItinerarySection) {}

    override fun onNavigationStartRecalculating() {
        Notifications.displayRecalculating(context)
    }

    override fun onNavigationRecalculationFail() {
        Notifications.cancelReCalculating(context)
    }

    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) {
        // After a new itinerary is computed, the old per-instruction states are dropped before the
        // recalculating notification is cancelled.
        reset()
        Notifications.cancelReCalculating(context)
    }

    override fun onNavigationStopped() {
        // Stopping removes the direction notification and both continue prompts, and leaves the
        // instruction map until the next onNavigationStarted.
        Notifications.cancelDirection(context)
        Notifications.cancelContinueNavigationUsingNextSection(context)
        Notifications.cancelContinueNavigationUsingNextItinerary(context)
    }

}
