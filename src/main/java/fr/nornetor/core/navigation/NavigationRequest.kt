/*
 * Holds the ordered list of FeedbackableItinerary entries for one navigation session, built
 * through Builder, which rejects null itineraries and an empty list. The methods that read or
 * change the list lock on the list itself. replaceItinerary edits the list in place when a
 * recalculated route comes back, then drops the cached plain Itinerary list so that getItineraries
 * rebuilds it in the new order. Lookups match entries by itinerary id, not by object identity.
 */
package fr.nornetor.core.navigation

import fr.nornetor.core.itinerary.FeedbackableItinerary
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.rides.Ride
import fr.nornetor.core.usertrips.UserTripStep

import java.io.Serializable

class NavigationRequest private constructor(val feedbackableItineraries : ArrayList<FeedbackableItinerary>) {

    /**
     * Plain itineraries in list order, built lazily; null means the list must be rebuilt on the
     * next read.
     */
    private var cachedItineraries = null as ArrayList<Itinerary>?

    fun getItineraries() : ArrayList<Itinerary> {
        if (cachedItineraries == null) {
            cachedItineraries = ArrayList()
            feedbackableItineraries.forEach {
                cachedItineraries!!.add(it.itinerary)
            }
        }
        return cachedItineraries!!
    }

    /**
     * Assumes a non-empty list, which build guarantees.
     */
    val firstItinerary : Itinerary
        get() = getItineraries()[0]

    fun getFeedbackableItinerary(itinerary: Itinerary) : FeedbackableItinerary? {
        synchronized(feedbackableItineraries) {
            feedbackableItineraries.forEach {
                if (it.itinerary.id == itinerary.id) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Example with entries [A, B]: replacing B with N gives [A, N, B] for
     * InsertBeforeCurrentItinerary, and [A, N'] for ReplaceCurrentItinerary, where N' is B's
     * feedback entry cloned onto N. An old id that is not in the list leaves the list untouched.
     */
    fun replaceItinerary(oldItinerary : Itinerary, newItinerary : Itinerary, behavior: RecalculationBehavior?) {
        synchronized(feedbackableItineraries) {
            val index = feedbackableItineraries.indexOfFirst { it.itinerary.id == oldItinerary.id }
            if (index >= 0 && index < feedbackableItineraries.size) {
                when (behavior) {
                    RecalculationBehavior.InsertBeforeCurrentItinerary -> {
                        feedbackableItineraries.add(index, FeedbackableItinerary(newItinerary))
                    }
                    RecalculationBehavior.ReplaceCurrentItinerary -> {
                        // This reenters the same lock, which the JVM allows for the thread that
                        // holds it. The entry exists because index was found.
                        val currentFeedbackable = getFeedbackableItinerary(oldItinerary)
                        val newFeedbackable = currentFeedbackable!!.cloneWithNewItinerary(newItinerary)
                        feedbackableItineraries[index] = newFeedbackable
                    }
                    RecalculationBehavior.None, null -> {}
                }
                // The cache is cleared even for None, so the next getItineraries call rebuilds the
                // list.
                cachedItineraries = null
            }
        }
    }

    fun hasRide() : Boolean {
        synchronized(feedbackableItineraries) {
            return feedbackableItineraries.any { it.isRide() }
        }
    }

    /**
     * Scans to the entry with the same itinerary id and returns the entry after it. For [A, B, C],
     * B gives C and C gives null. An id that is not in the list also gives null, because the scan
     * then exhausts the iterator.
     */
    fun getNextFeedbackableItinerary(currentFeedbackableItinerary: FeedbackableItinerary) : FeedbackableItinerary? {
        synchronized(feedbackableItineraries) {
            val iterator = feedbackableItineraries.iterator()
            while (iterator.hasNext()) {
                val current = iterator.next()
                if (current.itinerary.id == currentFeedbackableItinerary.itinerary.id) {
                    break
                }
            }
            if (!iterator.hasNext()) {
                return null
            }
            return iterator.next()
        }
    }

    /**
     * Collects entries in call order. Each method adds one entry; they differ in whether the entry
     * is marked as a generated loop, carries a Ride, or carries a UserTripStep.
     */
    class Builder : Serializable {

        private val feedbackableItineraries = ArrayList<FeedbackableItinerary>()

        @Throws(NavigationRequestBuidlerException::class)
        fun itinerary(itinerary: Itinerary?) : Builder {
            if (itinerary == null) {
                throw NavigationRequestBuidlerException.InvalidItinerary
            }
            feedbackableItineraries.add(FeedbackableItinerary(itinerary))
            return this
        }

        @Throws(NavigationRequestBuidlerException::class)
        fun itineraryFromGeneratedLoop(itinerary: Itinerary?) : Builder {
            if (itinerary == null) {
                throw NavigationRequestBuidlerException.InvalidItinerary
            }
            feedbackableItineraries.add(FeedbackableItinerary(itinerary, true))
            return this
        }

        @Throws(NavigationRequestBuidlerException::class)
        fun itineraryWithRide(itinerary: Itinerary?, ride: Ride) : Builder {
            if (itinerary == null) {
                throw NavigationRequestBuidlerException.InvalidItinerary
            }
            feedbackableItineraries.add(FeedbackableItinerary(itinerary, ride))
            return this
        }

        @Throws(NavigationRequestBuidlerException::class)
        fun itineraryWithTripStep(itinerary: Itinerary?, step: UserTripStep) : Builder {
            if (itinerary == null) {
                throw NavigationRequestBuidlerException.InvalidItinerary
            }
            feedbackableItineraries.add(FeedbackableItinerary(itinerary, step))
            return this
        }

        @Throws(NavigationRequestBuidlerException::class)
        fun build() : NavigationRequest {
            if (feedbackableItineraries.isEmpty()) {
                throw NavigationRequestBuidlerException.NotEnougthItineraries
            }
            return NavigationRequest(feedbackableItineraries)
        }
    }
}
