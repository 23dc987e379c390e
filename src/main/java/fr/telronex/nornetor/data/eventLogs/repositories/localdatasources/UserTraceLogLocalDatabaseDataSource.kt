/*
 * Persists UserTraceLog entries in the event-log database and reads them back by row id, by local
 * id, or as all logs after a date. A log is inserted without a userTraceId, and updateUserTraceId
 * sets it later on the row found by its numeric id.
 */
package fr.telronex.nornetor.data.eventLogs.repositories.localdatasources

import fr.telronex.nornetor.data.common.databases.eventLog.NornetorCommonEventLogDB
import fr.telronex.nornetor.data.eventLogs.UserTraceLog
import fr.telronex.nornetor.data.eventLogs.toUserTraceLogList
import fr.telronex.nornetor.data.eventLogs.toUserTraceLogs
import kotlinx.datetime.Instant

internal class UserTraceLogLocalDatabaseDataSource(database: NornetorCommonEventLogDB) :
    UserTraceLogLocalDataSource {

    private val queries = database.userTraceLogDaoQueries
    override suspend fun save(log: UserTraceLog) {
        // userTraceId is always inserted as null, so a freshly saved row has none until
        // updateUserTraceId is called.
        queries.add(
            created = log.created,
            localId = log.localId,
            userTraceId = null,
            encodedLineStringGeometry = log.encodedLineStringGeometry,
            geometryTimes = log.geometryTimes,
            source = log.source
        )
    }

    override suspend fun get(id: Int): UserTraceLog? {
        // The Int id is widened to Long for the query, and no matching row gives null.
        return queries.get(id.toLong()).executeAsOneOrNull()?.let { it.toUserTraceLogs() }
    }

    override suspend fun getByLocalId(localId: String): UserTraceLog? {
        return queries.getByLocalId(localId).executeAsOneOrNull()?.let { it.toUserTraceLogs() }
    }

    override suspend fun clearOldLogs(instant: Instant) {
        queries.clearOldLogs(instant)
    }

    override fun getAfterDate(startDate: Instant): List<UserTraceLog> {
        return queries.getAfterDate(startDate).executeAsList().toUserTraceLogList()
    }

    override suspend fun updateUserTraceId(id: Int, userTraceId: String) {
        queries.updateUserTraceId(id.toLong(), userTraceId)
    }

}
