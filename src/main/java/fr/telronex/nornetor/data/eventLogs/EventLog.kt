package fr.telronex.nornetor.data.eventLogs

import fr.telronex.nornetor.data.common.databases.eventLog.EventLogDao

fun List<EventLogDao>.toEventLogList(): List<EventLog> = map {it.toEventLog()}
/**
 * Tag.valueOf throws if the stored tag names no Tag constant, failing the whole list.
 */
fun EventLogDao.toEventLog(): EventLog = EventLog.FromDatabase(
    created = created,
    sessionId = sessionId,
    title = title,
    tag = EventLog.Tag.valueOf(tag),
)
