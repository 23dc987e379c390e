/*
 * Reads one composition entry into a RideSetComposition. The entry places a ride inside a ride
 * set, with previous, next and order values for the A-to-B and B-to-A directions and an itinerary
 * priority. A JSON null yields null. On failure the error goes to ExceptionsHandler, the rest of
 * the object is skipped and null is returned.
 */
package fr.nornetor.core.rides.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.itinerary.ItineraryPriority
import fr.nornetor.core.rides.RideSetComposition
import fr.nornetor.core.utils.ExceptionsHandler
import java.io.IOException

/**
Format:
---

{
    "ride_id": 1,
    "ride_atob_previous": 2,
    "ride_atob_next": 3,
    "order_atob": 4,
    "ride_btoa_previous": 5,
    "ride_btoa_next": 6,
    "order_btoa": 7,
    "priority": "MAIN"
}

* ---
*/
class RideSetCompositionGsonAdapter : TypeAdapter<RideSetComposition?>() {
    companion object {
        /**
         * Created on the first getInstance call and shared by every later call.
         */
        private var instance: RideSetCompositionGsonAdapter? = null
        @JvmStatic
        fun getInstance(): RideSetCompositionGsonAdapter {
            if (instance == null) {
                instance = RideSetCompositionGsonAdapter()
            }
            return instance!!
        }
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, rideSet: RideSetComposition?) {
        throw IOException("Not implemented yet !")
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): RideSetComposition? {
        var o: RideSetComposition? = null
        // True once beginObject has run, so the catch block only skips inside an object that this
        // call opened.
        var objectStarted = false

        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
            } else {
                val rideSetComposition = RideSetComposition()
                reader.beginObject()
                objectStarted = true
                while (reader.hasNext()) {
                    // Each key is matched by exact name. The previous and next ride keys are read
                    // with getString, while ride_id and both orders use getLong. Any other key has
                    // its value skipped so the reader stays aligned on the next name.
                    when (reader.nextName()) {
                        "ride_id" -> rideSetComposition.rideId = GsonAdapterUtils.getLong(reader)
                        "ride_atob_previous" -> rideSetComposition.rideAtobPrevious = GsonAdapterUtils.getString(reader)
                        "ride_atob_next" -> rideSetComposition.rideAtobNext = GsonAdapterUtils.getString(reader)
                        "order_atob" -> rideSetComposition.orderAtob = GsonAdapterUtils.getLong(reader)
                        "ride_btoa_previous" -> rideSetComposition.rideBtoaPrevious = GsonAdapterUtils.getString(reader)
                        "ride_btoa_next" -> rideSetComposition.rideBtoaNext = GsonAdapterUtils.getString(reader)
                        "order_btoa" -> rideSetComposition.orderBtoa = GsonAdapterUtils.getLong(reader)
                        "priority" -> rideSetComposition.priority = GsonAdapterUtils.getEnum(reader, ItineraryPriority::class.java,
                            ItineraryPriority.MAIN) as ItineraryPriority
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                o = rideSetComposition
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
            if (objectStarted) {
                // Consuming the remaining values and closing the object positions the reader after
                // this entry, so a list reader can move on to the next composition.
                while (reader.hasNext()) {
                    reader.skipValue()
                }
                reader.endObject()
            }
        }
        // Null for a JSON null or a handled failure, otherwise the filled composition.
        return o
    }
}
