/*
 * Reads one JSON object describing a step of a user trip into a UserTripStep. The properties
 * ending in Id are read as plain longs, while the "itinerary_poi_annotations" list is read by the
 * shared IdListGsonAdapter. UserTripStepListGsonAdapter calls read once per array element. It
 * therefore matters that the reader ends up right after the step, whether reading succeeded or
 * failed: that is what lets the list adapter go on to the next element.
 */
package fr.nornetor.core.usertrips.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.common.webservices.adapters.IdListGsonAdapter
import fr.nornetor.core.usertrips.UserTripStep
import fr.nornetor.core.utils.ExceptionsHandler

class UserTripStepGsonAdapter : TypeAdapter<UserTripStep?>() {

    companion object {
        private var instance: UserTripStepGsonAdapter? = null

        /**
         * Fetched once when the companion is initialized and shared by every step read.
         */
        private val idListAdapter = IdListGsonAdapter.getInstance()

        @JvmStatic
        fun getInstance(): UserTripStepGsonAdapter? {
            if (instance == null) {
                instance = UserTripStepGsonAdapter()
            }
            return instance
        }
    }

    /**
     * Returns the filled step, or null for a JSON null or for any failure while reading it.
     */
    override fun read(reader: JsonReader): UserTripStep? {

        // Lets the catch block know whether there is an opened step object left to skip and close.
        var inObject = false
        try {
            // Consuming the null keeps the list adapter in step; it then gets null back and leaves
            // that element out of the list.
            if (reader.peek() === JsonToken.NULL) {
                reader.skipValue();
            } else {
                // Result object
                val userTripStep = UserTripStep()

                reader.beginObject()
                inObject = true

                // Run through the JSON object
                while (reader.hasNext()) {
                    // Keys map to properties whose names differ in places: {"day_index": 2,
                    // "itinerary": 7, "user_trip": 3} sets dayIndex 2, savedItineraryId 7 and
                    // userTripId 3, and any unlisted key has its value skipped.
                    when (reader.nextName()) {
                        "id" -> userTripStep.id = GsonAdapterUtils.getLong(reader)
                        "day_index" -> userTripStep.dayIndex = GsonAdapterUtils.getInt(reader)
                        "title" -> userTripStep.title = GsonAdapterUtils.getString(reader)
                        "description" -> userTripStep.description = GsonAdapterUtils.getString(reader)
                        "departure_datetime" -> userTripStep.departureDatetime = GsonAdapterUtils.getDateTime(reader)
                        "arrival_datetime" -> userTripStep.arrivalDatetime = GsonAdapterUtils.getDateTime(reader)
                        "arrival_accommodation" -> userTripStep.arrivalAccommodationId = GsonAdapterUtils.getLong(reader)
                        "departure_accommodation" -> userTripStep.departureAccommodationId = GsonAdapterUtils.getLong(reader)
                        "itinerary_poi_annotations" -> userTripStep.itineraryPoiAnnotations = idListAdapter.read(reader)
                        "itinerary" -> userTripStep.savedItineraryId = GsonAdapterUtils.getLong(reader)
                        "profile" -> userTripStep.profile = GsonAdapterUtils.getString(reader)
                        "e_bike" -> userTripStep.eBike = GsonAdapterUtils.getBoolean(reader)
                        "average_speed" -> userTripStep.averageSpeed = GsonAdapterUtils.getInt(reader)
                        "user_trip" -> userTripStep.userTripId = GsonAdapterUtils.getLong(reader)
                        else -> {
                            reader.skipValue()
                        }
                    }
                }
                // Closing the object before returning leaves the reader on the next array element
                // or on the closing bracket.
                reader.endObject()
                return userTripStep
            }
        } catch (e: Exception) {
            // The failure is reported rather than thrown, so one malformed step does not abort the
            // list being read.
            ExceptionsHandler.handle(e)
            // Consume the rest of the step so the list adapter can read the next one.
            if (inObject) {
                try {
                    // Skips the step's remaining entries and closes it; if this also fails, the
                    // error is only reported.
                    while (reader.hasNext()) {
                        reader.skipValue()
                    }
                    reader.endObject()
                } catch (ignored: Exception) {
                    ExceptionsHandler.handle(ignored)
                }
            }
        }
        return null
    }

    override fun write(out: JsonWriter, value: UserTripStep?) {
        throw RuntimeException("Not implemented yet")
    }
}
