/*
 * Carries the data needed to save an itinerary: an optional computed route id, an optional
 * description and an ordered list of waypoints. Equality and hashing compare all three by content,
 * so waypoint order matters.
 */
package fr.nornetor.core.itinerary

import fr.nornetor.core.engine.Waypoint

class SavedItineraryRequest(
    var computedRouteId: String? = null,
    var description: String? = null,
    var waypoints: MutableList<Waypoint> = mutableListOf(),
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedItineraryRequest) return false

        if (computedRouteId != other.computedRouteId) return false
        if (description != other.description) return false
        if (waypoints != other.waypoints) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0 to the hash, which stays consistent with equals treating two nulls as
        // equal.
        var result = computedRouteId?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + waypoints.hashCode()
        return result
    }

    override fun toString(): String {
        return "SavedItineraryRequest(computedRouteId=$computedRouteId, description=$description, waypoints=$waypoints)"
    }
}
