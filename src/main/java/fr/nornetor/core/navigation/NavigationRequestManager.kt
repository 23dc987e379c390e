/*
 * Keeps the navigation session state: the active NavigationRequest, the itinerary being followed,
 * and the FeedbackableItinerary that matches it. start stores the request and launches the guide
 * service in the foreground. The recalculation type is decided from the current entry and the
 * entry after it.
 */
package fr.nornetor.core.navigation

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import fr.nornetor.core.itinerary.CurrentFeedbackableItineraries
import fr.nornetor.core.itinerary.FeedbackableItinerary
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.navigation.RecalculationType.*
import fr.nornetor.services.NavigationGuideService_

class NavigationRequestManager(private val context: Context) {

    var currentNavigationRequest = null as NavigationRequest?
    var currentItinerary: Itinerary? = null
        set(value) {
            field = value
            if (currentNavigationRequest != null) {
                currentFeedbackableItinerary = value?.let { currentNavigationRequest?.getFeedbackableItinerary(it) }
            } else {
                currentFeedbackableItinerary = null
            }
        }
    var currentFeedbackableItinerary = null as FeedbackableItinerary?

    fun start(currentNavigationRequest: NavigationRequest?) {
        this.currentNavigationRequest = currentNavigationRequest
        // start service
        val intent = NavigationGuideService_.intent(context).get()
        ContextCompat.startForegroundService(context, intent)
    }

    val currentFeedbackableItineraries: CurrentFeedbackableItineraries
        get() {
            val feedbackableItinerary = currentFeedbackableItinerary
            // With no request, an empty list is reported instead of null.
            var feedbackableItineraries = currentNavigationRequest?.feedbackableItineraries
            if (feedbackableItineraries == null) {
                feedbackableItineraries = ArrayList()
            }
            return CurrentFeedbackableItineraries(feedbackableItinerary, feedbackableItineraries)
        }

    fun clear() {
        currentNavigationRequest = null
        currentItinerary = null
        currentFeedbackableItinerary = null
    }

    /**
     * Decision order: no current entry, or a trip step, disables recalculation. A ride or a
     * generated loop recalculates by geometry and inserts the new route before the current one.
     * Otherwise the result is geometry replacement if the next entry is a ride, and waypoint
     * replacement if it is not.
     */
    fun getRecalculationType(): RecalculationType {
        val currentFeedbackableItinerary = currentFeedbackableItinerary
                ?: return Disabled.withBehavior(RecalculationBehavior.None)
        return if (currentFeedbackableItinerary.isTrip()) {
            Disabled.withBehavior(RecalculationBehavior.None)
        } else if (currentFeedbackableItinerary.isRide() || currentFeedbackableItinerary.isGeneratedLoop) {
            Geometry.withBehavior(RecalculationBehavior.InsertBeforeCurrentItinerary)
        } else {
            val nextFeedbackableItinerary = currentNavigationRequest?.getNextFeedbackableItinerary(currentFeedbackableItinerary)
            if (nextFeedbackableItinerary != null && nextFeedbackableItinerary.isRide()) {
                Geometry.withBehavior(RecalculationBehavior.ReplaceCurrentItinerary)
            } else {
                Waypoints.withBehavior(RecalculationBehavior.ReplaceCurrentItinerary)
            }
        }
    }
}
