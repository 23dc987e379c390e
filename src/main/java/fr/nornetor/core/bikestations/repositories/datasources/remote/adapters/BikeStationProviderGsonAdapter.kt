/*
 * Parses one JSON object into a BikeStationProvider, reading id, geoAgglo, logo, name and bssName
 * through GsonAdapterUtils and skipping any other key. A JSON null, or any exception while
 * parsing, gives null. After a failure inside the object, the remaining members are skipped so the
 * reader ends past the closing brace. Writing throws, and the companion hands out one shared
 * instance.
 */
package fr.nornetor.core.bikestations.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import fr.nornetor.core.bikestations.BikeStationProvider
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.utils.ExceptionsHandler
import java.io.IOException

class BikeStationProviderGsonAdapter : TypeAdapter<BikeStationProvider>() {

    companion object {
        private var instance: BikeStationProviderGsonAdapter? = null

        @JvmStatic
        fun getInstance(): BikeStationProviderGsonAdapter {
            if (instance == null) {
                instance = BikeStationProviderGsonAdapter()
            }

            return instance!!
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): BikeStationProvider? {
        var provider: BikeStationProvider? = null
        // Marks that beginObject has run but endObject has not, which tells the catch block
        // whether it must close the object itself.
        var insideObject = false

        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
            } else {
                val newProvider = BikeStationProvider()

                reader.beginObject()
                insideObject = true

                while (reader.hasNext()) {
                    // Keys are matched in any order; unlisted keys go to skipValue, so added
                    // fields in the response do not stop the parse.
                    when (reader.nextName()) {
                        "id" -> {
                            newProvider.id = GsonAdapterUtils.getLong(reader)
                        }
                        "geoAgglo" -> {
                            newProvider.geoAgglo = GsonAdapterUtils.getInt(reader)
                        }
                        "logo" -> {
                            newProvider.logo = GsonAdapterUtils.getString(reader)
                        }
                        "name" -> {
                            newProvider.name = GsonAdapterUtils.getString(reader)
                        }
                        "bssName" -> {
                            newProvider.bssName = GsonAdapterUtils.getString(reader)
                        }
                        else -> reader.skipValue()
                    }
                }

                reader.endObject()
                insideObject = false

                // Set only after the closing brace is consumed, so a provider whose parse threw is
                // never returned, only null.
                provider = newProvider
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)

            if (insideObject) {
                // Skip the rest of the object so the reader ends after it.
                while (reader.hasNext()) {
                    reader.skipValue()
                }
                reader.endObject()
            }
        }

        return provider
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, provider: BikeStationProvider?) {
        // Serialization is not supported: toJson for a provider fails here with an IOException.
        throw IOException("Should not write BikeStationAvailability to json")
    }
}
