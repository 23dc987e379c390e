package fr.nornetor.core.common.webservices.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import fr.nornetor.core.common.IdList
import fr.nornetor.core.utils.ExceptionsHandler

import java.io.IOException

/**
 * IdList adapter.
 */
class IdListGsonAdapter private constructor() : TypeAdapter<IdList>() {

    /**
     * Reads a id list from a json.
     */
    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): IdList? {

        var idList: IdList? = null
        var inArray = false

        // Any failure, including a non-number element or a token that is not an array, goes to
        // ExceptionsHandler and the method returns null instead of throwing.
        try {

            // If null value
            if (jsonReader.peek() === JsonToken.NULL) {
                // A JSON null gives a null IdList, while an empty array gives an empty IdList.
                // Callers can tell the two apart.
                jsonReader.skipValue()
            } else {
                val newIdList = IdList()
                jsonReader.beginArray()
                inArray = true
                while (jsonReader.hasNext()) {
                    // Each element is read through GsonAdapterUtils.getLong, so ids are kept as
                    // longs.
                    newIdList.add(GsonAdapterUtils.getLong(jsonReader))
                }
                jsonReader.endArray()
                inArray = false
                idList = newIdList
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
            try {
                // Move the reader past the rest of this value so the enclosing document stays aligned.
                if (inArray) {
                    while (jsonReader.hasNext()) {
                        jsonReader.skipValue()
                    }
                    jsonReader.endArray()
                } else {
                    jsonReader.skipValue()
                }
            } catch (skipError: Exception) {
                ExceptionsHandler.handle(skipError)
            }
        }

        return idList
    }

    /**
     * Sets a id list into a json.
     */
    @Throws(IOException::class)
    override fun write(out: JsonWriter, idList: IdList?) {

        try {

            // If null value
            if (idList == null) {
                out.nullValue()
                return
            }

            out.beginArray()
            for (id in idList) {
                out.value(id)
            }
            out.endArray()
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }

    }

    companion object {

        /**
         * Singleton.
         */
        @JvmField
        val instance: IdListGsonAdapter = IdListGsonAdapter()

        /** The shared instance, for callers that ask for it as getInstance(). */
        @JvmStatic
        fun getInstance() = instance
    }
}
