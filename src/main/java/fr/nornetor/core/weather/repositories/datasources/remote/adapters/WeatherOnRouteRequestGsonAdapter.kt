/*
 * Serializes a WeatherOnRouteRequest into a JSON object with the fields "geometry" and
 * "saved_itinerary_id", in that order. A null request is written as JSON null. Exceptions from the
 * writer are handed to ExceptionsHandler rather than thrown, so the caller sees no failure. The
 * companion builds one adapter on first access.
 */
package fr.nornetor.core.weather.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.weather.WeatherOnRouteRequest

class WeatherOnRouteRequestGsonAdapter : TypeAdapter<WeatherOnRouteRequest>() {

    override fun read(reader: JsonReader): WeatherOnRouteRequest? {
        throw RuntimeException("Not implemented yet")
    }

    override fun write(writer: JsonWriter, request: WeatherOnRouteRequest?) {
        try {
            if (request == null) {
                writer.nullValue()
            } else {
                writer.beginObject()
                writer.name("geometry").value(request.geometry)
                writer.name("saved_itinerary_id").value(request.savedItineraryId)
                writer.endObject()
            }
        } catch (exception: Exception) {
            ExceptionsHandler.handle(exception)
        }
    }

    companion object {

        private var INSTANCE: WeatherOnRouteRequestGsonAdapter? = null

        /**
         * Created on the first call and returned unchanged on every later call.
         */
        val instance: WeatherOnRouteRequestGsonAdapter
            get() {

                if (INSTANCE == null) {
                    INSTANCE = WeatherOnRouteRequestGsonAdapter()
                }
                return INSTANCE!!
            }
    }
}
