/*
 * Converts UserTrace to and from JSON for Gson, through one shared instance handed out by the
 * companion. read walks the object's keys and fills a fresh UserTrace through GsonAdapterUtils,
 * the shared date-time and line-string converters and the list readers, skipping unknown keys. Any
 * exception discards the partial trace, and read returns null after ExceptionsHandler. write emits
 * a fixed set of keys in a fixed order and also hands its exceptions to ExceptionsHandler instead
 * of throwing. The two directions differ: calories, vertical gain and loss, average speed,
 * has_problem and preview are only read, while accelerometer is only written.
 */
package fr.nornetor.core.usertraces.repositories.datasources.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import fr.nornetor.core.common.DateTimeList
import fr.nornetor.core.common.DoubleList
import fr.nornetor.core.common.IntegerList
import fr.nornetor.core.common.webservices.adapters.DateTimeGsonConverter
import fr.nornetor.core.common.webservices.adapters.GeoLineStringGsonAdapter
import fr.nornetor.core.common.webservices.adapters.GsonAdapterUtils
import fr.nornetor.core.common.webservices.adapters.GsonWebservices
import fr.nornetor.core.usertraces.UserTrace
import fr.nornetor.core.usertraces.UserTraceCleanStatus
import fr.nornetor.core.usertraces.UserTraceRecordSource
import fr.nornetor.core.utils.ExceptionsHandler

import java.io.IOException

/**
 * JSON TYPE ADAPTER - User traces
 *
 */
class UserTraceGsonAdapter private constructor() : TypeAdapter<UserTrace>() {

    /**
     * Read
     *
     * @param in            json reader (input stream)
     */

    override fun read(`in`: JsonReader): UserTrace? {
        var userTrace: UserTrace? = null

        try {
            // A JSON null is consumed so the reader moves past it, and read returns null without
            // creating a trace.
            if (`in`.peek() == JsonToken.NULL) {
                `in`.skipValue()
            } else {
                // temp object
                userTrace = UserTrace()

                // beginObject throws if the value is not an object, for example an array, and the
                // catch below then returns null.
                `in`.beginObject()

                while (`in`.hasNext()) {
                    // Keys may come in any order. distance and cleaned_distance both land in
                    // distance, and the same holds for duration, so the later key wins:
                    // {"distance":1000,"cleaned_distance":950} gives 950.
                    when (`in`.nextName()) {
                        "id" -> userTrace.id = GsonAdapterUtils.getLong(`in`)
                        "title" -> userTrace.title = GsonAdapterUtils.getString(`in`)
                        "created" -> userTrace.created = GsonAdapterUtils.getDateTime(`in`)
                        "geometry" -> userTrace.geometry = geoLineStringGsonConverter.read(`in`)
                        "speeds" -> readSpeeds(`in`, userTrace)
                        "accuracies" -> readAccuracies(`in`, userTrace)
                        "elevations" -> readElevations(`in`, userTrace)
                        "pause_indices" -> readPauseIndices(`in`, userTrace)
                        "datetimes" -> readDateTimes(`in`, userTrace)
                        "distance", "cleaned_distance" -> userTrace.distance = GsonAdapterUtils.getLong(`in`)
                        "duration", "cleaned_duration" -> userTrace.duration = GsonAdapterUtils.getLong(`in`)
                        "calories" -> userTrace.calories = GsonAdapterUtils.getLong(`in`)
                        "vertical_gain" -> userTrace.verticalGain = GsonAdapterUtils.getLong(`in`)
                        "vertical_loss" -> userTrace.verticalLoss = GsonAdapterUtils.getLong(`in`)
                        "computed_route_id" -> userTrace.computedRouteId = GsonAdapterUtils.getString(`in`)
                        "app_version" -> userTrace.appVersion = GsonAdapterUtils.getString(`in`)
                        "os_version" -> userTrace.osVersion = GsonAdapterUtils.getString(`in`)
                        "phone_model" -> userTrace.phoneModel = GsonAdapterUtils.getString(`in`)
                        "device_info" -> userTrace.deviceInfo = GsonAdapterUtils.getString(`in`)
                        "debug_info" -> userTrace.debugInfo = GsonAdapterUtils.getString(`in`)
                        "start_datetime" -> userTrace.startDateTime = GsonAdapterUtils.getDateTime(`in`)
                        "end_datetime" -> userTrace.endDateTime = GsonAdapterUtils.getDateTime(`in`)
                        "average_speed" -> userTrace.averageSpeed = GsonAdapterUtils.getDouble(`in`)
                        "has_problem" -> userTrace.hasProblem = GsonAdapterUtils.getBoolean(`in`)
                        "preview" -> userTrace.preview = GsonAdapterUtils.getString(`in`)
                        "clean_status" -> userTrace.cleanStatus = GsonAdapterUtils.getEnum(`in`, UserTraceCleanStatus::class.java, UserTraceCleanStatus.CLEAN) as UserTraceCleanStatus
                        "record_source" -> userTrace.recordSource = GsonAdapterUtils.getEnum(`in`, UserTraceRecordSource::class.java, UserTraceRecordSource.UNKNOWN) as UserTraceRecordSource
                        else -> `in`.skipValue()
                    }
                }

                // endObject leaves the reader after the closing brace, so an enclosing array or
                // object can keep reading.
                `in`.endObject()
            }
        } catch (e: Exception) {
            // The partly filled trace is dropped, so a single bad field makes the whole result
            // null.
            userTrace = null
            ExceptionsHandler.handle(e)
        }

        return userTrace
    }

