/*
 * Converts between JSON report objects and Report instances for Gson. read walks the object's
 * members one at a time and fills a fresh Report. Scalar members go through GsonAdapterUtils,
 * while geo point, dates and creator go through the shared adapters held in the companion, and
 * unknown keys are skipped. If reading fails, the error is logged and null is returned. The rest
 * of the object is then drained using the path recorded before beginObject, so the enclosing
 * reader can carry on. write emits only identity, text, type, route, tags and geo point, and
 * rethrows after logging.
 */
package fr.nornetor.core.reports.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import fr.nornetor.core.common.webservices.adapters.DateTimeGsonConverter
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonAdapter
import fr.nornetor.core.common.webservices.adapters.GeoPointCondensedGsonPayload
import fr.nornetor.core.common.webservices.adapters.GeoPointGsonAdapter
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.reports.Report
import fr.nornetor.core.reports.ReportStatus
import fr.nornetor.core.user.repositories.datasources.remote.adapters.UserCreatorGsonAdapter
import fr.nornetor.core.utils.ExceptionsHandler

/**
 * The class has no fields of its own, so the single object exposed through Instance can serve
 * every call.
 */
class ReportGsonAdapter : TypeAdapter<Report?>() {
    // region OVERRIDE METHODS
    override fun read(reader: JsonReader): Report? {
        // Stays null for a JSON null and for any failure, because it is only assigned after
        // endObject succeeds.
        var result: Report? = null
        // Stays null when the value is JSON null or the first peek fails; in that case the catch
        // block attempts no recovery skip.
        var objectPath: String? = null

        try {
            // The null token is consumed rather than left in place, so the reader still advances
            // past this value.
            if (reader.peek() === JsonToken.NULL) {
                reader.skipValue()
            } else {
                var geoPointCondensedGsonPayload: GeoPointCondensedGsonPayload? = null

                val report = Report()
                // For a report read at $.data, this gives $.data, and every position inside the
                // object then starts with $.data. until its closing brace is consumed.
                objectPath = reader.path
                reader.beginObject()

                var propertyName: String
                while (reader.hasNext()) {
                    propertyName = reader.nextName()

                    // A key that appears twice overwrites the earlier value, since each branch
                    // simply assigns.
                    when (propertyName) {
                        "id" -> {
                            report.id = GsonAdapterUtils.getLong(reader)
                        }

                        "description" -> {
                            report.description = GsonAdapterUtils.getString(reader)
                        }

                        "address" -> {
                            report.address = GsonAdapterUtils.getString(reader)
                        }

                        "type" -> {
                            report.reportTypeId = GsonAdapterUtils.getLong(reader)
                        }

                        "computed_route_id" -> {
                            report.computedRouteId = GsonAdapterUtils.getString(reader)
                        }

                        "tags" -> {
                            report.tags = GsonAdapterUtils.getString(reader)
                        }

                        "geo_point" -> {
                            // Coordinates are copied only from a non-null payload, so a null
                            // geo_point leaves latitude and longitude as Report() set them.
                            geoPointCondensedGsonPayload = geoPointCondensedAdapter.read(reader)

                            if (geoPointCondensedGsonPayload != null) {
                                report.latitude = geoPointCondensedGsonPayload.latitude
                                report.longitude = geoPointCondensedGsonPayload.longitude
                            }
                        }

                        "created" -> {
                            report.created = dateTimeGsonConverter.read(reader)
                        }

                        "updated" -> {
                            report.updated = dateTimeGsonConverter.read(reader)
                        }

                        "creator" -> {
                            report.creator = userCreatorGsonAdapter.read(reader)
                        }

                        "start_date" -> {
                            report.startDate = GsonAdapterUtils.getDateTime(reader)
                        }

                        "end_date" -> {
                            report.endDate = GsonAdapterUtils.getDateTime(reader)
                        }

                        "status" -> {
                            // UNKNOWN is passed to getEnum as the fallback, and the result is cast
                            // back to ReportStatus.
                            report.status = GsonAdapterUtils.getEnum(reader, ReportStatus::class.java, ReportStatus.UNKNOWN) as ReportStatus
                        }

                        "photo" -> {
                            report.photo = GsonAdapterUtils.getString(reader)
                        }

                        "osm_note_id" -> {
                            report.osmNoteId = GsonAdapterUtils.getString(reader)
                        }

                        "source" -> {
                            report.source = GsonAdapterUtils.getString(reader)
                        }

                        "report_source" -> {
                            report.reportSourceId = GsonAdapterUtils.getInt(reader)
                        }

                        else -> {
                            reader.skipValue()
                        }
                    }
                }

                // Consuming the closing brace leaves the reader just after this report, where the
                // caller expects it.
                reader.endObject()
                result = report
            }
        } catch (exception: Exception) {
            // The error is logged and not rethrown here, so the caller gets null instead of an
            // exception.
            ExceptionsHandler.handle(exception)
            // Consume what remains of the object so the caller's reader stays aligned.
            objectPath?.let { path ->
                try {
                    skipRestOfObject(reader, path)
                } catch (skipException: Exception) {
                    ExceptionsHandler.handle(skipException)
                }
            }
        }

        return result
    }

