/*
 * Converts a Bounds to and from a JSON array of four numbers in the order west, south, east,
 * north, using the same order for reading and writing. A JSON null maps to a null Bounds in both
 * directions. Any exception in read or write goes to ExceptionsHandler.handle. After a failure,
 * read returns null and write may leave partial output.
 */
package fr.nornetor.core.common.webservices.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.utils.ExceptionsHandler

/**
 * The private constructor makes the companion instance the only adapter object.
 */
class BoundsGsonAdapter private constructor() : TypeAdapter<Bounds?>() {
    override fun read(jsonReader: JsonReader): Bounds? {
        var bounds: Bounds? = null
        try {
            if (jsonReader.peek() === JsonToken.NULL) {
                jsonReader.skipValue()
            } else {
                jsonReader.beginArray()
                val west = GsonAdapterUtils.getDouble(jsonReader)
                val south = GsonAdapterUtils.getDouble(jsonReader)
                val east = GsonAdapterUtils.getDouble(jsonReader)
                val north = GsonAdapterUtils.getDouble(jsonReader)
                jsonReader.endArray()
                // Values arrive as west, south, east, north, but the constructor takes west, east,
                // north, south. For [2.0, 48.0, 3.0, 49.0] the call is Bounds(2.0, 3.0, 49.0,
                // 48.0).
                bounds = Bounds(west, east, north, south)
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
        return bounds
    }

    override fun write(out: JsonWriter, bounds: Bounds?) {
        try {
            if (bounds == null) {
                out.nullValue()
                return
            }
            out.beginArray()
            out.value(bounds.west)
            out.value(bounds.south)
            out.value(bounds.east)
            out.value(bounds.north)
            out.endArray()
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }

    companion object {
        @JvmField
        val instance = BoundsGsonAdapter()

        /** The shared instance, for callers that ask for it as getInstance(). */
        @JvmStatic
        fun getInstance() = instance
    }
}
