/*
 * Reads a JSON array of trip steps into a UserTripStepList, passing each object element to the
 * shared UserTripStepGsonAdapter. Only the steps that come back non-null are kept.
 * UserTripGsonAdapter uses it for a trip's "steps" value.
 */
package fr.nornetor.core.usertrips.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import fr.nornetor.core.usertrips.UserTripStepList
import fr.nornetor.core.utils.ExceptionsHandler

/**
 * The private constructor leaves getInstance as the only way to obtain the adapter.
 */
class UserTripStepListGsonAdapter private constructor() : TypeAdapter<UserTripStepList?>() {

    companion object {
        private var instance: UserTripStepListGsonAdapter? = null

        private val userTripStepGsonAdapter = UserTripStepGsonAdapter.getInstance()

        @JvmStatic
        fun getInstance(): UserTripStepListGsonAdapter? {
            if (instance == null) {
                instance = UserTripStepListGsonAdapter()
            }
            return instance
        }
    }

    /**
     * Returns the list, possibly empty for [], or null for a JSON null or when reading the array
     * throws.
     */
    override fun read(reader: JsonReader): UserTripStepList? {

        try {
            if (reader.peek() === JsonToken.NULL) {
                reader.skipValue();
            } else {
                // Result list
                val userTripStepList = UserTripStepList()

                reader.beginArray()

                // Run through the JSON array
                while (reader.hasNext()) {
                    // An element that is not an object is skipped, so the loop moves on.
                    val token = reader.peek()
                    // For [{"id": 1}, 4, null, {"id": 2}] the 4 is skipped here, while the null
                    // reaches the step adapter, which consumes it and returns null, so the list
                    // ends up with two steps.
                    if (token !== JsonToken.BEGIN_OBJECT && token !== JsonToken.NULL) {
                        reader.skipValue()
                        continue
                    }
                    // The step adapter reports its own errors and returns null, so a bad step is
                    // left out instead of ending the loop.
                    val userTripStep = userTripStepGsonAdapter!!.read(reader)
                    if (userTripStep != null) {
                        userTripStepList.add(userTripStep)
                    }
                }
                reader.endArray()

                return userTripStepList
            }
        } catch (e: Exception) {
            // Only failures outside the per-step reads reach this point, such as a value that is
            // not an array, and they are reported instead of thrown.
            ExceptionsHandler.handle(e)
        }
        return null
    }

    override fun write(out: JsonWriter, value: UserTripStepList?) {
        throw RuntimeException("Not implemented yet")
    }
}