    /**
     * Advances until the reader's path no longer lies inside the object at objectPath. Open arrays
     * and objects are closed as their ends are met, other values are skipped whole, and the loop
     * stops early at end of document.
     */
    private fun skipRestOfObject(reader: JsonReader, objectPath: String) {
        // The trailing dot stops $.items[1] from matching positions under $.items[10].
        val prefix = "$objectPath."
        // Once the report's own closing brace is consumed, the path falls back to objectPath
        // itself, which lacks the dot, and the loop ends.
        while (reader.path.startsWith(prefix)) {
            when (reader.peek()) {
                JsonToken.END_OBJECT -> reader.endObject()
                JsonToken.END_ARRAY -> reader.endArray()
                JsonToken.END_DOCUMENT -> return
                else -> reader.skipValue()
            }
        }
    }

    /**
     * Status, dates, creator, photo, sources and ids beyond those listed here are read but never
     * written.
     */
    override fun write(out: JsonWriter, report: Report?) {
        try {
            if (report == null) {
                out.nullValue()
            } else {
                out.beginObject()

                out.name("id").value(report.id)
                out.name("description").value(report.description)
                out.name("address").value(report.address)
                out.name("type").value(report.reportTypeId)
                out.name("computed_route_id").value(report.computedRouteId)
                out.name("tags").value(report.tags)
                // On output the full GeoPointGsonAdapter writes report.geoPoint, whereas read
                // takes the condensed geo point form.
                out.name("geo_point")
                geoPointAdapter.write(out, report.geoPoint)

                out.endObject()
            }
        } catch (exception: Exception) {
            // Rethrown so no partial request body is sent as if it were whole.
            ExceptionsHandler.handle(exception)
            throw exception
        }
    }
    // endregion OVERRIDE METHODS

    companion object {
        // region VARIABLES
        private var instance: ReportGsonAdapter? = null
        /**
         * These adapters are fetched once, when the companion is initialised, and reused by every
         * read and write.
         */
        private val geoPointAdapter = GeoPointGsonAdapter.getInstance()
        private val geoPointCondensedAdapter = GeoPointCondensedGsonAdapter.getInstance()
        private val dateTimeGsonConverter = DateTimeGsonConverter.getInstance()
        private val userCreatorGsonAdapter = UserCreatorGsonAdapter.getInstance()
        // endregion VARIABLES

        @JvmStatic
        val Instance: ReportGsonAdapter
            get() {
                // Created on first access and returned on every later call.
                if (instance == null) {
                    instance = ReportGsonAdapter()
                }
                return instance!!
            }
    }
}
