/*
 * Turns a saved-itinerary JSON string into a SavedItinerary by reading the same text twice. Gson
 * fills this payload with the stored id, description and type. Itinerary.deserialize supplies the
 * route id, start, end, total distance and duration. The raw JSON is kept as itinerary_json, and
 * any parse failure is reported to ExceptionsHandler and returns null instead of throwing.
 */
package fr.nornetor.core.itinerary.repositories.datasources.remote.payloads

import fr.nornetor.core.common.webservices.adapters.GsonWebservices
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.SavedItinerary
import fr.nornetor.core.itinerary.SavedItineraryType
import fr.nornetor.core.utils.ExceptionsHandler

class SavedItineraryPayload {
    var id: String = ""
    var description: String? = null
    var type: SavedItineraryType? = null

    companion object {
        fun fromJson(json: String): SavedItinerary? {
            return try {
                val payload = GsonWebservices.instance.fromJson(json, SavedItineraryPayload::class.java)


                val internalItinerary = Itinerary.deserialize(json)
                SavedItinerary(
                    id = payload.id,
                    computedRoutedId = internalItinerary.id,
                    start = internalItinerary.departure,
                    end = internalItinerary.arrival,
                    description = payload.description,
                    distance = internalItinerary.distances.total,
                    duration = internalItinerary.duration,
                    type = payload.type,
                    itinerary_json = json
                )
            } catch (ex: java.lang.Exception) {
                // Re-parses only the payload so the reported error can name the saved id; if even
                // that fails, the original exception is reported on its own.
                try {
                    val payload = GsonWebservices.instance.fromJson(json, SavedItineraryPayload::class.java)
                    ExceptionsHandler.handle(Exception("Error parsing SavedItinerary with id: ${payload.id}", ex))

                } catch (ex2: java.lang.Exception) {
                    ExceptionsHandler.handle(ex)
                }

                null
            }
        }
    }
}
