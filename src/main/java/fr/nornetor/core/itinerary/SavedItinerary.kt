/*
 * Describes a stored itinerary with an id, optional endpoints, a description and type, integer
 * distance and duration, and the itinerary itself kept as JSON text. The itinerary property
 * rebuilds an Itinerary from that text on every read. It never caches, so it reflects later
 * changes to itinerary_json. Equality and hashing cover every constructor field, including the raw
 * JSON.
 */
package fr.nornetor.core.itinerary

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.utils.ExceptionsHandler

class SavedItinerary(
    var id: String,
    var computedRoutedId: String? = null,
    var start: Waypoint? = null,
    var end: Waypoint? = null,
    var description: String? = null,
    var distance: Int = 0,
    var duration: Int = 0,
    var type: SavedItineraryType? = null,
    var itinerary_json: String? = null,
) {
    /**
     * The no-argument constructor gives an empty id and leaves every other field at its default.
     */
    constructor() : this("")

    val itinerary: Itinerary?
        get() {
            return try {
                itinerary_json?.let {
                    Itinerary.deserialize(it)
                }
            } catch (e: Exception) {
                ExceptionsHandler.handle(e)
                null
            }
        }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedItinerary) return false

        if (id != other.id) return false
        if (computedRoutedId != other.computedRoutedId) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (description != other.description) return false
        if (distance != other.distance) return false
        if (duration != other.duration) return false
        if (type != other.type) return false
        // The JSON is compared as raw text, so the same itinerary serialized with different
        // formatting counts as different.
        if (itinerary_json != other.itinerary_json) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (computedRoutedId?.hashCode() ?: 0)
        result = 31 * result + (start?.hashCode() ?: 0)
        result = 31 * result + (end?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + distance.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (itinerary_json?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SavedItinerary(id=$id, computedRoutedId=$computedRoutedId, start=$start, end=$end, " +
            "description=$description, distance=$distance, duration=$duration, type=$type, " +
            "itinerary_json=$itinerary_json)"
    }
}
