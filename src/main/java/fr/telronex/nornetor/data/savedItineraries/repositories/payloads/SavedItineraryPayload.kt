package fr.telronex.nornetor.data.savedItineraries.repositories.payloads

import fr.nornetor.core.engine.Waypoint
import kotlinx.serialization.Serializable

/**
 * Serializable payload of a saved itinerary.
 */
@Serializable
data class SavedItineraryPayload(
    /** Id of the computed route  */
    var computedRouteId: String? = null,
    /** Description  */
    var description: String? = null,
    /** The waypoints  */
    var waypoints: MutableList<Waypoint> = mutableListOf()
)
