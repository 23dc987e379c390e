/*
 * Parses one JSON object into a BikeStationAvailability, filling its id, capacity, update time,
 * bike and place counts and status through GsonAdapterUtils and skipping every other key. A JSON
 * null, or any exception during parsing, gives null. After a failure inside the object, the reader
 * is moved past the object's closing brace. Writing is refused by throwing, so the adapter is only
 * for reading. The companion hands out one shared instance.
 */
package fr.nornetor.core.bikestations.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.bikestations.BikeStation
import fr.nornetor.core.bikestations.BikeStationAvailability
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.utils.ExceptionsHandler
import java.io.IOException

class BikeStationAvailabilityGsonAdapter : TypeAdapter<BikeStationAvailability>() {

    companion object {
        private var instance: BikeStationAvailabilityGsonAdapter? = null

        @JvmStatic
        fun getInstance(): BikeStationAvailabilityGsonAdapter {
            if (instance == null) {
                instance = BikeStationAvailabilityGsonAdapter()
            }

            return instance!!
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): BikeStationAvailability? {
        var station: BikeStationAvailability? = null
        // True only between beginObject and endObject, so the catch block knows whether the reader
        // is inside this object and must be advanced to its end.
        var insideObject = false

        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
            } else {
                val availability = BikeStationAvailability()

                reader.beginObject()
                insideObject = true

                while (reader.hasNext()) {
                    // Keys may arrive in any order; an unlisted key goes to skipValue, so extra
                    // fields in the response are ignored instead of breaking the parse.
                    when (reader.nextName()) {
                        "id" -> {
                            availability.id = GsonAdapterUtils.getLong(reader)
                        }
                        "capacity" -> {
                            availability.capacity = GsonAdapterUtils.getInt(reader)
                        }
                        "updated" -> {
                            availability.updated = GsonAdapterUtils.getDateTime(reader)
                        }
                        "availableBikes" -> {
                            availability.availableBikes = GsonAdapterUtils.getInt(reader)
                        }
                        "availablePlaces" -> {
                            availability.availablePlaces = GsonAdapterUtils.getInt(reader)
                        }
                        "status" -> {
                            // getEnum is given the Status class and CLOSED, and its result is cast
                            // to BikeStation.Status before being stored.
                            availability.status = GsonAdapterUtils.getEnum(
                                reader,
                                BikeStation.Status::class.java,
                                BikeStation.Status.CLOSED
                            ) as BikeStation.Status
                        }
                        else -> reader.skipValue()
                    }
                }

                reader.endObject()
                insideObject = false

                // Set only after endObject succeeds, so a half-read object is never returned; if
                // anything throws first, the method returns null.
                station = availability
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)

            // Example: in the array [{bad}, {good}], skipping the rest of the first object leaves
            // the reader at the second one, so an enclosing array parse can still read it.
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
    override fun write(out: JsonWriter, station: BikeStationAvailability?) {
        // Serialization is not supported: a toJson call that reaches this adapter fails with this
        // IOException.
        throw IOException("Should not write BikeStationAvailability to json")
    }
}
