/*
 * Converts a SavedItineraryWeatherAlert to and from a JSON object with snake_case keys. The keys
 * cover the alert's own id and its itinerary's id, the active and persistent flags, departure date
 * and time, one flag per weekday, flexibility and the notification delay. Reading fills a fresh
 * alert key by key, and writing emits all fifteen keys in a fixed order. In both directions any
 * exception is passed to ExceptionsHandler and then rethrown wrapped in IOException.
 */
package fr.nornetor.core.itinerary.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.itinerary.SavedItineraryWeatherAlert
import fr.nornetor.core.utils.ExceptionsHandler
import java.io.IOException

/**
 * The type is non-null, but read returns null for a JSON null; a parse error is thrown.
 */
class WeatherAlertGsonAdapter :
    TypeAdapter<SavedItineraryWeatherAlert>() {

    companion object {
        /**
         * Lazily created shared instance; the public constructor still allows separate instances.
         */
        val instance: WeatherAlertGsonAdapter by lazy {
            WeatherAlertGsonAdapter()
        }
    }

    override fun read(reader: JsonReader): SavedItineraryWeatherAlert? {
        var weatherAlert: SavedItineraryWeatherAlert? = null
        // Any error while reading goes to ExceptionsHandler and is then thrown as an IOException,
        // since the reader may be left partway through the object.
        try {
            if (reader.peek() === JsonToken.NULL) {
                reader.skipValue()
            } else {
                // The alert starts from the defaults of its own constructor, so any key missing
                // from the JSON leaves that field at its default.
                val alert = SavedItineraryWeatherAlert()
                if (reader.peek() === JsonToken.NULL) {
                    reader.skipValue()
                    return null
                }
                reader.beginObject()
                while (reader.hasNext()) {
                    // Keys are matched in any order, and a repeated key overwrites the earlier
                    // value. The key itinerary holds the parent itinerary's id and is stored in
                    // savedItineraryId.
                    when (reader.nextName()) {
                        "is_persistent" -> alert.isPersistent = GsonAdapterUtils.getBoolean(reader)
                        "is_active" -> alert.isActive = GsonAdapterUtils.getBoolean(reader)
                        "departure_date" -> alert.departureDate = GsonAdapterUtils.getString(reader)
                        "departure_time" -> alert.departureTime = GsonAdapterUtils.getString(reader)
                        "on_thursday" -> alert.onThursday = GsonAdapterUtils.getBoolean(reader)
                        "flexibility" -> alert.flexibility = GsonAdapterUtils.getInt(reader)
                        "on_tuesday" -> alert.onTuesday = GsonAdapterUtils.getBoolean(reader)
                        "id" -> alert.id = GsonAdapterUtils.getLong(reader)
                        "on_saturday" -> alert.onSaturday = GsonAdapterUtils.getBoolean(reader)
                        "notification_prior_delay" -> alert.notificationPriorDelay = GsonAdapterUtils.getInt(reader)
                        "on_friday" -> alert.onFriday = GsonAdapterUtils.getBoolean(reader)
                        "on_wednesday" -> alert.onWednesday = GsonAdapterUtils.getBoolean(reader)
                        "on_monday" -> alert.onMonday = GsonAdapterUtils.getBoolean(reader)
                        "itinerary" -> alert.savedItineraryId = GsonAdapterUtils.getLong(reader)
                        "on_sunday" -> alert.onSunday = GsonAdapterUtils.getBoolean(reader)
                        else ->  // Unknown data, skip it
                            reader.skipValue()
                    }
                }
                reader.endObject()
                // The result is set only after endObject succeeds, so a partly read object is
                // never returned; a failure leaves through the catch instead.
                weatherAlert = alert
            }
        } catch (ex: Exception) {
            ExceptionsHandler.handle(ex)
            // IOException is the exception type that TypeAdapter.read declares, so callers of the
            // adapter see failures in the form the Gson API expects.
            throw IOException(ex)
        }
        return weatherAlert
    }

    override fun write(writer: JsonWriter, model: SavedItineraryWeatherAlert?) {
        // Errors while writing go to ExceptionsHandler and are then thrown as an IOException, so
        // the caller knows the output may be incomplete.
        try {
            if (model == null) {
                // A null alert is written as JSON null, which read turns back into null.
                writer.nullValue()
                return
            }
            writer.beginObject()
            // The key order is fixed: ids, then status flags, departure, Monday through Sunday,
            // flexibility and delay. Each written key is mapped back to the same field by read.
            writer.name("id").value(model.id)
            writer.name("itinerary").value(model.savedItineraryId)
            writer.name("is_active").value(model.isActive)
            writer.name("is_persistent").value(model.isPersistent)
            writer.name("departure_date").value(model.departureDate)
            writer.name("departure_time").value(model.departureTime)
            writer.name("on_monday").value(model.onMonday)
            writer.name("on_tuesday").value(model.onTuesday)
            writer.name("on_wednesday").value(model.onWednesday)
            writer.name("on_thursday").value(model.onThursday)
            writer.name("on_friday").value(model.onFriday)
            writer.name("on_saturday").value(model.onSaturday)
            writer.name("on_sunday").value(model.onSunday)
            writer.name("flexibility").value(model.flexibility)
            writer.name("notification_prior_delay").value(model.notificationPriorDelay)
            writer.endObject()
        } catch (ex: Exception) {
            ExceptionsHandler.handle(ex)
            throw IOException(ex)
        }
    }
}
