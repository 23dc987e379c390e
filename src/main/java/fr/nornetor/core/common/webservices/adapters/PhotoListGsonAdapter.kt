/*
 * Converts a PhotoList to and from a JSON array with Gson's streaming API, passing each element to
 * the shared PhotoGsonAdapter. A JSON null becomes a null list, and a null list is written as
 * null. In both directions, any exception is handed to ExceptionsHandler. After that, read returns
 * null and write simply stops. The constructor is private, so the companion's instance is the only
 * way to get an adapter.
 */
package fr.nornetor.core.common.webservices.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.common.Photo
import fr.nornetor.core.common.PhotoList
import fr.nornetor.core.utils.ExceptionsHandler
import java.io.IOException

class PhotoListGsonAdapter private constructor() : TypeAdapter<PhotoList?>() {
    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): PhotoList? {
        return try {
            // JSON null value
            if (jsonReader.peek() === JsonToken.NULL) {
                jsonReader.skipValue()
                return null
            }
            val photoList = PhotoList()
            jsonReader.beginArray()
            while (jsonReader.hasNext()) {
                // An entry that is not an object is skipped, so the loop moves on.
                val token = jsonReader.peek()
                // Null entries are not skipped: they go to the element adapter, so the list
                // receives whatever that adapter returns for null.
                if (token !== JsonToken.BEGIN_OBJECT && token !== JsonToken.NULL) {
                    jsonReader.skipValue()
                    continue
                }
                photoList.add(photoGsonAdapter.read(jsonReader))
            }
            jsonReader.endArray()
            photoList
        } catch (e: Exception) {
            // Any failure, including malformed JSON, is reported and gives a null list rather than
            // a partial one, even when some photos were already read.
            ExceptionsHandler.handle(e)
            null
        }
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, photoList: PhotoList?) {
        try {
            if (photoList == null) {
                out.nullValue()
                return
            }
            out.beginArray()
            for (photo in photoList) {
                photoGsonAdapter.write(out, photo)
            }
            out.endArray()
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }

    companion object {
        @JvmField
        val instance = PhotoListGsonAdapter()

        /** The shared instance, for callers that ask for it as getInstance(). */
        @JvmStatic
        fun getInstance() = instance
        /**
         * One element adapter is shared for every entry, in both reading and writing.
         */
        private val photoGsonAdapter = PhotoGsonAdapter.instance
    }
}
