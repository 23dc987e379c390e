/*
 * Turns navigation events into system notifications. Each progress update rebuilds the
 * turn-instruction notification, and section or itinerary transitions show or cancel "continue"
 * notifications. Per-instruction state lives in a sparse array keyed by the instruction index, so
 * later updates for the same instruction reuse its previous builder and only the first one for
 * that index plays a sound. Clearing that array on start, on recalculation success or when moving
 * to the next section or itinerary makes every later instruction count as new again. Mute changes
 * only what progress updates do: they cancel the direction notification instead of showing it.
 */
package fr.nornetor.core.navigation

import android.content.Context
import androidx.collection.LongSparseArray
import androidx.core.app.NotificationCompat
import fr.nornetor.R
import fr.nornetor.core.common.AppFeature
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.Notifications
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.services.NavigationGuideService

internal class InMemoryNavigationNotificationFeedBackManager(
    private val context: Context,
    private val prefs: SharedPreferencesRepository
) : NavigationNotificationFeedBackManager {

    /**
     * Per-instruction record of whether the sounding first notification was already shown, and of
     * the last built builder, which later updates of the same instruction pass to reuseBuilder.
     */
    class InstructionNotificationState {
        var firstNotificationDone: Boolean = false
        var builder: NotificationCompat.Builder? = null
    }

    /**
     * Keyed by instruction index as a Long. A null value, stored while muted, reads back the same
     * as a missing key, so the next unmuted update for that index sounds again.
     */
    private var notifiedInstructions = LongSparseArray<InstructionNotificationState?>()
    /**
     * Set once the next-section notification is shown, so repeated end-of-section callbacks show
     * it only once until reset() or onNavigationContinueOnNextSection clears it.
     */
    var continueUsingNextSectionDisplayed = false
    /**
     * Same guard for the next-itinerary notification; reset() leaves it untouched.
     */
    var continueUsingNextItineraryDisplayed = false
    private var isMuted = false

    fun instruction(state: NavigationProgress) {
        // Example with two updates for instruction 4: the first finds nothing, creates a state and
        // plays sound; the second finds that state, reuses its builder and stays silent.
        var instructionNotificationState = notifiedInstructions.get(state.currentInstruction.index.toLong())
        if (instructionNotificationState == null) {
            instructionNotificationState = InstructionNotificationState()
        }

        val notificationBuilder =
            Notifications.NavigationInstructionBuilder(context, state)

        if (instructionNotificationState.builder != null) notificationBuilder.reuseBuilder(
            instructionNotificationState.builder!!
        )

        if (!instructionNotificationState.firstNotificationDone) {
            notificationBuilder.enableSound()
            instructionNotificationState.firstNotificationDone = true
        }

        // The builder is stored so the next update of this index can reuse it; the put below also
        // stores a freshly created state, which get alone never does.
        instructionNotificationState.builder = notificationBuilder.build()
        NavigationGuideService.displayNotification(instructionNotificationState.builder)
        notifiedInstructions.put(state.currentInstruction.index.toLong(), instructionNotificationState)
    }

    /**
     * Builds with no progress state and uses buildPause, so no current instruction is involved.
     */
    fun pause() {
        NavigationGuideService.displayNotification(
            Notifications.NavigationInstructionBuilder(
                context,
                null
            ).buildPause()
        )
    }

    val isAvailable: Boolean
        get() = AppFeature.NAVIGATION_NOTIFICATIONS.isAvailable(context)


    override fun isEnabled(): Boolean {
        // Both the feature and the user preference must be on.
        return isAvailable && prefs.getBoolean(context.getString(R.string.prefs_navigation_notifications_value))
    }

    override fun setMute(isMuted: Boolean) {
        this.isMuted = isMuted
    }

    fun reset() {
        notifiedInstructions = LongSparseArray()
        continueUsingNextSectionDisplayed = false
    }

    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) {
        reset()
    }

    override fun onNavigationReachedEndOfIntermediateSection(
        currentSection: ItinerarySection,
        nextSection: ItinerarySection
    ) {
        if (!continueUsingNextSectionDisplayed) {
            Notifications.displayContinueNavigationUsingNextSection(
                context, prefs,
                currentSection, nextSection
            )
            continueUsingNextSectionDisplayed = true
        }
    }

    override fun onNavigationReachedEndOfIntermediateItinerary(
        currentItinerary: Itinerary,
        nextItinerary: Itinerary
    ) {
        if (!continueUsingNextItineraryDisplayed) {
            Notifications.displayContinueNavigationUsingNextItinerary(
                context,
                prefs, currentItinerary, nextItinerary
            )
            continueUsingNextItineraryDisplayed = true
        }
    }

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
        notifiedInstructions = LongSparseArray()
        continueUsingNextSectionDisplayed = false
        Notifications.cancelContinueNavigationUsingNextSection(context)
    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        notifiedInstructions = LongSparseArray()
        Notifications.cancelContinueNavigationUsingNextItinerary(context)
    }

    override fun onNavigationPaused() {
        pause()
    }

    override fun onNavigationResumed() {
        // Nothing to do
    }

    /**
     * Exceptions from building or displaying go to ExceptionsHandler, so they don't reach the
     * caller of this callback.
     */
    override fun onNavigationProgressChanged(navigationProgress: NavigationProgress) {
        if (!isMuted) {
            try {
                instruction(navigationProgress)
            } catch (e: Exception) {
                ExceptionsHandler.handle(e)
            }
        } else {
            // While muted, the index's state is replaced by null and the direction notification is
            // cancelled, so after unmuting that instruction is shown again with sound.
            notifiedInstructions.put(navigationProgress.currentInstruction.index.toLong(), null)
            Notifications.cancelDirection(context)
        }
    }

    override fun onNavigationOffTrack() {
        // Nothing to do
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {
        // Nothing to do
    }

    override fun onNavigationReachedArrival(currentItinerary: Itinerary, currentSection: ItinerarySection) {
        // Nothing to do
    }

    /**
     * Cancels the direction notification and both continue notifications; the instruction states
     * are kept until the next start or reset().
     */
    override fun onNavigationStopped() {
        Notifications.cancelDirection(context)
        Notifications.cancelContinueNavigationUsingNextSection(context)
        Notifications.cancelContinueNavigationUsingNextItinerary(context)
    }

    override fun onNavigationStartRecalculating() {
        Notifications.displayRecalculating(context)
    }

    /**
     * Clears the instruction states so the new itinerary's instructions are notified from scratch.
     * The recalculating notification is removed on both success and failure.
     */
    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) {
        reset()
        Notifications.cancelReCalculating(context)
    }

    override fun onNavigationRecalculationFail() {
        Notifications.cancelReCalculating(context)
    }
}
