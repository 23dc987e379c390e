/*
 * Converts a list of GeoPoint to and from a GeoJSON-style LineString object whose "coordinates"
 * member is an array of [longitude, latitude] pairs. Reading walks the object's members and builds
 * points only from "coordinates", skipping every other member, including "type". Writing emits
 * "type": "LineString" and then the pairs. Null maps to null in both directions, and exceptions go
 * to ExceptionsHandler.handle, which leaves read's result null.
 */
package fr.nornetor.core.common.webservices.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.utils.ExceptionsHandler

class GeoLineStringGsonAdapter private constructor() : TypeAdapter<ArrayList<GeoPoint>?>() {
    override fun read(jsonReader: JsonReader): ArrayList<GeoPoint>? {
        var gep: ArrayList<GeoPoint>? = null
        try {
            if (jsonReader.peek() === JsonToken.NULL) {
                jsonReader.skipValue()
            } else {
                // Points collect in a local list that reaches gep only after endObject succeeds,
                // so a failure midway returns null rather than a partial line. An object with no
                // "coordinates" member, or with an empty one, returns an empty list.
                val points = ArrayList<GeoPoint>()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    // If "coordinates" appears twice, the points from both are appended to the
                    // same list.
                    if (jsonReader.nextName() == "coordinates") {
                        jsonReader.beginArray()
                        while (jsonReader.hasNext()) {
                            jsonReader.beginArray()
                            val longitude = GsonAdapterUtils.getDouble(jsonReader)
                            val latitude = GsonAdapterUtils.getDouble(jsonReader)
                            // Each pair is longitude first, so [2.35, 48.85] becomes
                            // GeoPoint(48.85, 2.35), with latitude 48.85.
                            points.add(GeoPoint(latitude, longitude))
                            // Extra values in a pair, such as an altitude, are skipped so the
                            // reader stays aligned.
                            while (jsonReader.hasNext()) {
                                jsonReader.skipValue()
                            }
                            jsonReader.endArray()
                        }
                        jsonReader.endArray()
                    } else {
                        jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                gep = points
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
        return gep
    }

    override fun write(out: JsonWriter, gep: ArrayList<GeoPoint>?) {
        try {
            if (gep == null) {
                out.nullValue()
                return
            }
            out.beginObject()
            out.name("type").value("LineString")
            out.name("coordinates")
            out.beginArray()
            for (gp in gep) {
                out.beginArray()
                // Only longitude and latitude are written, so an altitude skipped on read is not
                // written back.
                out.value(gp.longitude)
                out.value(gp.latitude)
                out.endArray()
            }
            out.endArray()
            out.endObject()
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }

    companion object {
        @JvmField
        val instance = GeoLineStringGsonAdapter()

        /** The shared instance, for callers that ask for it as getInstance(). */
        @JvmStatic
        fun getInstance() = instance
    }
}
