package fr.nornetor.core.common.webservices.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import fr.nornetor.core.common.MediaList
import fr.nornetor.core.utils.ExceptionsHandler

import java.io.IOException

/**
 * MediaList adapter.
 */
class MediaListGsonAdapter private constructor() : TypeAdapter<MediaList>() {

    /**
     * Reads a media list from a json.
     */
    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): MediaList? {

        var mediaList: MediaList? = null

        try {

            // If null value
            if (jsonReader.peek() === JsonToken.NULL) {
                jsonReader.skipValue()
            } else {
                val newMediaList = MediaList()
                jsonReader.beginArray()
                while (jsonReader.hasNext()) {
                    // An element that is not an object is skipped, so the loop moves on.
                    val token = jsonReader.peek()
                    if (token !== JsonToken.BEGIN_OBJECT && token !== JsonToken.NULL) {
                        jsonReader.skipValue()
                        continue
                    }
                    // Elements go through the Media adapter, so a JSON null element or a media
                    // without a type comes back as null.
                    val media = mediaGsonAdapter.read(jsonReader)
                    // Null elements are skipped, so the resulting list can be shorter than the
                    // JSON array. For example, three entries where one has an unknown type give
                    // two medias.
                    if (media != null) {
                        newMediaList.add(media)
                    }
                }
                jsonReader.endArray()
                mediaList = newMediaList
            }
        } catch (e: Exception) {
            // If any element fails, the whole list is lost and null is returned, not the items
            // read so far.
            ExceptionsHandler.handle(e)
        }

        return mediaList
    }

    /**
     * Sets a media list into a json.
     */
    @Throws(IOException::class)
    override fun write(out: JsonWriter, mediaList: MediaList?) {

        try {

            // If null value
            if (mediaList == null) {
                out.nullValue()
                return
            }

            out.beginArray()
            for (media in mediaList) {
                // Each media is written with the same adapter used for reading, so its keys match
                // what read expects.
                mediaGsonAdapter.write(out, media)
            }
            out.endArray()
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }

    }

    companion object {

        /**
         * Singleton.
         */
        @JvmField
        val instance: MediaListGsonAdapter = MediaListGsonAdapter()

        /** The shared instance, for callers that ask for it as getInstance(). */
        @JvmStatic
        fun getInstance() = instance

        /**
         * MediaGsonAdapter
         */
        private val mediaGsonAdapter = MediaGsonAdapter.instance
    }
}
