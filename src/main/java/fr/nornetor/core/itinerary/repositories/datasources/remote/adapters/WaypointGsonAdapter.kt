/*
 * Converts a Waypoint to and from a JSON object with title, latitude and longitude keys, and a
 * JSON null to and from a null waypoint. Reading gathers the three values in any order and builds
 * the Waypoint only once the object is closed.
 */
package fr.nornetor.core.itinerary.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint

class WaypointGsonAdapter : TypeAdapter<Waypoint?>() {


    companion object {
        /**
         * Lazily created shared instance; WaypointListGsonAdapter routes every list element
         * through it.
         */
        val instance: WaypointGsonAdapter by lazy {
            WaypointGsonAdapter()
        }
    }

    override fun read(reader: JsonReader): Waypoint? {
        var waypoint: Waypoint? = null
        // Coordinates start at 0.0, so an object lacking latitude or longitude yields 0.0 on that
        // axis instead of an error.
        var latitude = 0.0
        var longitude = 0.0
        var title: String? = null
        // The null token is consumed so the reader moves past it, and the method returns null.
        if (reader.peek() === JsonToken.NULL) {
            reader.skipValue()
        } else {
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                when (name) {
                    "latitude" -> {
                        latitude = GsonAdapterUtils.getDouble(reader)
                    }
                    "longitude" -> {
                        longitude = GsonAdapterUtils.getDouble(reader)
                    }
                    "title" -> {
                        title = GsonAdapterUtils.getString(reader)
                    }
                    else -> {
                        // Unknown keys are skipped so the reader stays positioned at the next
                        // name.
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Example: {"title":"A","latitude":1.5} gives title "A" at (1.5, 0.0).
            waypoint = Waypoint(title, GeoPoint(latitude, longitude))
        }
        return waypoint
    }

    override fun write(out: JsonWriter, waypoint: Waypoint?) {
        if (waypoint == null) {
            out.nullValue()
            return
        }
        out.beginObject()
        out.name("title").value(waypoint.title)
        out.name("latitude").value(waypoint.latitude)
        out.name("longitude").value(waypoint.longitude)
        out.endObject()
    }

}
