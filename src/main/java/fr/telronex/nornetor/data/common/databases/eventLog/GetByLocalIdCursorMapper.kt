/*
 * Turns one cursor row into a caller-chosen result: seven columns are read by position, two are
 * decoded through the query adapters, and then all seven are passed to the mapper.
 */
package fr.telronex.nornetor.data.common.databases.eventLog

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.db.SqlCursor
import kotlinx.datetime.Instant

/** Reads one UserTraceLogDao row from the cursor and passes its columns to [mapper]. */
internal class GetByLocalIdCursorMapper<out R : Any>(
    private val mapper: (id: Long, created: Instant, localId_: String, userTraceId: Long?, encodedLineStringGeometry: String, geometryTimes: List<Long>, source: String) -> R,
    private val queries: UserTraceLogDaoQueries,
) : (SqlCursor) -> R {
    /**
     * Indexes must match the query's column order; only column 3 may be null, and a null in any
     * other column throws at its !!.
     */
    override fun invoke(cursor: SqlCursor): R = mapper(
        cursor.getLong(0)!!,
        queries.UserTraceLogDaoAdapter.createdAdapter.decode(cursor.getLong(1)!!),
        cursor.getString(2)!!,
        cursor.getLong(3),
        cursor.getString(4)!!,
        queries.UserTraceLogDaoAdapter.geometryTimesAdapter.decode(cursor.getString(5)!!),
        cursor.getString(6)!!,
    )
}
