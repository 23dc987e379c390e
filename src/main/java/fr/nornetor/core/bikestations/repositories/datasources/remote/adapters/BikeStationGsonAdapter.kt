/*
 * Parses one JSON object into a BikeStation: scalar fields come from GsonAdapterUtils, "location"
 * is delegated to the shared GeoPointCondensedGsonAdapter, and unknown keys are skipped. Once the
 * object closes, a normalized copy of the label is stored, and the station is returned. A JSON
 * null gives null. Any exception is passed to ExceptionsHandler and also gives null. If the
 * failure happens after the object was opened, skipRestOfObject consumes the remaining tokens,
 * including nested ones, up to the object's closing brace. Writing throws.
 */
package fr.nornetor.core.bikestations.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.bikestations.BikeStation
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonAdapter
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.StringsUtils
import java.io.IOException

class BikeStationGsonAdapter : TypeAdapter<BikeStation>() {

    companion object {
        private var instance: BikeStationGsonAdapter? = null
        /**
         * One geo-point adapter is held for the whole class and reused for every "location" value,
         * rather than fetched on each read.
         */
        private val geoPointAdapter: GeoPointCondensedGsonAdapter = GeoPointCondensedGsonAdapter.getInstance()

        @JvmStatic
        fun getInstance(): BikeStationGsonAdapter {
            if (instance == null) {
                instance = BikeStationGsonAdapter()
            }

            return instance!!
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): BikeStation? {
        var station: BikeStation? = null
        // True from beginObject until endObject, so the catch block only tries to skip tokens when
        // the reader is actually inside this station's object.
        var objectOpen = false

        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
            } else {
                val newStation = BikeStation()

                reader.beginObject()
                objectOpen = true
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "id" -> {
                            newStation.id = GsonAdapterUtils.getLong(reader)
                        }
                        "label" -> {
                            newStation.label = GsonAdapterUtils.getString(reader)
                        }
                        "location" -> {
                            // If the geo adapter returns null, latitude and longitude keep
                            // whatever values BikeStation() gave them.
                            val geoPoint = geoPointAdapter.read(reader)
                            if (geoPoint != null) {
                                newStation.latitude = geoPoint.latitude
                                newStation.longitude = geoPoint.longitude
                            }
                        }
                        "number" -> {
                            newStation.number = GsonAdapterUtils.getString(reader)
                        }
                        "address" -> {
                            newStation.address = GsonAdapterUtils.getString(reader)
                        }
                        "capacity" -> {
                            newStation.capacity = GsonAdapterUtils.getInt(reader)
                        }
                        "updated" -> {
                            newStation.updated = GsonAdapterUtils.getDateTime(reader)
                        }
                        "availableBikes" -> {
                            newStation.availableBikes = GsonAdapterUtils.getInt(reader)
                        }
                        "availablePlaces" -> {
                            newStation.availablePlaces = GsonAdapterUtils.getInt(reader)
                        }
                        "status" -> {
                            newStation.status = GsonAdapterUtils.getEnum(
                                reader,
                                BikeStation.Status::class.java,
                                BikeStation.Status.CLOSED
                            ) as BikeStation.Status
                        }
                        "vlsProvider" -> {
                            // The JSON key "vlsProvider" is stored as providerId.
                            newStation.providerId = GsonAdapterUtils.getString(reader)
                        }
                        "isBonus" -> {
                            newStation.isBonus = GsonAdapterUtils.getBoolean(reader)
                        }
                        "isPos" -> {
                            newStation.isPos = GsonAdapterUtils.getBoolean(reader)
                        }
                        "groupLabel" -> {
                            newStation.groupLabel = GsonAdapterUtils.getString(reader)
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                objectOpen = false

                // Done after the loop because "label" may appear anywhere in the object; computing
                // it inside the loop could miss a label that comes later.
                newStation.label_sanitized = StringsUtils.normalize(newStation.label)

                // Assigned only after the object closed cleanly, so a partly filled station is
                // never returned.
                station = newStation
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
            if (objectOpen) {
                skipRestOfObject(reader)
            }
        }

        return station
    }

    /**
     * Starts at depth 1 because the station's own object is already open. Each nested object or
     * array raises the depth, each close lowers it, and the loop stops when the station's closing
     * brace brings it to 0. Example: with {"x":[1,{"y":2}]} remaining, the array gives 2, the
     * inner object 3, then its close 2, the array close 1, and the outer close 0. Names and plain
     * values are passed to skipValue.
     */
    @Throws(IOException::class)
    private fun skipRestOfObject(reader: JsonReader) {
        var depth = 1
        while (depth > 0) {
            when (reader.peek()) {
                JsonToken.BEGIN_OBJECT -> { reader.beginObject(); depth++ }
                JsonToken.BEGIN_ARRAY -> { reader.beginArray(); depth++ }
                JsonToken.END_OBJECT -> { reader.endObject(); depth-- }
                JsonToken.END_ARRAY -> { reader.endArray(); depth-- }
                // Stops if the input ends before the object closes, so the loop cannot keep
                // peeking at the end of the document.
                JsonToken.END_DOCUMENT -> return
                else -> reader.skipValue()
            }
        }
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, station: BikeStation?) {
        // Serialization is not supported: toJson on a BikeStation fails with this IOException.
        throw IOException("Should not write BikeStation to json")
    }
}
