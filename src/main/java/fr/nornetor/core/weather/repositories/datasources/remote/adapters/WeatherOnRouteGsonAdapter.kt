/*
 * Turns a weather-on-route JSON response into a WeatherOnRoute, keeping only its "message" field
 * and skipping every other field. A JSON null, or any exception raised while reading, yields a
 * null result instead of a thrown error, and such exceptions go to ExceptionsHandler. The
 * companion builds one adapter on first access, and callers reuse it.
 */
package fr.nornetor.core.weather.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.weather.WeatherOnRoute

class WeatherOnRouteGsonAdapter : TypeAdapter<WeatherOnRoute>() {

    override fun read(reader: JsonReader): WeatherOnRoute? {

        var weatherOnRoute: WeatherOnRoute? = null

        try {

            // A JSON null is consumed so the reader moves past it, and the result stays null.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
            } else {
                // --------------------------------------------------------------------------
                // Parse weather object
                // --------------------------------------------------------------------------
                reader.beginObject()
                var message: String? = null
                // For {"message":"Rain ahead","extra":1} the loop stores the message and skips
                // extra. For {} it builds WeatherOnRoute(null).
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "message" -> message = GsonAdapterUtils.getString(reader)
                        else -> reader.skipValue()
                    }
                }
                weatherOnRoute = WeatherOnRoute(message)
                reader.endObject()
            }
        } catch (exception: Exception) {
            ExceptionsHandler.handle(exception)
        }

        return weatherOnRoute
    }

    override fun write(out: JsonWriter, route: WeatherOnRoute?) {
        throw RuntimeException("Not implemented yet")
    }

    companion object {

        private var INSTANCE: WeatherOnRouteGsonAdapter? = null

        val instance: WeatherOnRouteGsonAdapter
            get() {
                if (INSTANCE == null) {
                    INSTANCE = WeatherOnRouteGsonAdapter()
                }
                return INSTANCE!!
            }
    }
}
