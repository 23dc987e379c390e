/*
 * Reads a BikeParking from the JSON the parking service returns, and refuses to write one. read
 * turns a JSON null into null, copies the object off the source reader, then sets the fields whose
 * keys it knows and skips the rest. Any exception while reading is reported and gives null, so one
 * bad entry becomes a null element, which the remote source filters out. getInstance hands out one
 * adapter created on the first call.
 */
package fr.nornetor.core.parkings.repositories.datasources.remote.adapters

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonAdapter
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.parkings.BikeParking
import fr.nornetor.core.utils.ExceptionsHandler
import java.io.IOException
import java.io.StringReader

internal class BikeParkingGsonAdapter : TypeAdapter<BikeParking>() {

    companion object {
        private var instance: BikeParkingGsonAdapter? = null
        /**
         * Obtained once with the companion and reused for every location field.
         */
        private val geoPointAdapter = GeoPointCondensedGsonAdapter.getInstance()
        @JvmStatic
        fun getInstance(): BikeParkingGsonAdapter? {
            if (instance == null) {
                instance = BikeParkingGsonAdapter()
            }
            return instance
        }
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: BikeParking?) {
        // Any attempt to serialize a BikeParking through Gson fails here.
        throw IOException("Should not write BikeParking to json")
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): BikeParking? {
        try {
            if (reader.peek() == JsonToken.NULL)
            {
                // The null is consumed so a surrounding array can go on to its next element.
                reader.skipValue()
                return null
            }

            // The whole object is consumed from the source reader first, so the source stays
            // positioned after this object even if reading a field below fails.
            val reader = JsonReader(StringReader(JsonParser.parseReader(reader).toString()))

            // Fields whose key is absent keep the defaults of a new BikeParking.
            val parking = BikeParking()

            reader.beginObject()
            while (reader.hasNext()) {
                when(reader.nextName()) {
                    "id" -> parking.id = GsonAdapterUtils.getInt(reader).toLong()
                    "code" -> parking.code = GsonAdapterUtils.getString(reader)
                    "location" -> {
                        // The location is read from the copied reader by the condensed geo point
                        // adapter, and a null result leaves latitude and longitude at their
                        // defaults.
                        val geoPoint = geoPointAdapter.read(reader)
                        if (geoPoint != null) {
                            parking.latitude = geoPoint.latitude
                            parking.longitude = geoPoint.longitude
                        }
                    }
                    "isSheltered" -> parking.isSheltered = GsonAdapterUtils.getBoolean(reader)
                    "is_payant" -> parking.isPaying = GsonAdapterUtils.getBoolean(reader)
                    "capacity" -> parking.capacity = GsonAdapterUtils.getInt(reader)
                    "is_station" -> parking.isStation = GsonAdapterUtils.getBoolean(reader)
                    "website" -> parking.website = GsonAdapterUtils.getString(reader)
                    "network" -> parking.network = GsonAdapterUtils.getString(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            return parking
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
            return null
        }
    }
}
