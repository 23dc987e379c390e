/*
 * Reads a POI category JSON object into a PoiCategory, taking id, title, code, description and
 * parent and skipping any other key. After parsing, spaces in the code are turned into
 * underscores. Read errors go to ExceptionsHandler and yield null instead of propagating. Writing
 * is refused, so the adapter only deserializes, and one shared instance comes from getInstance.
 */
package fr.nornetor.core.pois.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.pois.PoiCategory
import fr.nornetor.core.utils.ExceptionsHandler

import java.io.IOException

/**
 * Gson adapter for POI category entity.
 *
 */
internal class PoiCategoryGsonAdapter : TypeAdapter<PoiCategory?>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: PoiCategory?) {
        // Always throws, so registering this adapter for serialization makes any write of a
        // PoiCategory fail.
        throw IOException("Should not write PoiCategory to json")
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): PoiCategory? {
        try {
            // The null token is consumed with skipValue so the reader moves past it, and control
            // then falls through to the final return null.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
            } else {
                val poiCategory = PoiCategory()
                reader.beginObject()
                while (reader.hasNext()) {
                    // Unknown keys are skipped so the reader stays aligned on the next name; a
                    // repeated key overwrites the earlier value.
                    when (reader.nextName()) {
                        KEY_ID -> poiCategory.id = GsonAdapterUtils.getLong(reader)
                        KEY_TITLE -> poiCategory.title = GsonAdapterUtils.getString(reader)
                        KEY_CODE -> poiCategory.code = GsonAdapterUtils.getString(reader)
                        KEY_DESCRIPTION -> poiCategory.description = GsonAdapterUtils.getString(reader)
                        KEY_PARENT -> poiCategory.parent = GsonAdapterUtils.getString(reader)
                        else -> reader.skipValue()
                    }
                }
                // The closing brace must be consumed before returning. After that, a code of "a b
                // c" becomes "a_b_c", and a null code stays null.
                reader.endObject()

                // Replace spaces by underscores
                poiCategory.code = poiCategory.code?.replace(" ", "_")

                return poiCategory
            }
        } catch (e: Exception) {
            // The exception is swallowed after handling, and the reader may be left inside the
            // half-read object for whatever parses next.
            ExceptionsHandler.handle(e)
            return null
        }
        return null
    }

    companion object {

        private val KEY_ID = "id"
        private val KEY_TITLE = "title"
        private val KEY_CODE = "code"
        private val KEY_DESCRIPTION = "description"
        private val KEY_PARENT = "parent"

        private var instance: PoiCategoryGsonAdapter? = null

        @JvmStatic
        fun getInstance(): PoiCategoryGsonAdapter? {
            // Created on the first call and the same object is returned afterwards.
            if (instance == null) {
                instance = PoiCategoryGsonAdapter()
            }
            return instance
        }
    }
}
