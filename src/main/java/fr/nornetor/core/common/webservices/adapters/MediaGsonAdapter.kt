/*
 * Converts one Media between a JSON object and the model, field by field, skipping any unknown
 * key. Reading returns null for a JSON null, for a media whose type is still unset after reading,
 * or after any error, which is reported rather than thrown. Writing emits all six fields in a
 * fixed order and reports failures instead of throwing them.
 */
package fr.nornetor.core.common.webservices.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import fr.nornetor.core.common.Media
import fr.nornetor.core.common.MediaType
import fr.nornetor.core.utils.ExceptionsHandler

import java.io.IOException

/**
 * Media adapter.
 */
class MediaGsonAdapter private constructor() : TypeAdapter<Media>() {

    /**
     * Reads a media from a json.
     */
    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): Media? {

        // Stays null unless the whole object is read and has a type, so callers get either a
        // complete media or null.
        var media: Media? = null

        try {

            // If null value
            if (jsonReader.peek() === JsonToken.NULL) {
                jsonReader.skipValue()
            } else {
                val newMedia = Media()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    // Keys may come in any order, and a repeated key overwrites the earlier value.
                    when (jsonReader.nextName()) {
                        "id" -> newMedia.id = GsonAdapterUtils.getInt(jsonReader)
                        "title" -> newMedia.title = GsonAdapterUtils.getString(jsonReader)
                        "description" -> newMedia.description = GsonAdapterUtils.getString(jsonReader)
                        "url" -> newMedia.url = GsonAdapterUtils.getString(jsonReader)
                        "type" -> newMedia.type = GsonAdapterUtils.getEnum(jsonReader, MediaType::class.java, null)
                        "copyright" -> newMedia.copyright = GsonAdapterUtils.getString(jsonReader)
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()

                // Only keep medias with a type
                if (newMedia.type != null) {
                    // For example, {"id":3,"url":"a.jpg"} with no "type" yields null, not a Media
                    // without a type.
                    media = newMedia
                }
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }

        return media
    }

    /**
     * Sets a media into a json.
     */
    @Throws(IOException::class)
    override fun write(out: JsonWriter, media: Media?) {

        try {

            // If null value
            if (media == null) {
                out.nullValue()
                return
            }

            out.beginObject()
            out.name("id").value(media.id)
            out.name("title").value(media.title)
            out.name("description").value(media.description)
            out.name("url").value(media.url)
            // The type is written as its enum constant name.
            out.name("type").value(media.type.name)
            out.name("copyright").value(media.copyright)
            out.endObject()
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }

    }

    companion object {

        /**
         * Singleton.
         */
        val instance: MediaGsonAdapter = MediaGsonAdapter()
    }
}
