/*
 * Holds optional feedback strings for a computed route and compares instances by value. A field
 * compares equal only when both instances hold equal strings or both hold null.
 */
package fr.nornetor.core.itinerary

class ItineraryFeedback(
    var computedRouteId: String? = null,
    var description: String? = null,
    var email: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItineraryFeedback) return false
        if (computedRouteId != other.computedRouteId) return false
        if (description != other.description) return false
        if (email != other.email) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so an instance with all three fields null hashes to 0.
        var result = computedRouteId?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ItineraryFeedback(computedRouteId=$computedRouteId, description=$description, email=$email)"
    }
}
