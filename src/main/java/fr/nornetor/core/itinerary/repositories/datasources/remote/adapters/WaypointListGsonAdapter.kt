/*
 * Reads and writes a JSON array of waypoints by handing each element to the shared
 * WaypointGsonAdapter. A JSON null in place of the array reads as a null list.
 */
package fr.nornetor.core.itinerary.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.engine.Waypoint

class WaypointListGsonAdapter private constructor() : TypeAdapter<List<Waypoint>>() {

    companion object {
        val instance: WaypointListGsonAdapter by lazy {
            WaypointListGsonAdapter()
        }

        /**
         * Kept in the companion so every list conversion reuses one element adapter.
         */
        private val waypointGsonAdapter: WaypointGsonAdapter = WaypointGsonAdapter.instance
    }

    override fun read(reader: JsonReader): List<Waypoint>? {
        if (reader.peek() === JsonToken.NULL) {
            reader.skipValue()
            return null
        }
        val waypoints: MutableList<Waypoint> = ArrayList()
        reader.beginArray()
        while (reader.hasNext()) {
            // A null element, as in [null, {"title":"A"}], yields no waypoint and is dropped, so
            // the list can be shorter than the array.
            val waypoint = waypointGsonAdapter.read(reader)
            waypoint?.let {
                waypoints.add(it)
            }
        }
        reader.endArray()
        return waypoints
    }

    override fun write(writer: JsonWriter, models: List<Waypoint>) {
        writer.beginArray()
        for (waypoint in models) {
            // Elements are written in list order, each as one JSON object.
            waypointGsonAdapter.write(writer, waypoint)
        }
        writer.endArray()
    }

}
