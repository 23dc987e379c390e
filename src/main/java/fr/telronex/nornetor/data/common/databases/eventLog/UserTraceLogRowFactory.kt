/*
 * Builds a UserTraceLogDao from seven column values in unchanged order; its function type matches
 * the mapper GetByLocalIdCursorMapper takes, so it can turn each read row into that class.
 */
package fr.telronex.nornetor.data.common.databases.eventLog

import kotlinx.datetime.Instant

internal object UserTraceLogRowFactory : (Long, Instant, String, Long?, String, List<Long>, String) -> UserTraceLogDao {
    override fun invoke(
        id: Long,
        created: Instant,
        localId_: String,
        userTraceId: Long?,
        encodedLineStringGeometry: String,
        geometryTimes: List<Long>,
        source: String,
    ): UserTraceLogDao = UserTraceLogDao(
        id,
        created,
        localId_,
        userTraceId,
        encodedLineStringGeometry,
        geometryTimes,
        source,
    )
}
