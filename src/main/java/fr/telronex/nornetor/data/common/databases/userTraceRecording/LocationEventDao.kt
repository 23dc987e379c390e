/*
 * Data class for one stored location sample, linked to its session by sessionId; equality and copy
 * cover all eleven fields.
 */
package fr.telronex.nornetor.data.common.databases.userTraceRecording

import app.cash.sqldelight.ColumnAdapter
import fr.telronex.nornetor.data.common.databases.adapters.ListOfNullableInts
import kotlinx.datetime.Instant

data class LocationEventDao(
    val id: Long,
    // columnAdapter : Instant -> Long
    val created: Instant,
    val latitude: Double,
    val longitude: Double,
    val sessionId: String,
    val speed: Double?,
    val accuracy: Double?,
    val accelerometer: ListOfNullableInts?,
    val distanceFromPrevious: Double?,
    val elevationFromPrevious: Double?,
    val altitude: Double,
) {
    /**
     * Groups the SQLDelight column adapters that convert created to a Long and accelerometer to a
     * String when rows are read or written.
     */
    class Adapter(
        val createdAdapter: ColumnAdapter<Instant, Long>,
        val accelerometerAdapter: ColumnAdapter<ListOfNullableInts, String>,
    )
}
