package fr.nornetor.core.itinerary

/**
 * Keeps the "current" feedbackable itinerary together with the list of feedbackable itineraries it belongs to.
 */
class CurrentFeedbackableItineraries(
    var current: FeedbackableItinerary?,
    var feedbackableItineraries: ArrayList<FeedbackableItinerary>
) {

    /**
     * Itineraries represented by FeedbackableItineraries.
     */
    fun getItineraries(): List<Itinerary> {
        return feedbackableItineraries.map { it.itinerary }
    }

    /**
     * Search if next itinerary is present inside feedbackableItineraries.
     */
    fun getNext(): FeedbackableItinerary? {
        // Local copy lets the null check smart-cast; the mutable property cannot be.
        val current = this.current
        if (current != null) {
            val nextItineraryId = current.itinerary.nextItineraryId
            // This return exits getNext, so the first matching id wins; no current or no match
            // gives null.
            feedbackableItineraries.forEach { feedbackableItinerary ->
                if (feedbackableItinerary.itinerary.id == nextItineraryId) {
                    return feedbackableItinerary
                }
            }
        }
        return null
    }

    /**
     * Search if there is a ride inside feedbackableItineraries
     */
    fun hasRide(): Boolean {
        feedbackableItineraries.forEach {
            if (it.isRide()) {
                return true
            }
        }
        return false
    }

    /**
     * Search if there is an itinerary (not a ride) inside feedbackableItineraries
     */
    fun hasItinerary(): Boolean {
        feedbackableItineraries.forEach {
            // Entries with only a user trip step, or nothing attached, count as itineraries.
            if (!it.isRide()) {
                return true
            }
        }
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentFeedbackableItineraries) return false
        if (current != other.current) return false
        if (feedbackableItineraries != other.feedbackableItineraries) return false
        return true
    }

    /**
     * Uses the same fields as equals; mutating either changes the hash of an instance already in a
     * hashed collection.
     */
    override fun hashCode(): Int {
        var result = current?.hashCode() ?: 0
        result = 31 * result + feedbackableItineraries.hashCode()
        return result
    }

    override fun toString(): String {
        return "CurrentFeedbackableItineraries(current=$current, feedbackableItineraries=$feedbackableItineraries)"
    }
}
