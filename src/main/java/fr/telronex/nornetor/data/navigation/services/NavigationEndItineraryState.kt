/*
 * Value pair of the itinerary just finished and the one that follows. Equality and hashing use
 * both fields, so two identical transitions compare equal.
 */
package fr.telronex.nornetor.data.navigation.services

import fr.nornetor.core.itinerary.Itinerary

class NavigationEndItineraryState(
        val currentItinerary: Itinerary,
        val nextItinerary: Itinerary
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationEndItineraryState) return false

        if (currentItinerary != other.currentItinerary) return false
        if (nextItinerary != other.nextItinerary) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined in order with factor 31, so (a, b) and (b, a) usually hash
        // differently, and equals also treats them as different states.
        var result = currentItinerary.hashCode()
        result = 31 * result + nextItinerary.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigationEndItineraryState(currentItinerary=$currentItinerary, nextItinerary=$nextItinerary)"
    }
}
