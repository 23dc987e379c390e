/*
 * Row of the current recording session; pauseIndices and endDateTime are stored through the column
 * adapters in Adapter, and endDateTime may be null.
 */
package fr.telronex.nornetor.data.common.databases.userTraceRecording

import app.cash.sqldelight.ColumnAdapter

import kotlinx.datetime.Instant

data class CurrentSessionDataDao(
        val sessionId: String,

        val recordSource: String,

        val pauseIndices: List<Int>,

        val endDateTime: Instant?,

        ) {
    /**
     * pauseIndices are stored as a String and endDateTime as a Long.
     */
    class Adapter(
            val pauseIndicesAdapter: ColumnAdapter<List<Int>, String>,
            val endDateTimeAdapter: ColumnAdapter<Instant, Long>,
    )
}