    /**
     * Each list reader replaces the field with a fresh list, so a repeated key keeps only its last
     * array. A JSON null in place of the array makes beginArray throw, and the whole read then
     * returns null, except for pause_indices: write sends null for no pauses, read as empty.
     */
    private fun readAccuracies(`in`: JsonReader, userTrace: UserTrace) {
        userTrace.accuracies = DoubleList()

        `in`.beginArray()
        while (`in`.hasNext()) {
            userTrace.accuracies!!.add(GsonAdapterUtils.getDouble(`in`))
        }
        `in`.endArray()
    }

    private fun readDateTimes(`in`: JsonReader, userTrace: UserTrace) {
        userTrace.datetimes = DateTimeList()

        `in`.beginArray()
        while (`in`.hasNext()) {
            // Each element goes through getDateTime, the same helper used for created and the
            // start and end fields.
            userTrace.datetimes!!.add(GsonAdapterUtils.getDateTime(`in`))
        }
        `in`.endArray()
    }

    private fun readElevations(`in`: JsonReader, userTrace: UserTrace) {
        userTrace.elevations = DoubleList()

        `in`.beginArray()
        while (`in`.hasNext()) {
            userTrace.elevations!!.add(GsonAdapterUtils.getDouble(`in`))
        }
        `in`.endArray()
    }

    private fun readSpeeds(`in`: JsonReader, userTrace: UserTrace) {
        userTrace.speeds = DoubleList()

        `in`.beginArray()
        while (`in`.hasNext()) {
            userTrace.speeds!!.add(GsonAdapterUtils.getDouble(`in`))
        }
        `in`.endArray()
    }

    private fun readPauseIndices(`in`: JsonReader, userTrace: UserTrace) {
        // Assigning the empty list before the null check is what turns a JSON null into an empty
        // list instead of leaving the previous value.
        userTrace.pauseIndices = IntegerList()

        if (`in`.peek() == JsonToken.NULL) {
            `in`.skipValue()
            return
        }
        `in`.beginArray()
        while (`in`.hasNext()) {
            userTrace.pauseIndices!!.add(GsonAdapterUtils.getInt(`in`))
        }
        `in`.endArray()
    }

