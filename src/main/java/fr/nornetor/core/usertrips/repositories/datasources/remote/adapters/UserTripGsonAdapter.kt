/*
 * Reads one JSON object into a UserTrip, mapping scalar and date-time fields through
 * GsonAdapterUtils. The "steps" array goes to the shared UserTripStepListGsonAdapter, which in
 * turn reads each element through UserTripStepGsonAdapter, so the three adapters form a chain
 * built once through their companions. A JSON null or any failure yields null, and the failure is
 * passed to ExceptionsHandler. When the object had already been opened, its remaining entries are
 * skipped so the surrounding read stays aligned.
 */
package fr.nornetor.core.usertrips.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.usertrips.UserTrip
import fr.nornetor.core.utils.ExceptionsHandler

class UserTripGsonAdapter : TypeAdapter<UserTrip?>() {

    companion object {
        private var instance: UserTripGsonAdapter? = null

        /**
         * Fetched from the list adapter's getInstance when this companion is initialized, which in
         * turn initializes the step adapter's companion.
         */
        private val userTripStepsListGsonAdapter = UserTripStepListGsonAdapter.getInstance()

        @JvmStatic
        fun getInstance(): UserTripGsonAdapter? {
            if (instance == null) {
                instance = UserTripGsonAdapter()
            }
            return instance
        }
    }


    override fun read(reader: JsonReader): UserTrip? {

        // Set right after beginObject and cleared after endObject, so the catch only tries to
        // close an object that is still open.
        var inObject = false
        try {
            if (reader.peek() === JsonToken.NULL) {
                reader.skipValue();
            } else {
                // Result object
                val userTrip = UserTrip()

                reader.beginObject()
                inObject = true

                // Run through the JSON object
                while (reader.hasNext()) {
                    // Unknown keys are skipped, so "nb_days": 3 sets nbDays to 3 while "color":
                    // "red" is ignored; for "steps", a null result from the list adapter, whether
                    // from a JSON null or a failed list, makes the !! throw, and the catch then
                    // drops the whole trip.
                    when (reader.nextName()) {
                        "id" -> userTrip.id = GsonAdapterUtils.getLong(reader)
                        "title" -> userTrip.title = GsonAdapterUtils.getString(reader)
                        "description" -> userTrip.description = GsonAdapterUtils.getString(reader)
                        "departure_datetime" -> userTrip.departureDatetime = GsonAdapterUtils.getDateTime(reader)
                        "arrival_datetime" -> userTrip.arrivalDatetime = GsonAdapterUtils.getDateTime(reader)
                        "profile" -> userTrip.profile = GsonAdapterUtils.getString(reader)
                        "e_bike" -> userTrip.eBike = GsonAdapterUtils.getBoolean(reader)
                        "nb_days" -> userTrip.nbDays = GsonAdapterUtils.getInt(reader)
                        "distance" -> userTrip.distance = GsonAdapterUtils.getLong(reader)
                        "average_speed" -> userTrip.averageSpeed = GsonAdapterUtils.getInt(reader)
                        "average_km_per_day" -> userTrip.averageKmPerDay = GsonAdapterUtils.getInt(reader)
                        "steps" -> userTripStepsListGsonAdapter?.let { userTrip.steps = it.read(reader)!! }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                inObject = false
                // The trip is returned only after its closing brace has been consumed, leaving the
                // reader on the next value.
                return userTrip
            }
        } catch (e: Exception) {
            // The error is reported instead of thrown, so the caller gets null and can carry on
            // reading.
            ExceptionsHandler.handle(e)
            // Consume the rest of the trip object so the surrounding read stays aligned.
            if (inObject) {
                try {
                    // Skips the entries left in the trip object before closing it; a failure
                    // during this cleanup is only reported.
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

    override fun write(out: JsonWriter, value: UserTrip?) {
        throw RuntimeException("Not implemented yet")
    }
}
