/*
 * Converts one Photo between a JSON object and the model, keeping seven fields and skipping
 * unknown keys. While reading, it tracks whether the object has been opened. After an error it can
 * then consume the rest of that object and leave the reader just past it, and the caller gets null
 * instead of a half-filled photo. Writing emits the fields in a fixed order, with thumbnail before
 * thumbnailSquare, and reports failures instead of throwing them.
 */
package fr.nornetor.core.common.webservices.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import fr.nornetor.core.common.Photo
import fr.nornetor.core.utils.ExceptionsHandler

import java.io.IOException

/**
 * Photo adapter.
 */
class PhotoGsonAdapter private constructor() : TypeAdapter<Photo>() {

    /**
     * Reads a photo from a json.
     */
    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): Photo? {

        var photo: Photo? = null
        // True only between beginObject and endObject, and tells the error path whether there is
        // an open object to drain.
        var objectOpen = false

        try {

            // If null value
            if (jsonReader.peek() === JsonToken.NULL) {
                // A JSON null token is consumed and the result stays null.
                jsonReader.skipValue()
            } else {
                val newPhoto = Photo()
                jsonReader.beginObject()
                objectOpen = true
                while (jsonReader.hasNext()) {
                    when (jsonReader.nextName()) {
                        "id" -> newPhoto.id = GsonAdapterUtils.getLong(jsonReader)
                        "title" -> newPhoto.title = GsonAdapterUtils.getString(jsonReader)
                        "description" -> newPhoto.description = GsonAdapterUtils.getString(jsonReader)
                        "url" -> newPhoto.url = GsonAdapterUtils.getString(jsonReader)
                        "thumbnailSquare" -> newPhoto.thumbnailSquare = GsonAdapterUtils.getString(jsonReader)
                        "thumbnail" -> newPhoto.thumbnail = GsonAdapterUtils.getString(jsonReader)
                        "copyright" -> newPhoto.copyright = GsonAdapterUtils.getString(jsonReader)
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                objectOpen = false
                // Assigned only after endObject succeeds, so a partly read photo is never
                // returned.
                photo = newPhoto
            }
        } catch (e: Exception) {
            // On failure the error is reported and null is returned instead of a partly read
            // photo. The rest of the object is skipped so the reader ends after it.
            ExceptionsHandler.handle(e)
            // If the error came before beginObject, nothing is drained and the reader stays where
            // it failed.
            if (objectOpen) {
                try {
                    // Each skipValue consumes the next pending token until the object has no more
                    // entries, and then endObject closes it, so the next value in the enclosing
                    // document is read from the right place.
                    while (jsonReader.hasNext()) {
                        jsonReader.skipValue()
                    }
                    jsonReader.endObject()
                } catch (skipError: Exception) {
                    // A second failure while draining is also reported, and the result is still
                    // null.
                    ExceptionsHandler.handle(skipError)
                }
            }
        }

        return photo
    }

    /**
     * Sets a photo into a json.
     */
    @Throws(IOException::class)
    override fun write(out: JsonWriter, photo: Photo?) {

        try {

            // If null value
            if (photo == null) {
                out.nullValue()
                return
            }

            out.beginObject()
            // Fields go out in this order whatever order they were read in, and a null string
            // field is written as a null value under its key.
            out.name("id").value(photo.id)
            out.name("title").value(photo.title)
            out.name("description").value(photo.description)
            out.name("url").value(photo.url)
            out.name("thumbnail").value(photo.thumbnail)
            out.name("thumbnailSquare").value(photo.thumbnailSquare)
            out.name("copyright").value(photo.copyright)
            out.endObject()
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }

    }

    companion object {

        /**
         * Singleton.
         */
        @JvmField
        val instance: PhotoGsonAdapter = PhotoGsonAdapter()

        /** The shared instance, for callers that ask for it as getInstance(). */
        @JvmStatic
        fun getInstance() = instance
    }
}
