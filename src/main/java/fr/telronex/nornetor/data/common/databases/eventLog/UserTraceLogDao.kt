/*
 * Holds one user trace log row, with its line geometry kept as encoded text and its times as a
 * list of Longs. Its Adapter maps created to a Long and the times to a string.
 */
package fr.telronex.nornetor.data.common.databases.eventLog

import app.cash.sqldelight.ColumnAdapter
import kotlinx.datetime.Instant

data class UserTraceLogDao(
    val id: Long,
    val created: Instant,
    val localId: String,
    val userTraceId: Long?,
    val encodedLineStringGeometry: String,
    val geometryTimes: List<Long>,
    val source: String
) {
    class Adapter(
        val createdAdapter: ColumnAdapter<Instant, Long>,
        val geometryTimesAdapter: ColumnAdapter<List<Long>, String>
    )
}
