/*
 * Holds a snapshot of the itineraries being navigated, with the current one and the geometry
 * already covered. Snapshots are compared by value, so two with equal content count as the same
 * state.
 */
package fr.telronex.nornetor.data.navigation.services

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.Itinerary

class ItinerariesState(
        val currentItinerary: Itinerary? = null,
        val completedGeometry: List<GeoPoint>? = null,
        val itineraries: List<Itinerary> = emptyList()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItinerariesState) return false

        if (currentItinerary != other.currentItinerary) return false
        if (completedGeometry != other.completedGeometry) return false
        if (itineraries != other.itineraries) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0 and the empty default list as 1, so a default-built state
        // hashes to 31*(31*0+0)+1 = 1.
        var result = currentItinerary?.hashCode() ?: 0
        result = 31 * result + (completedGeometry?.hashCode() ?: 0)
        result = 31 * result + itineraries.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItinerariesState(currentItinerary=$currentItinerary, completedGeometry=$completedGeometry, itineraries=$itineraries)"
    }
}