    /**
     * Write
     *
     * @param out               json writer (output stream)
     * @param value             param object
     */
    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: UserTrace?) {
        try {
            // A null trace is written as a JSON null, the form that read turns back into null.
            if (value == null) {
                out.nullValue()
            } else {
                out.beginObject()

                // user trace
                out.name("id").value(value.id)
                out.name("created")
                dateTimeGsonConverter.write(out, value.created)
                out.name("title").value(value.title)
                out.name("computed_route_id").value(value.computedRouteId)
                // The list is serialized by GsonWebservices into a string, so the JSON holds a
                // quoted string of JSON rather than a nested array; a null or empty list is
                // written as null.
                if(value.accelerometer != null && value.accelerometer!!.isNotEmpty()){
                    out.name("accelerometer").value( GsonWebservices.instance.toJson(value.accelerometer))
                }else {
                    out.name("accelerometer").nullValue()
                }
                // Only the plain names are written, never cleaned_distance or cleaned_duration.
                out.name("distance").value(value.distance)
                out.name("duration").value(value.duration)
                out.name("app_version").value(value.appVersion)
                out.name("os_version").value(value.osVersion)
                out.name("phone_model").value(value.phoneModel)
                out.name("device_info").value(value.deviceInfo)
                out.name("debug_info").value(value.debugInfo)
                // Enums go out by constant name; read parses these fields through getEnum.
                if (value.recordSource != null) {
                    out.name("record_source").value(value.recordSource!!.name)
                } else {
                    out.name("record_source").nullValue()
                }
                if (value.cleanStatus != null) {
                    out.name("clean_status").value(value.cleanStatus!!.name)
                } else {
                    out.name("clean_status").nullValue()
                }

                // user trace points
                out.name("geometry")
                // geometry goes through the same shared converter that read uses for this key.
                geoLineStringGsonConverter.write(out, value.geometry)

                // speeds
                out.name("speeds")
                out.beginArray()
                // speeds, accuracies, datetimes and pauseIndices must be non-null, and so must
                // each speed and accuracy element; a null throws and is caught below, leaving the
                // output unfinished.
                for (speed in value.speeds!!) {
                    out.value(speed!!.toDouble())
                }
                out.endArray()

                // accuracies
                out.name("accuracies")
                out.beginArray()
                for (accuracy in value.accuracies!!) {
                    out.value(accuracy!!.toDouble())
                }
                out.endArray()

                // datetimes
                out.name("datetimes")
                out.beginArray()
                for (datetime in value.datetimes!!) {
                    dateTimeGsonConverter.write(out, datetime)
                }
                out.endArray()

                // pause index
                out.name("pause_indices")
                // An empty list is written as null rather than [], and read maps that null back to
                // an empty list, so the round trip keeps it empty.
                if (!value.pauseIndices!!.isEmpty()) {
                    out.beginArray()
                    for (i in value.pauseIndices!!) {
                        out.value(i)
                    }
                    out.endArray()
                } else {
                    out.nullValue()
                }

                out.name("start_datetime")
                dateTimeGsonConverter.write(out, value.startDateTime)

                out.name("end_datetime")
                dateTimeGsonConverter.write(out, value.endDateTime)

                out.endObject()
            }
        } catch (e: Exception) {
            // IOException from the writer is also caught here and handed to ExceptionsHandler, so
            // the caller of write gets no exception, and whatever was already written stays in the
            // output.
            ExceptionsHandler.handle(e)
        }

    }

    companion object {
        /**
         * Both converters are fetched once, when the companion is initialized, and are shared by
         * every read and write.
         */
        private val dateTimeGsonConverter = DateTimeGsonConverter.instance
        private val geoLineStringGsonConverter = GeoLineStringGsonAdapter.instance

        // Lazily created shared adapter
        @JvmStatic
        var instance: UserTraceGsonAdapter? = null
            get() {
                // The first access creates the adapter and later ones return the same object; the
                // private setter keeps other code from replacing it.
                if (field == null) {
                    field = UserTraceGsonAdapter()
                }
                return field
            }
            private set
    }

}
