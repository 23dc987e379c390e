/*
 * Builds ReportType values from JSON objects, mapping id, code, title, description, order and a
 * set of boolean flags, and skipping unrecognised keys. A value is returned only once the object's
 * closing brace has been consumed. On failure the error is logged and null is returned. If the
 * object had already been opened, its remaining members are skipped and its end consumed. Writing
 * always throws.
 */
package fr.nornetor.core.reports.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.reports.ReportType
import fr.nornetor.core.utils.ExceptionsHandler

import java.io.IOException

class ReportTypeGsonAdapter : TypeAdapter<ReportType?>() {
    // region OVERRIDE METHODS
    override fun read(reader: JsonReader): ReportType? {
        // Null unless the loop and endObject both complete.
        var result: ReportType? = null
        // Set only after beginObject succeeds, so the catch block never tries to close an object
        // that was never opened.
        var objectStarted = false

        try {
            if (reader.peek() === JsonToken.NULL) {
                reader.skipValue()
            } else {
                val type = ReportType()
                reader.beginObject()
                objectStarted = true

                var propertyName: String
                while (reader.hasNext()) {
                    propertyName = reader.nextName()

                    when (propertyName) {
                        "id" -> {
                            type.id = GsonAdapterUtils.getLong(reader)
                        }

                        "code" -> {
                            type.code = GsonAdapterUtils.getString(reader)
                        }

                        "title" -> {
                            type.title = GsonAdapterUtils.getString(reader)
                        }

                        "description" -> {
                            type.description = GsonAdapterUtils.getString(reader)
                        }

                        "need_description" -> {
                            type.needDescription = GsonAdapterUtils.getBoolean(reader)
                        }

                        "need_location" -> {
                            type.needLocation = GsonAdapterUtils.getBoolean(reader)
                        }

                        "need_photo" -> {
                            type.needPhoto = GsonAdapterUtils.getBoolean(reader)
                        }

                        "need_date" -> {
                            type.needDate = GsonAdapterUtils.getBoolean(reader)
                        }

                        "bind_osm" -> {
                            // The bind_osm key fills isOsmRelated.
                            type.isOsmRelated = GsonAdapterUtils.getBoolean(reader)
                        }

                        "is_public" -> {
                            type.isPublic = GsonAdapterUtils.getBoolean(reader)
                        }

                        "order" -> {
                            // order is read with getInt, unlike the Long ids.
                            type.order = GsonAdapterUtils.getInt(reader)
                        }

                        "can_comment" -> {
                            type.canComment = GsonAdapterUtils.getBoolean(reader)
                        }

                        "can_rate" -> {
                            type.canRate = GsonAdapterUtils.getBoolean(reader)
                        }

                        else -> {
                            reader.skipValue()
                        }
                    }
                }

                reader.endObject()
                result = type
            }
        } catch (exception: Exception) {
            ExceptionsHandler.handle(exception)
            // Remaining entries at the current level are skipped with skipValue until hasNext is
            // false, and then the closing brace is consumed.
            if (objectStarted) {
                try {
                    while (reader.hasNext()) {
                        reader.skipValue()
                    }
                    reader.endObject()
                } catch (skipException: Exception) {
                    // A failure during recovery is also only logged, so the method still returns
                    // null rather than throwing.
                    ExceptionsHandler.handle(skipException)
                }
            }
        }

        return result
    }

    override fun write(out: JsonWriter, type: ReportType?) {
        // Always throws; this adapter is meant only for reading.
        throw IOException("Should not write ReportType to json")
    }
    // endregion OVERRIDE METHODS

    companion object {
        // region VARIABLES
        val instance: ReportTypeGsonAdapter = ReportTypeGsonAdapter()
        // endregion VARIABLES
    }
}
