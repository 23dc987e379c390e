/*
 * Models a recorded user trace that kotlinx.serialization writes under snake_case names, and
 * builds it from two database row types. Geometry and instants go through custom serializers, and
 * the local id is transient, so it is never serialized and is empty after decoding. The
 * UserTraceDao mapper copies every array column, while the GetWithoutArrays mapper leaves
 * geometry, speeds, accuracies, accelerometer and timestamps empty, so those traces carry only
 * summary fields. Validity checking and polyline encoding both read the trace's current fields on
 * demand.
 */
package fr.telronex.nornetor.data.userTraceRecording

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.extensions.GeometryEncoder
import fr.telronex.nornetor.UserTraceValidator
import fr.telronex.nornetor.data.common.clients.serializers.InstantListSerializer
import fr.telronex.nornetor.data.common.clients.serializers.InstantSerializer
import fr.telronex.nornetor.data.common.databases.userTraceRecording.GetWithoutArrays
import fr.telronex.nornetor.data.common.databases.userTraceRecording.UserTraceDao
import fr.telronex.nornetor.data.common.serializers.GeometrySerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Geometry, speeds, accuracies and dateTimes are separate lists, and nothing here checks that
 * their sizes match; startDateTime, endDateTime and recordSource have no default, so decoding
 * fails when any of them is absent.
 */
@Serializable
data class UserTrace(
    @Transient
    val localId: String = "",
    var title: String? = null,
    @SerialName("computed_route_id")
    val computedRouteId: String? = null,
    @Serializable(with = GeometrySerializer::class)
    var geometry: List<GeoPoint> = listOf(),
    var speeds: List<Double> = listOf(),
    var accuracies: List<Double> = listOf(),
    var accelerometer: List<List<Int?>>? = null,
    @SerialName("datetimes")
    @Serializable(with = InstantListSerializer::class)
    var dateTimes: List<Instant> = listOf(),
    val distance: Long = 0L,
    @SerialName("start_datetime")
    @Serializable(with = InstantSerializer::class)
    val startDateTime: Instant,
    @SerialName("end_datetime")
    @Serializable(with = InstantSerializer::class)
    val endDateTime: Instant,
    val duration: Long = 0L,
    @SerialName("app_version")
    var appVersion: String? = null,
    @SerialName("os_version")
    var osVersion: String? = null,
    @SerialName("phone_model")
    var phoneModel: String? = null,
    @SerialName("device_info")
    var deviceInfo: String? = null,
    @SerialName("debug_info")
    var debugInfo: String? = null,
    @SerialName("record_source")
    val recordSource: UserTraceRecordingSource,
    @SerialName("pause_indices")
    val pauseIndices: List<Int> = listOf()
) {
    /**
     * Passes distance, duration, point count and both instants as epoch-millisecond doubles to
     * UserTraceValidator and returns its verdict; a trace built from GetWithoutArrays always has a
     * point count of 0.
     */
    fun isValid() = UserTraceValidator(
        distance.toDouble(),
        duration.toDouble(),
        geometry.size,
        startDateTime.toEpochMilliseconds().toDouble(),
        endDateTime.toEpochMilliseconds().toDouble()
    ).isValid()

    /**
     * Recomputed from the mutable geometry on every read; having no backing field, it is not part
     * of the serialized form.
     */
    val encodedGeometry: String
        get() = GeometryEncoder.encode(geometry)
}

/**
 * Null distance and duration become 0 and a null source falls back to "DEV"; valueOf throws
 * IllegalArgumentException for a stored name with no matching constant.
 */
fun UserTraceDao.toUserTrace() = UserTrace(
    localId = localId,
    title = title,
    computedRouteId = computedRouteId,
    geometry = geometry,
    speeds = speeds,
    accuracies = accuracies,
    accelerometer = accelerometer?.list,
    dateTimes = datetimes,
    distance = distance ?: 0,
    startDateTime = startDateTime,
    endDateTime = endDateTime,
    duration = duration ?: 0,
    appVersion = appVersion,
    osVersion = osVersion,
    phoneModel = phoneModel,
    deviceInfo = deviceInfo,
    debugInfo = debugInfo,
    recordSource = UserTraceRecordingSource.valueOf(recordSource ?: "DEV"),
    pauseIndices = pauseIndices ?: listOf(),
)

/**
 * Same mapping as the UserTraceDao version except that the array fields are empty, and
 * accelerometer becomes an empty list rather than null.
 */
fun GetWithoutArrays.toUserTrace() = UserTrace(
    localId = localId,
    title = title,
    computedRouteId = computedRouteId,
    geometry = listOf(),
    speeds = listOf(),
    accuracies = listOf(),
    accelerometer = listOf(),
    dateTimes = listOf(),
    distance = distance ?: 0,
    startDateTime = startDateTime,
    endDateTime = endDateTime,
    duration = duration ?: 0,
    appVersion = appVersion,
    osVersion = osVersion,
    phoneModel = phoneModel,
    deviceInfo = deviceInfo,
    debugInfo = debugInfo,
    recordSource = UserTraceRecordingSource.valueOf(recordSource ?: "DEV"),
    pauseIndices = pauseIndices ?: listOf(),
)
