/*
 * Holds an optional start and end waypoint plus a mutable list of intermediate steps, compared and
 * hashed by content. Step order counts toward equality.
 */
package fr.nornetor.core.itinerary

import fr.nornetor.core.engine.Waypoint

class RouteReorderRequest(
    var start: Waypoint? = null,
    var end: Waypoint? = null,
    var steps: MutableList<Waypoint> = mutableListOf()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteReorderRequest) return false

        if (start != other.start) return false
        if (end != other.end) return false
        if (steps != other.steps) return false

        return true
    }

    override fun hashCode(): Int {
        // An unset start or end hashes as 0, so two requests with both ends null match when their
        // steps are equal.
        var result = start?.hashCode() ?: 0
        result = 31 * result + (end?.hashCode() ?: 0)
        result = 31 * result + steps.hashCode()
        return result
    }

    override fun toString(): String {
        return "RouteReorderRequest(start=$start, end=$end, steps=$steps)"
    }
}
