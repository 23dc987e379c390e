/*
 * Converts a GeoPoint to and from a GeoJSON Point object of the form {"type": "Point",
 * "coordinates": [longitude, latitude]}. Read consumes "type" without checking it, builds the
 * point from "coordinates" and skips any other member. Null maps to null in both directions.
 * Exceptions go to ExceptionsHandler.handle, which leaves read's result null.
 */
package fr.nornetor.core.common.webservices.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.utils.ExceptionsHandler

class GeoPointGsonAdapter private constructor() : TypeAdapter<GeoPoint?>() {
    override fun read(jsonReader: JsonReader): GeoPoint? {
        var gep: GeoPoint? = null
        try {
            if (jsonReader.peek() === JsonToken.NULL) {
                jsonReader.skipValue()
            } else {
                jsonReader.beginObject()
                // This stays null when "coordinates" is absent, so {"type": "Point"} reads as
                // null. If "coordinates" appears twice, the last one wins.
                var point: GeoPoint? = null
                while (jsonReader.hasNext()) {
                    val name = jsonReader.nextName()
                    if (name == "type") {
                        // The value is consumed without being compared, so any type string is
                        // accepted.
                        jsonReader.nextString()
                    } else if (name == "coordinates") {
                        jsonReader.beginArray()
                        val longitude = GsonAdapterUtils.getDouble(jsonReader)
                        val latitude = GsonAdapterUtils.getDouble(jsonReader)
                        // [2.35, 48.85] gives latitude 48.85 and longitude 2.35.
                        point = GeoPoint(latitude, longitude)
                        // Further positions, such as altitude, are skipped.
                        while (jsonReader.hasNext()) jsonReader.skipValue()
                        jsonReader.endArray()
                    } else {
                        jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                // The point is assigned only after endObject succeeds, so a failure midway returns
                // null.
                gep = point
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
        return gep
    }

    override fun write(out: JsonWriter, gep: GeoPoint?) {
        try {
            if (gep == null) {
                out.nullValue()
                return
            }
            out.beginObject()
            out.name("type").value("Point")
            out.name("coordinates")
            out.beginArray()
            // Longitude is written first, matching the order that read expects.
            out.value(gep.longitude)
            out.value(gep.latitude)
            out.endArray()
            out.endObject()
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }

    companion object {
        @JvmField
        val instance = GeoPointGsonAdapter()

        /** The shared instance, for callers that ask for it as getInstance(). */
        @JvmStatic
        fun getInstance() = instance
    }
}
