/*
 * Feeds back a trip's user point-of-interest annotations while navigating. configure() loads the
 * trip step's annotations into a pending queue, and each progress update checks the snapped
 * location against them. At most one annotation is current at a time. When one comes within range
 * it leaves the queue, is completed from the local poi store, announced by notification and speech
 * according to preferences, and reported to listeners. It is dismissed once the rider is more than
 * the stable distance away, and only then is the queue searched again. Stopping or moving to the
 * next itinerary empties everything, so configure() must run again before more feedback.
 */
package fr.nornetor.core.navigation

import android.content.Context
import fr.nornetor.R
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.itinerary.FeedbackableItinerary
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource
import fr.nornetor.core.speeches.Speecher
import fr.nornetor.core.usertrips.UserPoiAnnotation
import fr.nornetor.core.usertrips.UserTripStep
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource
import fr.nornetor.core.utils.Notifications
import fr.nornetor.core.utils.Strings
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

internal class InMemoryNavigationPoiAnnotationFeedBackManager(
    context: Context,
    private val prefs: SharedPreferencesRepository,
    private val speecher: Speecher,
    private val localUserTripDataSource: LocalUserTripDataSource,
    private val localPoiDataSource: LocalPoiDataSource
) : InMemoryBaseNavigationFeedbackManager(context), NavigationPoiAnnotationFeedBackManager {

    /**
     * Pending annotations not yet reached. Each one is removed when reached, so it is fed back at
     * most once per configure().
     */
    private var poiAnnotations: MutableList<UserPoiAnnotation> = ArrayList()
    private var listeners: MutableList<Listener> = ArrayList()
    private var currentPoiAnnotationFeedback: UserPoiAnnotation? = null

    override fun configure(feedbackableItinerary: FeedbackableItinerary) {
        // Itineraries that are not trips end up with no annotations, so isEnabled() is false once
        // no annotation is being fed back.
        poiAnnotations = ArrayList()
        if (feedbackableItinerary.isTrip()) {
            val userTripStep: UserTripStep? = feedbackableItinerary.userTripStep
            // A null step, a null annotation list or a null result from the data source all yield
            // an empty queue.
            val itineraryPoiAnnotations =
                userTripStep?.itineraryPoiAnnotations?.let {
                    localUserTripDataSource.getPoiAnnotations(
                        it
                    )
                }

            // A copy of the fetched list is used as the queue of pending annotations; reached ones
            // are removed from it.
            poiAnnotations = itineraryPoiAnnotations?.toMutableList() ?: ArrayList()
        }
    }

    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) {
        Notifications.cancelUserPoiAnnotation(context)
    }


    override fun onNavigationProgressChanged(navigationProgress: NavigationProgress) {
        if (currentPoiAnnotationFeedback != null) {
            // Dismiss the current poi annotation once it is out of range
            val geoPoint = currentPoiAnnotationFeedback!!.geoPoint
            // Example: a current annotation 80 m from the snapped location gives 80 > 75 and is
            // dismissed; at 75 m or closer it stays. An annotation without a geoPoint is never
            // dismissed here.
            if (geoPoint != null && geoPoint.distanceTo(navigationProgress.snappedLocation) > stable)
                dismissCurrentPoiAnnotation()
        }
        // If there is no poi near check for new ones
        if (currentPoiAnnotationFeedback == null && poiAnnotations.isNotEmpty()) {
            // Get new poi annotations in range
            val bounds = Bounds(navigationProgress.snappedLocation, stable)
            // Only annotations with a geoPoint can match. If several lie inside the bounds, the
            // first in queue order wins, and the others wait until this one is dismissed.
            poiAnnotations.filter { it.geoPoint != null && bounds.contains(it.geoPoint!!) }.firstOrNull()?.let { feedbackForReachablePoiAnnotation(it)}
        }
    }

    /**
     * Marks the annotation current and removes it from the queue, so the progress check neither
     * picks it again nor looks for another until it is dismissed.
     */
    fun feedbackForReachablePoiAnnotation(poiAnnotation: UserPoiAnnotation) {
        currentPoiAnnotationFeedback = poiAnnotation
        poiAnnotations.remove(poiAnnotation)

        // Fetch poi info if required
        if (poiAnnotation.isPoi) {
            // Missing title, description or photos are filled from the stored poi, which changes
            // the annotation object itself; values already set are kept.
            localPoiDataSource[poiAnnotation.poiId]?.let { poi ->
                if (Strings.isNullOrEmpty(poiAnnotation.title))
                    poiAnnotation.title = poi.title
                if (Strings.isNullOrEmpty(poiAnnotation.description))
                    poiAnnotation.description = poi.description
                if (poiAnnotation.photos == null)
                    poiAnnotation.photos = poi.photos
            }
        }

        if (prefs.getBoolean(context.getString(R.string.prefs_navigation_notifications_value)))
            Notifications.displayUserPoiAnnotation(context, poiAnnotation)

        // The spoken text uses the title after the fill-in above, so a poi annotation without its
        // own title still announces the poi's title.
        if (prefs.getBoolean(context.getString(R.string.prefs_navigation_voice_guide_value))) {
            speecher.say(
                (context.getString(R.string.navigation_instruction_ride_stepNearby_title)
                        + " : " + poiAnnotation.title)
            )
        }

        for (listener in listeners) {
            listener.onPoiAnnotationReached(poiAnnotation)
        }
    }

    /**
     * Listeners hear onPoiAnnotationLeft only when an annotation was current; with none, the
     * current annotation simply stays null.
     */
    fun dismissCurrentPoiAnnotation() {
        currentPoiAnnotationFeedback?.let { feedbackForUnreachablePoiAnnotation(it) }
        currentPoiAnnotationFeedback = null
    }

    fun feedbackForUnreachablePoiAnnotation(poiAnnotation: UserPoiAnnotation) {
        Notifications.cancelUserPoiAnnotation(context)
        for (listener in listeners) {
            listener.onPoiAnnotationLeft(poiAnnotation)
        }
    }

    /**
     * Also drops every listener and the pending queue, so isEnabled() turns false until
     * configure() loads annotations again.
     */
    fun reset() {
        dismissCurrentPoiAnnotation()
        poiAnnotations = ArrayList()
        listeners = ArrayList()
        currentPoiAnnotationFeedback = null
    }

    override fun onNavigationStopped() {
        Notifications.cancelUserPoiAnnotation(context)
        reset()
    }

    /**
     * True while anything is still pending or currently shown.
     */
    override fun isEnabled(): Boolean {
        return  poiAnnotations.isNotEmpty() || currentPoiAnnotationFeedback != null
    }

    /**
     * The pending queue and the current annotation survive a recalculation.
     */
    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) {
        // Do nothing
    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        Notifications.cancelUserPoiAnnotation(context)
        reset()
    }

    /**
     * Told when an annotation comes within range and when the rider leaves it.
     */
    interface Listener {
        fun onPoiAnnotationReached(poiAnnotation: UserPoiAnnotation)
        fun onPoiAnnotationLeft(poiAnnotation: UserPoiAnnotation)
    }

    companion object {
        /**
         * Distance between a poi and the snapped location before activating speech and notification
         */
        private const val stable = 75 // m
    }
}
