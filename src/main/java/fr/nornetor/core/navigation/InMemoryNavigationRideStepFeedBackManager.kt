/*
 * Announces ride steps as the snapped location comes within 75 meters of them, one step at a time.
 * configure loads a ride's steps, sorted with the order comparator. Each progress update first
 * dismisses the current step once the location has moved beyond that radius. If no step is then
 * current, it takes the first remaining step whose location lies inside bounds of that radius. An
 * announced step is removed from the list, shown as a notification and spoken when the matching
 * preferences are on, then passed to the listeners. Dismissing cancels the notification and tells
 * the listeners.
 */
package fr.nornetor.core.navigation

import android.content.Context
import fr.nornetor.R
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.itinerary.FeedbackableItinerary
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.rides.RideStep
import fr.nornetor.core.rides.comparators.RideStepSortByOrderComparator
import fr.nornetor.core.speeches.Speecher
import fr.nornetor.core.utils.Notifications
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import java.util.Collections

class InMemoryNavigationRideStepFeedBackManager(context: Context, private var prefs: SharedPreferencesRepository, private var speecher: Speecher) : NavigationRideStepFeedBackManager,
        InMemoryBaseNavigationFeedbackManager(context) {

    private var steps: MutableList<RideStep> = mutableListOf()
    private var listeners: MutableList<RideStepFeedbackListener> = mutableListOf()

    /**
     * Step currently shown, or null. While it is set, no other step is picked.
     */
    private var currentRideStepFeedback: RideStep? = null

    override fun configure(feedbackableItinerary: FeedbackableItinerary) {
        // Starts from an empty list, so a non-ride itinerary or a ride without steps leaves
        // nothing to announce.
        steps = mutableListOf()
        if (feedbackableItinerary.isRide()) {
            feedbackableItinerary.ride?.steps?.run {
                steps.addAll(this)
            }
        }
        // The sort decides which step wins when several are in range, because the progress update
        // takes the first match in this order.
        Collections.sort(steps, RideStepSortByOrderComparator())
    }

    override fun onNavigationProgressChanged(navigationProgress: NavigationProgress) {
        currentRideStepFeedback?.geoPoint?.run {
            if (this.distanceTo(navigationProgress.snappedLocation) > RIDE_STEP_FEEDBACK_MAX_DISTANCE)
                dismissCurrentRideStepFeedback()
        }

        if (this.currentRideStepFeedback == null && this.steps.isNotEmpty()) {
            val userBounds = Bounds(navigationProgress.snappedLocation, RIDE_STEP_FEEDBACK_MAX_DISTANCE)
            // Steps with no geoPoint are never picked, so they stay in the list and keep isEnabled
            // true.
            this.steps.filter { it.geoPoint != null && userBounds.contains(it.geoPoint!!) }.firstOrNull()?.run {
                feedbackForReachableRideStep(this)
            }
        }
    }

    override fun isEnabled(): Boolean = steps.isNotEmpty()

    fun dismissCurrentRideStepFeedback() {
        currentRideStepFeedback?.run {
            feedbackForUnreachableRideStep(this)
        }
    }

    fun feedbackForReachableRideStep(currentRideStepFeedback: RideStep) {
        this.currentRideStepFeedback = currentRideStepFeedback
        // Removing the step here keeps it from being announced again after it is dismissed.
        steps.remove(currentRideStepFeedback)

        if (prefs.getBoolean(context.getString(R.string.prefs_navigation_notifications_value))) {
            Notifications.displayRideStep(context, currentRideStepFeedback)
        }

        if (prefs.getBoolean(context.getString(R.string.prefs_navigation_voice_guide_value))) {
            // The spoken text is the title string, then the order, then the step title. For order
            // 3 this gives "<title> 3 : <step title>".
            speecher.say(context.getString(R.string.navigation_instruction_ride_stepNearby_title)
                    + " " + currentRideStepFeedback.order + " : " + currentRideStepFeedback.title)
        }

        for (listener in listeners) {
            listener.rideStepBecameReachable(currentRideStepFeedback)
        }
    }

    fun feedbackForUnreachableRideStep(step: RideStep) {
        currentRideStepFeedback = null
        Notifications.cancelRideStep(context)
        for (listener in listeners) {
            listener.rideStepBecameUnreachable(step)
        }
    }

    /**
     * Unlike dismissing, this neither cancels the notification nor tells listeners.
     * onNavigationStopped cancels the notification first.
     */
    fun reset() {
        steps = mutableListOf()
        currentRideStepFeedback = null
    }

    override fun onNavigationStopped() {
        Notifications.cancelRideStep(context)
        reset()
    }

    /**
     * Only the notification is cleared. The steps come from configure.
     */
    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) {
        Notifications.cancelRideStep(context)
    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        Notifications.cancelRideStep(context)
    }

    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) {
    }

    /**
     * Told when a ride step comes within reach and when it leaves it.
     */
    interface RideStepFeedbackListener {
        fun rideStepBecameReachable(step: RideStep)
        fun rideStepBecameUnreachable(step: RideStep)
    }

    companion object {
        // Radius in meters within which a ride step is considered reachable
        private const val RIDE_STEP_FEEDBACK_MAX_DISTANCE = 75
    }
}
