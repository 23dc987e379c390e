/*
 * Turns one SqlCursor row into a GetWithoutArrays. It reads fourteen columns by index, decodes the
 * timestamp and pause columns through the adapters held by queries, and hands the values to the
 * injected get factory.
 */
package fr.telronex.nornetor.data.common.databases.userTraceRecording

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.Function1
import kotlinx.datetime.Instant

internal class GetWithoutArraysCursorMapper(
    private val `get`: (
        localId: String,
        bikeId: String?,
        colorHex: String?,
        tag: Long?,
        startDateTime: Instant,
        endDateTime: Instant,
        distanceMeter: Long?,
        averageSpeedMs: String?,
        maxSpeedMs: String?,
        averagePaceSecs: String?,
        averagePowerWatt: String?,
        averageCadenceRpm: String?,
        averageHeartRateBpm: String?,
        pauseIndices: List<Int>?,
    ) -> fr.telronex.nornetor.data.common.databases.userTraceRecording.GetWithoutArrays,
    private val queries: fr.telronex.nornetor.data.common.databases.userTraceRecording.UserTraceDaoQueries,
) : Function1<SqlCursor, fr.telronex.nornetor.data.common.databases.userTraceRecording.GetWithoutArrays> {
    /**
     * Indices 0 to 13 must follow the query's select order. Columns 0, 4 and 5 are asserted
     * non-null, so a null there throws. The timestamps are stored as Long and decoded to Instant,
     * while pauseIndices is decoded from its String only when present and stays null otherwise.
     */
    override fun invoke(cursor: SqlCursor): fr.telronex.nornetor.data.common.databases.userTraceRecording.GetWithoutArrays = `get`(
        cursor.getString(0)!!,
        cursor.getString(1),
        cursor.getString(2),
        cursor.getLong(3),
        queries.UserTraceDaoAdapter.startDateTimeAdapter.decode(cursor.getLong(4)!!),
        queries.UserTraceDaoAdapter.endDateTimeAdapter.decode(cursor.getLong(5)!!),
        cursor.getLong(6),
        cursor.getString(7),
        cursor.getString(8),
        cursor.getString(9),
        cursor.getString(10),
        cursor.getString(11),
        cursor.getString(12),
        cursor.getString(13)?.let { queries.UserTraceDaoAdapter.pauseIndicesAdapter.decode(it) },
    )
}
