/*
 * Reads report source objects from JSON into ReportSource instances, taking id, url, code and
 * title and skipping any other key. A JSON null, or any failure while reading, yields null. The
 * catch block only logs through ExceptionsHandler and does not move the reader past what remains
 * of the object. Writing is refused outright.
 */
package fr.nornetor.core.reports.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.reports.ReportSource
import fr.nornetor.core.utils.ExceptionsHandler

import java.io.IOException

class ReportSourceGsonAdapter : TypeAdapter<ReportSource?>() {
    // region OVERRIDE METHODS
    override fun read(reader: JsonReader): ReportSource? {
        // Assigned only after endObject succeeds, so a failure part-way through leaves it null.
        var result: ReportSource? = null

        try {
            if (reader.peek() === JsonToken.NULL) {
                reader.skipValue()
            } else {
                val source = ReportSource()
                reader.beginObject()

                var propertyName: String
                while (reader.hasNext()) {
                    propertyName = reader.nextName()

                    // Unrecognised keys fall to skipValue, which passes over nested objects or
                    // arrays whole.
                    when (propertyName) {
                        "id" -> {
                            source.id = GsonAdapterUtils.getLong(reader)
                        }

                        "url" -> {
                            source.url = GsonAdapterUtils.getString(reader)
                        }

                        "code" -> {
                            source.code = GsonAdapterUtils.getString(reader)
                        }

                        "title" -> {
                            source.title = GsonAdapterUtils.getString(reader)
                        }

                        else -> {
                            reader.skipValue()
                        }
                    }
                }

                reader.endObject()
                result = source
            }
        } catch (exception: Exception) {
            ExceptionsHandler.handle(exception)
        }

        return result
    }

    override fun write(out: JsonWriter, source: ReportSource?) {
        // Always throws, so this adapter works only for reading; serialising a ReportSource
        // through it fails with IOException.
        throw IOException("Should not write ReportSource to json")
    }
    // endregion OVERRIDE METHODS

    companion object {
        // region VARIABLES
        val instance: ReportSourceGsonAdapter = ReportSourceGsonAdapter()
        // endregion VARIABLES
    }
}
