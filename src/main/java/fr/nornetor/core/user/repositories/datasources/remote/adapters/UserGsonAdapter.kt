/*
 * Converts a User to and from JSON for Gson. The parameters, options, stats and created fields go
 * to their own shared adapters, and the string fields go to GsonAdapterUtils. Reading fills a
 * fresh User key by key, and writing emits the same keys, so both sides share one field set.
 */
package fr.nornetor.core.user.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import fr.nornetor.core.common.webservices.adapters.DateTimeGsonConverter
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.user.User
import fr.nornetor.core.utils.ExceptionsHandler
import java.io.IOException

class UserGsonAdapter : TypeAdapter<User>() {

    companion object {
        /**
         * The nested adapters and this adapter are single shared instances, created once with the
         * companion object.
         */
        private val userOptionsGsonAdapter = UserOptionsGsonAdapter.getInstance()
        private val userParametersGsonAdapter = UserParametersGsonAdapter.getInstance()
        private val userStatsGsonAdapter = UserStatsGsonAdapter.getInstance()
        private val dateTimeGsonAdapter = DateTimeGsonConverter.getInstance()

        private var instance = UserGsonAdapter()

        fun getInstance() = instance
    }

    /**
     * Returns null for a JSON null. A parse failure is reported and rethrown as an IOException.
     */
    override fun read(`in`: JsonReader): User? {
        return try {
            val user: User?
            if (`in`.peek() == JsonToken.NULL) {
                `in`.skipValue()
                user = null
            } else {
                user = User()
                `in`.beginObject()
                while (`in`.hasNext()) {
                    // Keys may come in any order; each branch consumes exactly one value, and
                    // unknown keys are skipped so the reader stays aligned for the next name.
                    when (`in`.nextName()) {
                        "id" -> user.id = GsonAdapterUtils.getString(`in`)
                        "username" -> user.username = GsonAdapterUtils.getString(`in`)
                        "email" -> user.email = GsonAdapterUtils.getString(`in`)
                        "url" -> user.url = GsonAdapterUtils.getString(`in`)
                        "parameters" -> user.parameters = userParametersGsonAdapter.read(`in`)
                        "options" -> user.options = userOptionsGsonAdapter.read(`in`)
                        "stats" -> user.stats = userStatsGsonAdapter.read(`in`)
                        "created" -> user.created = dateTimeGsonAdapter.read(`in`)
                        else -> `in`.skipValue()
                    }
                }
                `in`.endObject()
            }
            user
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
            // Callers see any failure as an IOException, the checked error of Gson's TypeAdapter
            // contract, after it has been reported.
            throw IOException(e)
        }
    }

    override fun write(out: JsonWriter, value: User?) {
        try {
            if (value == null) {
                out.nullValue()
            } else {
                // With serializeNulls off, a null id, username, email or url drops its key
                // entirely instead of writing null; the setting stays on this writer after the
                // call.
                out.serializeNulls = false
                out.beginObject()
                out.name("id").value(value.id)
                out.name("username").value(value.username)
                out.name("email").value(value.email)
                out.name("url").value(value.url)
                out.name("parameters")
                userParametersGsonAdapter.write(out, value.parameters)
                out.name("options")
                userOptionsGsonAdapter.write(out, value.options)
                out.name("stats")
                userStatsGsonAdapter.write(out, value.stats)
                out.name("created")
                dateTimeGsonAdapter.write(out, value.created)
                out.endObject()
            }
        } catch (e: Exception) {
            // Failures are reported but not rethrown, so the writer is left at whatever point the
            // failing field reached.
            ExceptionsHandler.handle(e)
        }
    }
}
