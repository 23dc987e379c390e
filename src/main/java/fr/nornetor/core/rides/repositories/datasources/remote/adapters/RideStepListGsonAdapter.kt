/*
 * Converts a RideStepList to and from a JSON array by passing each element through the shared
 * RideStepGsonAdapter. Writing emits one object per step. Reading builds a new list. If any
 * element cannot be read or is null, the result is null; the rest of the array is skipped first,
 * so the reader ends just after the array.
 */
package fr.nornetor.core.rides.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.rides.RideStep
import fr.nornetor.core.rides.RideStepList
import fr.nornetor.core.utils.ExceptionsHandler
import java.io.IOException

internal class RideStepListGsonAdapter private constructor() : TypeAdapter<RideStepList?>() {
    @Throws(IOException::class)
    override fun write(out: JsonWriter, rideStepList: RideStepList?) {
        try {
            if (rideStepList == null) {
                out.nullValue()
                return
            }

            out.beginArray()
            for (rideStep in rideStepList) {
                // Each step writes its own object or JSON null, so the array keeps one entry per
                // list element.
                rideStepGsonAdapter.write(out, rideStep)
            }
            out.endArray()
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
    }

    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): RideStepList? {
        var rideStepList: RideStepList? = null
        // Records whether beginArray succeeded, because only then is there an open array for the
        // catch block to close.
        var arrayStarted = false
        try {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue()
                return null
            }

            rideStepList = RideStepList()
            jsonReader.beginArray()
            arrayStarted = true
            while (jsonReader.hasNext()) {
                // Read RideStep object
                val rideStep: RideStep? = rideStepGsonAdapter.read(jsonReader)
                // A null step, from a JSON null or from a failed element read, makes !! throw and
                // sends control to the catch, which drops the whole list.
                rideStepList.add(rideStep!!)
            }
            jsonReader.endArray()
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
            rideStepList = null
            // The rest of the array is skipped, so the reader ends just after it.
            if (arrayStarted) {
                // The step adapter has already moved past a failed element, so this loop only
                // skips the elements that follow it.
                while (jsonReader.hasNext()) {
                    jsonReader.skipValue()
                }
                jsonReader.endArray()
            }
        }
        return rideStepList
    }

    companion object {
        private var instance: RideStepListGsonAdapter? = null
        private val rideStepGsonAdapter = RideStepGsonAdapter.getInstance()

        fun getInstance(): RideStepListGsonAdapter? {
            // Creates the adapter on the first call and returns that same instance on later calls.
            return instance?.run { this } ?: RideStepListGsonAdapter().also { instance = it }
        }
    }
}
