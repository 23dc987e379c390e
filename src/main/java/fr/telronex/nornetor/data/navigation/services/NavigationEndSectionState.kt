/*
 * Value pair of the section just finished and the next section, compared and hashed by both
 * fields.
 */
package fr.telronex.nornetor.data.navigation.services

import fr.nornetor.core.itinerary.ItinerarySection

class NavigationEndSectionState(
        val currentSection: ItinerarySection,
        val nextSection: ItinerarySection
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationEndSectionState) return false

        if (currentSection != other.currentSection) return false
        if (nextSection != other.nextSection) return false

        return true
    }

    override fun hashCode(): Int {
        // Both sections are non-null, so hashing needs no 0 fallback, unlike the nullable fields
        // of the other states.
        var result = currentSection.hashCode()
        result = 31 * result + nextSection.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigationEndSectionState(currentSection=$currentSection, nextSection=$nextSection)"
    }
}
