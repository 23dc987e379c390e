/*
 * Reads a POI label JSON object into a PoiLabel, taking id, title, code, icon and description and
 * skipping any other key. Spaces in the parsed code are then replaced by underscores. Read errors
 * are passed to ExceptionsHandler and produce null rather than an exception. Writing throws, so
 * the adapter only deserializes, and getInstance hands out one shared instance.
 */
package fr.nornetor.core.pois.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.pois.PoiLabel
import fr.nornetor.core.utils.ExceptionsHandler

import java.io.IOException

/**
 * Gson adapter for POI label entity.
 *
 */
internal class PoiLabelGsonAdapter : TypeAdapter<PoiLabel?>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: PoiLabel?) {
        // Always throws, so any attempt to serialize a PoiLabel through this adapter fails.
        throw IOException("Should not write PoiLabel to json")
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): PoiLabel? {
        try {
            // A JSON null is consumed so the reader advances, then the method falls through to
            // return null.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
            } else {
                val poiLabel =  PoiLabel()
                reader.beginObject()
                while (reader.hasNext()) {
                    // Unmatched keys are skipped to keep the reader on the next name; a duplicated
                    // key keeps its last value.
                    when (reader.nextName()) {
                        KEY_ID -> poiLabel.id = GsonAdapterUtils.getLong(reader)
                        KEY_TITLE -> poiLabel.title = GsonAdapterUtils.getString(reader)
                        KEY_CODE -> poiLabel.code = GsonAdapterUtils.getString(reader)
                        KEY_ICON -> poiLabel.icon = GsonAdapterUtils.getString(reader)
                        KEY_DESCRIPTION -> poiLabel.description = GsonAdapterUtils.getString(reader)
                        else -> reader.skipValue()
                    }
                }
                // The closing brace must be consumed before the code is rewritten; for example "x
                // y" becomes "x_y", while a null code stays null.
                reader.endObject()

                // Replace spaces by underscores
                poiLabel.code = poiLabel.code?.replace(" ", "_")

                return poiLabel
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
            // Returning null here hides the error from Gson, and the reader may still be
            // positioned inside the unfinished object.
            return null
        }
        return null
    }

    companion object {

        private val KEY_ID = "id"
        private val KEY_TITLE = "title"
        private val KEY_CODE = "code"
        private val KEY_ICON = "icon"
        private val KEY_DESCRIPTION = "description"

        private var instance: PoiLabelGsonAdapter? = null

        @JvmStatic
        fun getInstance(): PoiLabelGsonAdapter? {
            // Created on the first call and the same object is returned from then on.
            if (instance == null) {
                instance = PoiLabelGsonAdapter()
            }
            return instance
        }
    }
}
