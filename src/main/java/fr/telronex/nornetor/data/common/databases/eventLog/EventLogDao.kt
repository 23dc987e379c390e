/*
 * Holds one event log row, plus an Adapter that carries the column adapter turning the created
 * Instant into a Long column value and back.
 */
package fr.telronex.nornetor.data.common.databases.eventLog

import app.cash.sqldelight.ColumnAdapter
import kotlinx.datetime.Instant

data class EventLogDao(
    val id: Long,
    val created: Instant,
    val sessionId: String?,
    val title: String,
    val tag: String
) {
    class Adapter(
        val createdAdapter: ColumnAdapter<Instant, Long>
    )
}
