package fr.nornetor.core.rides.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.rides.RideSetCompositionList
import fr.nornetor.core.utils.ExceptionsHandler
import java.io.IOException

/**
 * The private constructor means the only instance comes from getInstance.
 */
class RideSetCompositionListGsonAdapter private constructor() : TypeAdapter<RideSetCompositionList?>()
{
    companion object {
        private val rideSetCompositionGsonAdapter: RideSetCompositionGsonAdapter = RideSetCompositionGsonAdapter.getInstance()



        /**
         * Kotlin's default lazy is synchronized, so only one instance is created even if the first
         * calls happen concurrently.
         */
        @get:JvmName("lazyInstance")
        private val instance: RideSetCompositionListGsonAdapter by lazy {
            RideSetCompositionListGsonAdapter()
        }


        fun getInstance(): RideSetCompositionListGsonAdapter {
            return instance
        }
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, l: RideSetCompositionList?)
    {
        try
        {
            // A null list is written as a JSON null, not as an empty array.
            if (l == null) {
                out.nullValue()
            } else {
                out.beginArray()
                for (elt in l) {
                    rideSetCompositionGsonAdapter.write(out, elt)
                }
                out.endArray()
            }
        } catch (e: Exception) {
            // Exceptions while writing are handed to ExceptionsHandler, then thrown to the caller.
            ExceptionsHandler.handle(e)
            throw IOException(e)
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): RideSetCompositionList? {
        var o: RideSetCompositionList? = null
        var arrayStarted = false
        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
            } else {
                val l = RideSetCompositionList()
                reader.beginArray()
                arrayStarted = true
                while (reader.hasNext()) {
                    // An element that is JSON null or fails to parse comes back as null. The !!
                    // then throws, the exception is caught, the rest of the array is skipped and
                    // the whole list is returned as null.
                    l.add(rideSetCompositionGsonAdapter.read(reader)!!)
                }
                reader.endArray()
                o = l
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
            if (arrayStarted) {
                while (reader.hasNext()) {
                    reader.skipValue()
                }
                reader.endArray()
            }
        }
        return o
    }
}
