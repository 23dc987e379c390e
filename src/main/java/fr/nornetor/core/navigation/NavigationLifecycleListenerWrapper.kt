/*
 * Forwards each navigation lifecycle callback to a wrapped listener by posting it onto a Handler,
 * which by default uses the context's main looper, so the listener runs on that thread whatever
 * thread calls the wrapper. Because a Handler runs posted runnables in order, callbacks reach the
 * listener in the order they were received. The one exception is the start callback: it is
 * remembered while queued, so a stop that arrives before it runs removes it and the listener only
 * sees the stop. Since listener is a var read when each runnable runs, swapping it redirects
 * callbacks that are already queued.
 */
package fr.nornetor.core.navigation

import android.content.Context
import android.os.Handler
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection

internal class NavigationLifecycleListenerWrapper(context: Context, var listener: NavigationLifecycleListener, private val mainHandler: Handler = Handler(context.mainLooper)) : NavigationLifecycleListener {

    /**
     * Set when a start callback is posted, and cleared by that runnable when it runs.
     */
    private var onNavigationStartedRunnable: Runnable? = null

    /**
     * The runnable clears the stored reference itself, so a later stop cannot try to cancel a
     * start that was already delivered.
     */
    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) {
        val runnable = Runnable {
            onNavigationStartedRunnable = null
            listener.onNavigationStarted(itinerary, section)
        }
        mainHandler.post(runnable)
        onNavigationStartedRunnable = runnable
    }

    override fun onNavigationResumed() {
        mainHandler.post { listener.onNavigationResumed() }
    }

    override fun onNavigationPaused() {
        mainHandler.post { listener.onNavigationPaused() }
    }

    override fun onNavigationStopped() {
        // we can directly cancel onNavigationStarted on the current thread, then run on the thread of mainHandler
        cancelOnNavigationStarted()
        mainHandler.post {
            listener.onNavigationStopped()
        }
    }

    /**
     * removeCallbacks only drops the start runnable if it is still queued, and it has no effect
     * once that runnable has run.
     */
    private fun cancelOnNavigationStarted() {
        onNavigationStartedRunnable?.let {
            mainHandler.removeCallbacks(it)
        }
    }

    override fun onNavigationReachedEndOfIntermediateSection(currentSection: ItinerarySection, nextSection: ItinerarySection) {
        mainHandler.post { listener.onNavigationReachedEndOfIntermediateSection(currentSection, nextSection) }
    }

    override fun onNavigationReachedEndOfIntermediateItinerary(currentItinerary: Itinerary, nextItinerary: Itinerary) {
        mainHandler.post { listener.onNavigationReachedEndOfIntermediateItinerary(currentItinerary, nextItinerary) }
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {
        mainHandler.post { listener.onNavigationReachedIntermediateWaypoint(waypoint) }
    }

    override fun onNavigationReachedArrival(currentItinerary: Itinerary, currentSection: ItinerarySection) {
        mainHandler.post { listener.onNavigationReachedArrival(currentItinerary, currentSection) }
    }

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
        mainHandler.post { listener.onNavigationContinueOnNextSection(section) }
    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        mainHandler.post { listener.onNavigationContinueOnNextItinerary(itinerary) }
    }
}
