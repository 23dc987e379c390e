/*
 * Reads a UserTraceProblem from JSON for Gson and refuses to write one. read takes problem_type
 * and fix_datetime and skips other keys. It returns null for a JSON null or on any exception.
 * write always throws, so this adapter only works for decoding. One shared instance comes from the
 * companion.
 */
package fr.nornetor.core.usertraces.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.usertraces.UserTraceProblem
import fr.nornetor.core.usertraces.UserTraceProblemType
import fr.nornetor.core.utils.ExceptionsHandler

import java.io.IOException

/**
 * JSON TYPE ADAPTER - User trace problems
 */
class UserTraceProblemGsonAdapter private constructor() : TypeAdapter<UserTraceProblem>() {

    override fun read(`in`: JsonReader): UserTraceProblem? {
        var userTraceProblem: UserTraceProblem? = null

        try {
            if (`in`.peek() == JsonToken.NULL) {
                `in`.skipValue()
            } else {
                userTraceProblem = UserTraceProblem()

                `in`.beginObject()

                while (`in`.hasNext()) {
                    // Keys may appear in any order, and a repeated key keeps its last value.
                    when (`in`.nextName()) {
                        "problem_type" -> userTraceProblem.problemType = GsonAdapterUtils.getEnum(`in`, UserTraceProblemType::class.java, UserTraceProblemType.NONE) as UserTraceProblemType
                        "fix_datetime" -> userTraceProblem.fixDatetime = GsonAdapterUtils.getDateTime(`in`)
                        else -> `in`.skipValue()
                    }
                }

                `in`.endObject()
            }
        } catch (e: Exception) {
            // Any failure, such as a wrong token type, drops the partial object and yields null.
            userTraceProblem = null
            ExceptionsHandler.handle(e)
        }

        return userTraceProblem
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: UserTraceProblem?) {
        // Any attempt by Gson to serialize a UserTraceProblem with this adapter fails with this
        // IOException.
        throw IOException("Should not write UserTraceProblem to json")
    }

    companion object {

        // Lazily created shared adapter
        @JvmStatic
        var instance: UserTraceProblemGsonAdapter? = null
            get() {
                // The first access creates the adapter, and later accesses return the same object.
                if (field == null) {
                    field = UserTraceProblemGsonAdapter()
                }
                return field
            }
            private set
    }

}
