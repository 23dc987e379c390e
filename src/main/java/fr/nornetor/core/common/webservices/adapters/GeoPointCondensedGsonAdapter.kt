/*
 * Converts a GeoPointCondensedGsonPayload to and from an object whose "coordinates" array holds
 * longitude and then latitude. Read maps JSON null to null, skips members other than
 * "coordinates", and reads the numbers with nextDouble. Write has no null branch and emits no
 * "type" member. Exceptions go to ExceptionsHandler.handle, which leaves read's result null.
 */
package fr.nornetor.core.common.webservices.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.utils.ExceptionsHandler

class GeoPointCondensedGsonAdapter private constructor() : TypeAdapter<GeoPointCondensedGsonPayload>() {
    override fun read(jsonReader: JsonReader): GeoPointCondensedGsonPayload? {
        var gep: GeoPointCondensedGsonPayload? = null
        try {
            if (jsonReader.peek() === JsonToken.NULL) {
                jsonReader.skipValue()
            } else {
                // If no "coordinates" member is present, the payload keeps whatever latitude and
                // longitude its constructor set.
                val payload = GeoPointCondensedGsonPayload()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    if (jsonReader.nextName() == "coordinates") {
                        // Only two slots exist: further numbers, such as an altitude, are read
                        // and dropped. If fewer than two numbers are given, the missing slot stays
                        // 0.0.
                        val coord = DoubleArray(2)
                        jsonReader.beginArray()
                        // j counts the numbers stored. [2.35, 48.85, 35.0] stores 2.35 and 48.85
                        // and drops 35.0. [2.35] leaves coord[1] at 0.0, so latitude becomes 0.0.
                        var j = 0
                        while (jsonReader.hasNext()) {
                            val value = jsonReader.nextDouble()
                            if (j < coord.size) coord[j++] = value
                        }
                        jsonReader.endArray()
                        // Index 0 holds longitude and index 1 holds latitude, matching the order
                        // that write emits.
                        payload.latitude = coord[1]
                        payload.longitude = coord[0]
                    } else {
                        jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                // The payload is published only after endObject succeeds, so a failure midway
                // returns null.
                gep = payload
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
        return gep
    }

    override fun write(out: JsonWriter, model: GeoPointCondensedGsonPayload) {
        try {
            out.beginObject()
            out.name("coordinates")
            out.beginArray()
            out.value(model.longitude)
            out.value(model.latitude)
            out.endArray()
            out.endObject()
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }

    companion object {
        @JvmField
        val instance = GeoPointCondensedGsonAdapter()

        /** The shared instance, for callers that ask for it as getInstance(). */
        @JvmStatic
        fun getInstance() = instance
    }
}
