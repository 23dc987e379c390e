/*
 * Reads a ride theme JSON object into a RideTheme, filling id, title, description and parent and
 * skipping any other key. A JSON null yields null, and so does any exception while reading.
 */
package fr.nornetor.core.rides.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.rides.RideTheme
import fr.nornetor.core.utils.ExceptionsHandler
import java.io.IOException

class RideThemeGsonAdapter : TypeAdapter<RideTheme?>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter, rideTheme: RideTheme?) {
        throw IOException("Not implemented yet !")
    }

    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): RideTheme? {
        var rideTheme: RideTheme? = null
        try {
            // The null token is consumed so the reader moves past it before null is returned.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue()
                return null
            }

            rideTheme = RideTheme()
            jsonReader.beginObject()
            while (jsonReader.hasNext()) {
                // Each known key is read through GsonAdapterUtils; an unknown key has its value
                // skipped so the loop stays on the next name.
                when (jsonReader.nextName()) {
                    "id" -> rideTheme.id = GsonAdapterUtils.getLong(jsonReader)
                    "title" -> rideTheme.title = GsonAdapterUtils.getString(jsonReader)
                    "description" -> rideTheme.description = GsonAdapterUtils.getString(jsonReader)
                    "parent" -> rideTheme.parent = GsonAdapterUtils.getString(jsonReader)
                    else -> jsonReader.skipValue()
                }
            }
            jsonReader.endObject()
        } catch (e: Exception) {
            // The exception is reported, not rethrown, and any partly filled theme is discarded.
            ExceptionsHandler.handle(e)
            rideTheme = null
        }
        return rideTheme
    }

    companion object {
        private var instance: RideThemeGsonAdapter? = null

        @JvmStatic
        fun getInstance(): RideThemeGsonAdapter {
            // Creates the adapter on the first call and returns that same instance on later calls.
            return instance?.run { this } ?: RideThemeGsonAdapter().also { instance = it }
        }
    }
}
