/*
 * Serializable payload for a saved itinerary: an optional route id and description, plus its
 * waypoints.
 */
package fr.telronex.nornetor.data.savedItineraries.repositories.remotedatasources.payloads

import fr.nornetor.core.engine.Waypoint
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so each may be missing from decoded input.
 */
@Serializable
data class SavedItineraryPayload(
    var computedRouteId: String? = null,
    var description: String? = null,
    var waypoints: List<Waypoint> = arrayListOf(),
)
