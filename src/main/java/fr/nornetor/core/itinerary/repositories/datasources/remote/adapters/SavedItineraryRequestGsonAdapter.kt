/*
 * Writes a SavedItineraryRequest as a JSON object with description, computedRouteId and waypoints,
 * the list being written by the shared WaypointListGsonAdapter. A null request becomes a JSON
 * null.
 */
package fr.nornetor.core.itinerary.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.itinerary.SavedItineraryRequest

class SavedItineraryRequestGsonAdapter : TypeAdapter<SavedItineraryRequest?>() {

    companion object {
        /**
         * Made on first access and then shared.
         */
        val instance: SavedItineraryRequestGsonAdapter by lazy { SavedItineraryRequestGsonAdapter() }

        private val waypointListGsonAdapter: WaypointListGsonAdapter = WaypointListGsonAdapter.instance
    }

    override fun read(reader: JsonReader): SavedItineraryRequest {
        throw RuntimeException("Not implemented yet !")
    }

    override fun write(out: JsonWriter, request: SavedItineraryRequest?) {
        try {
            if (request == null) {
                out.nullValue()
                return
            } else {
                out.beginObject()
                // JsonWriter writes a JSON null when given a null string, so an empty description
                // still leaves the key in place.
                out.name("description").value(request.description)
                out.name("computedRouteId").value(request.computedRouteId)
                out.name("waypoints")
                // The list adapter writes into the same open object, so it must run before
                // endObject.
                waypointListGsonAdapter.write(out, request.waypoints)
                out.endObject()
            }
        } catch (e: java.lang.Exception) {
            // Errors are printed and thrown on, so the caller is told of a failed write.
            e.printStackTrace()
            // The same exception is rethrown unwrapped, unlike RouteReorderRequestGsonAdapter,
            // which wraps it in an IOException.
            throw e
        }
    }
}
