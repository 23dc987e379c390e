/*
 * Writes a RouteReorderRequest to JSON as one object holding start, end and steps, and hands each
 * part to the shared waypoint adapters kept in the companion object. A null request is written as
 * a JSON null.
 */
package fr.nornetor.core.itinerary.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.itinerary.RouteReorderRequest
import java.io.IOException

class RouteReorderRequestGsonAdapter : TypeAdapter<RouteReorderRequest>() {

    companion object{
        /**
         * Built on first access and then shared, like the waypoint adapters below it.
         */
        val instance: RouteReorderRequestGsonAdapter by lazy {
            RouteReorderRequestGsonAdapter()
        }

        private val waypointListGsonAdapter: WaypointListGsonAdapter = WaypointListGsonAdapter.instance

        private val waypointGsonAdapter: WaypointGsonAdapter = WaypointGsonAdapter.instance
    }

    override fun read(reader: JsonReader): RouteReorderRequest {
        throw RuntimeException("Not implemented yet !")
    }

    override fun write(writer: JsonWriter, request: RouteReorderRequest?) {
        // Any exception from the writer or the waypoint adapters, IOException included, comes out
        // wrapped in a new IOException.
        try {
            if (request == null) {
                writer.nullValue()
                return
            } else {
                // Output shape: {"start": <waypoint>, "end": <waypoint>, "steps": [<waypoint>,
                // ...]}, in that key order.
                writer.beginObject()
                writer.name("start")
                waypointGsonAdapter.write(writer, request.start)
                writer.name("end")
                waypointGsonAdapter.write(writer, request.end)
                writer.name("steps")
                waypointListGsonAdapter.write(writer, request.steps)
                writer.endObject()
            }
        } catch (e: Exception) {
            // Errors are thrown on, so the caller knows the object may be partly written.
            throw IOException(e)
        }

    }
}
