/*
 * Converts UserBikeStation to and from a JSON object whose only used key is "bike_station_id".
 * Reading turns JSON null into null and ignores any other key. Any exception is handed to
 * ExceptionsHandler, the result is null, and the reader is moved past the object if it had been
 * opened. Writing emits null for a null station and otherwise a one-member object. Write errors
 * are reported the same way but not rethrown.
 */
package fr.nornetor.core.bikestations.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.bikestations.UserBikeStation
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.utils.ExceptionsHandler
import java.io.IOException

class UserBikeStationGsonAdapter : TypeAdapter<UserBikeStation>() {

    companion object {
        private var instance: UserBikeStationGsonAdapter? = null

        @JvmStatic
        fun getInstance(): UserBikeStationGsonAdapter {
            if (instance == null) {
                instance = UserBikeStationGsonAdapter()
            }

            return instance!!
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): UserBikeStation? {
        var station: UserBikeStation? = null
        var insideObject = false

        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
            } else {
                val newStation = UserBikeStation()

                reader.beginObject()
                insideObject = true

                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "bike_station_id" -> {
                            // The only key read; its value becomes idBikeStation, and every other
                            // key is skipped.
                            newStation.idBikeStation = GsonAdapterUtils.getLong(reader)
                        }
                        else -> reader.skipValue()
                    }
                }

                reader.endObject()
                insideObject = false

                // Assigned only after endObject, so a failed parse returns null instead of a
                // half-built station.
                station = newStation
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)

            if (insideObject) {
                // Skip the rest of the object so the reader ends after it.
                while (reader.hasNext()) {
                    reader.skipValue()
                }
                reader.endObject()
            }
        }

        return station
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, station: UserBikeStation?) {
        try {
            // A null station becomes a JSON null value instead of an empty object.
            if (station == null) {
                out.nullValue()
                return
            }

            out.beginObject()

            // Uses the same key that read() looks for, so an object written here reads back with
            // the same idBikeStation.
            out.name("bike_station_id").value(station.idBikeStation)

            out.endObject()
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }
}
