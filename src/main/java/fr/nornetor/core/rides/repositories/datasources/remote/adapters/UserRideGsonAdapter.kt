/*
 * Maps a user's ride record to and from JSON, carrying only the ride id. Writing produces an
 * object with the single key ride_id; reading takes the id from the key ride and ignores every
 * other key. A null value is written as JSON null, and a JSON null reads back as null. Exceptions
 * in either direction go to ExceptionsHandler, and a failed read returns null.
 */
package fr.nornetor.core.rides.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.rides.UserRide
import fr.nornetor.core.utils.ExceptionsHandler
import java.io.IOException

class UserRideGsonAdapter : TypeAdapter<UserRide?>() {
    @Throws(IOException::class)
    override fun write(out: JsonWriter, userRide: UserRide?) {
        try {
            if (userRide == null) {
                out.nullValue()
                return
            }

            out.beginObject()
            // idRide is the only field written; every other UserRide property is left out of the
            // JSON.
            out.name("ride_id").value(userRide.idRide)
            out.endObject()
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }

    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): UserRide? {
        var userRide: UserRide? = null
        try {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue()
                return null
            }

            userRide = UserRide()
            jsonReader.beginObject()
            while (jsonReader.hasNext()) {
                // Unknown keys have their values skipped so the loop stays on the next name.
                when (jsonReader.nextName()) {
                    "ride" -> userRide.idRide = GsonAdapterUtils.getLong(jsonReader)
                    else -> jsonReader.skipValue()
                }
            }
            jsonReader.endObject()
        } catch (e: Exception) {
            // The exception is reported, not rethrown, and any partly filled UserRide is
            // discarded.
            ExceptionsHandler.handle(e)
            userRide = null
        }
        return userRide
    }

    companion object {
        private var instance: UserRideGsonAdapter? = null

        /**
         * Singleton
         */
        @JvmStatic
        fun getInstance(): UserRideGsonAdapter {
            // Creates the adapter on the first call and returns that same instance on later calls.
            return instance?.run { this } ?: UserRideGsonAdapter().also { instance = it }
        }
    }
}
