/*
 * Stores EventLog entries through the event-log database's generated queries and reads them back,
 * turning query rows into EventLog lists with toEventLogList. Each method makes one query call,
 * and the queries object, taken once from the database at construction, is the only state.
 */
package fr.telronex.nornetor.data.eventLogs.repositories.localdatasources

import fr.telronex.nornetor.data.common.databases.eventLog.NornetorCommonEventLogDB
import fr.telronex.nornetor.data.eventLogs.EventLog
import fr.telronex.nornetor.data.eventLogs.toEventLogList
import kotlinx.datetime.Instant

internal class EventLogLocalDatabaseDataSource(database: NornetorCommonEventLogDB) :
    EventLogLocalDataSource {
    private val queries = database.eventLogDaoQueries

    override suspend fun save(log: EventLog) {
        queries.add(log.created, log.sessionId, log.title, log.tag.toString())
    }

    override suspend fun getForDebugInfo(searchedString: String): List<EventLog> {
        // The same search text is bound to both parameters of the query.
        return queries.getForDebugInfo(searchedString, searchedString).executeAsList()
            .toEventLogList()
    }

    override fun getAfterDate(startDate: Instant): List<EventLog> {
        return queries.getAfterDate(startDate).executeAsList().toEventLogList()
    }

    override suspend fun clearOldLogs(instant: Instant) {
        queries.clearOldLogs(instant)
    }

}
