/*
 * Reads one saved itinerary from JSON into a SavedItineraryPayload, keeping only the type, id and
 * description keys and skipping any other key with its value. A JSON null yields null. Any
 * exception while reading goes to ExceptionsHandler and is not thrown. The method then returns
 * null, because the payload is only handed out after the closing brace has been read.
 */
package fr.nornetor.core.itinerary.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.itinerary.SavedItineraryType
import fr.nornetor.core.itinerary.repositories.datasources.remote.payloads.SavedItineraryPayload
import fr.nornetor.core.utils.ExceptionsHandler

class SavedItineraryPayloadGsonAdapter : TypeAdapter<SavedItineraryPayload?>() {


    companion object {
        /**
         * Made on first access and then shared.
         */
        val instance: SavedItineraryPayloadGsonAdapter by lazy { SavedItineraryPayloadGsonAdapter() }
    }

    override fun read(jsonReader: JsonReader): SavedItineraryPayload? {
        // Stays null unless the whole object, up to its closing brace, is read.
        var savedItinerary: SavedItineraryPayload? = null
        try {
            // The null token is consumed so the reader sits after this value for whatever the
            // caller reads next.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue()
            } else {
                val payload = SavedItineraryPayload()
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue()
                    return null
                }
                jsonReader.beginObject()
                // Keys may come in any order; if one is repeated, the last value wins.
                while (jsonReader.hasNext()) {
                    when (jsonReader.nextName()) {
                        "type" -> {
                            // If getEnum returns null, the type is left null and the rest of the
                            // object is still read.
                            val type = GsonAdapterUtils.getEnum(jsonReader, SavedItineraryType::class.java, null) as SavedItineraryType?
                            payload.type = type
                        }
                        "id" -> {
                            // When getString gives null, the id becomes the string "0", so for
                            // example {"id": null} reads as id "0".
                            val id = GsonAdapterUtils.getString(jsonReader) ?: "0"
                            payload.id = id
                        }
                        "description" -> {
                            val description = GsonAdapterUtils.getString(jsonReader)
                            payload.description = description
                        }
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                // Assigned only after endObject has succeeded.
                savedItinerary = payload
            }
        } catch (e: java.lang.Exception) {
            // The exception is not rethrown, so the caller gets null and the reader may be left
            // part way through the object.
            ExceptionsHandler.handle(e)
        }
        return savedItinerary
    }

    override fun write(writer: JsonWriter, value: SavedItineraryPayload?) {
        throw RuntimeException("Not implemented yet !")
    }
}
