/*
 * Converts a list of lines of GeoPoint to and from a GeoJSON-style MultiLineString object whose
 * "coordinates" member nests three arrays deep: lines, then pairs, then [longitude, latitude].
 * Reading keeps only "coordinates" and skips the other members. A small state machine tracks
 * whether a line is open through the geometry variable. Writing emits "type": "MultiLineString"
 * and the same nesting. Null maps to null in both directions, and exceptions go to
 * ExceptionsHandler.handle, which leaves read's result null.
 */
package fr.nornetor.core.common.webservices.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.utils.ExceptionsHandler

class GeoMultiLineStringGsonAdapter private constructor() : TypeAdapter<ArrayList<ArrayList<GeoPoint>>?>() {
    override fun read(jsonReader: JsonReader): ArrayList<ArrayList<GeoPoint>>? {
        var gep: ArrayList<ArrayList<GeoPoint>>? = null
        try {
            if (jsonReader.peek() === JsonToken.NULL) {
                jsonReader.skipValue()
            } else {
                // Lines reach gep only after endObject succeeds, so a failure midway returns null
                // instead of a partial result.
                val lines = ArrayList<ArrayList<GeoPoint>>()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    if (jsonReader.nextName() == "coordinates") {
                        jsonReader.beginArray()
                        // Non-null while inside a line's array
                        var geometry: ArrayList<GeoPoint>? = null
                        // hasNext() is false at a line's closing bracket, so the second clause
                        // keeps the loop running until that line is closed and stored. Once
                        // geometry is null again, the closing bracket of "coordinates" ends the
                        // loop.
                        while (jsonReader.hasNext() || jsonReader.peek() === JsonToken.END_ARRAY && geometry != null) {
                            // Trace for [[[1,2],[3,4]],[]]: this branch opens the first line, the
                            // last branch reads both pairs, and the END_ARRAY branch stores a
                            // two-point line. The empty line is then opened and closed at once,
                            // which stores an empty list.
                            if (jsonReader.peek() === JsonToken.BEGIN_ARRAY && geometry == null) {
                                geometry = ArrayList<GeoPoint>()
                                jsonReader.beginArray()
                            } else if (jsonReader.peek() === JsonToken.END_ARRAY) {
                                jsonReader.endArray()
                                if (geometry != null) {
                                    lines.add(geometry)
                                    geometry = null
                                }
                            } else {
                                // Consumes every pair of the open line and stops at its closing
                                // bracket, leaving that bracket to the END_ARRAY branch on the
                                // next pass.
                                while (jsonReader.hasNext() && jsonReader.peek() !== JsonToken.END_ARRAY) {
                                    jsonReader.beginArray()
                                    if (geometry != null) {
                                        val longitude = GsonAdapterUtils.getDouble(jsonReader)
                                        val latitude = GsonAdapterUtils.getDouble(jsonReader)
                                        // Pairs are longitude first, so [1, 2] gives latitude 2
                                        // and longitude 1.
                                        geometry.add(GeoPoint(latitude, longitude))
                                    }
                                    // Extra values in a pair, such as an altitude, are skipped.
                                    while (jsonReader.hasNext()) jsonReader.skipValue()
                                    jsonReader.endArray()
                                }
                            }
                        }
                        jsonReader.endArray()
                    } else {
                        jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                gep = lines
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
        return gep
    }

    override fun write(out: JsonWriter, gep: ArrayList<ArrayList<GeoPoint>>?) {
        try {
            if (gep == null) {
                out.nullValue()
                return
            }
            out.beginObject()
            out.name("type").value("MultiLineString")
            out.name("coordinates")
            out.beginArray()
            // Each inner list becomes one line array, and an empty inner list is written as [],
            // which read turns back into an empty line.
            for (g in gep) {
                out.beginArray()
                for (gp in g) {
                    out.beginArray()
                    out.value(gp.longitude)
                    out.value(gp.latitude)
                    out.endArray()
                }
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
        val instance = GeoMultiLineStringGsonAdapter()

        /** The shared instance, for callers that ask for it as getInstance(). */
        @JvmStatic
        fun getInstance() = instance
    }
}
