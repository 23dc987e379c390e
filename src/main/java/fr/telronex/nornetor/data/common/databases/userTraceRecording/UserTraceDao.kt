/*
 * Models one stored row of the user trace recording database as a Kotlin value. The nested Adapter
 * groups SQLDelight ColumnAdapters that encode the list and Instant columns to String, ByteArray
 * or Long when writing, and decode them when reading.
 */
package fr.telronex.nornetor.data.common.databases.userTraceRecording

import app.cash.sqldelight.ColumnAdapter
import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.common.databases.adapters.ListOfListOfNullableInts
import kotlinx.datetime.Instant

/**
 * Nullable fields may be absent in a row; geometry, speeds, accuracies and datetimes are always
 * non-null lists, though they may be empty.
 */
data class UserTraceDao(
    val localId: String,
    val computedRouteId: String?,
    val title: String?,
    val geometry: List<GeoPoint>,
    val speeds: List<Double>,
    val accuracies: List<Double>,
    val accelerometer: ListOfListOfNullableInts?,
    val datetimes: List<Instant>,
    val distance: Long?,
    val startDateTime: Instant,
    val endDateTime: Instant,
    val duration: Long?,
    val appVersion: String?,
    val osVersion: String?,
    val phoneModel: String?,
    val deviceInfo: String?,
    val debugInfo: String?,
    val recordSource: String?,
    val pauseIndices: List<Int>?
) {
    /**
     * Adapter types are non-null even for nullable columns such as accelerometer and pauseIndices,
     * because SQLDelight calls them only on non-null values.
     */
    class Adapter(
        val geometryAdapter: ColumnAdapter<List<GeoPoint>, String>,
        val speedsAdapter: ColumnAdapter<List<Double>, ByteArray>,
        val accuraciesAdapter: ColumnAdapter<List<Double>, ByteArray>,
        val accelerometerAdapter: ColumnAdapter<ListOfListOfNullableInts, ByteArray>,
        val datetimesAdapter: ColumnAdapter<List<Instant>, ByteArray>,
        val startDateTimeAdapter: ColumnAdapter<Instant, Long>,
        val endDateTimeAdapter: ColumnAdapter<Instant, Long>,
        val pauseIndicesAdapter: ColumnAdapter<List<Int>, String>,
    )
}
