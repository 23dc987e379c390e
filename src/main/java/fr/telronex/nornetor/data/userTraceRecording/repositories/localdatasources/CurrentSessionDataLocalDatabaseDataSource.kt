/*
 * Keeps the live state of each recording session in a local database table keyed by the session id
 * passed as zipFilename: its record source, its pause indices and an optional end time. add
 * creates the row with no pauses and no end time. Pause changes read the row, edit the list in
 * memory and write the whole list back. The end time is set or cleared directly, and clear deletes
 * the row.
 */
package fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources

import fr.telronex.nornetor.data.common.databases.userTraceRecording.NornetorCommonUserTraceRecordingDB
import fr.telronex.nornetor.data.userTraceRecording.CurrentSessionData
import fr.telronex.nornetor.data.userTraceRecording.RecordingEventSource
import fr.telronex.nornetor.data.userTraceRecording.UnconsolidatedSession
import fr.telronex.nornetor.data.userTraceRecording.toCurrentSessionInfo
import fr.telronex.nornetor.data.userTraceRecording.toUnconsolidatedSessions
import kotlinx.datetime.Instant

class CurrentSessionDataLocalDatabaseDataSource(
    database: NornetorCommonUserTraceRecordingDB,
) : CurrentSessionDataLocalDataSource {
    private val queries = database.currentSessionDataDaoQueries

    override suspend fun add(zipFilename: String, source: RecordingEventSource) {
        queries.add(
            sessionId = zipFilename,
            recordSource = source.toRawValue(),
            pauseIndices = emptyList(),
            endDateTime = null,
        )
    }

    override suspend fun addPause(zipFilename: String, pauseIndex: Int) {
        // When no row exists for this session, the pause is dropped without error. Duplicates are
        // kept: pauses [3, 7] plus 7 give [3, 7, 7].
        val currentSessionData = queries.get(zipFilename).executeAsOneOrNull()?.toCurrentSessionInfo()
        if (currentSessionData != null) {
            val mutablePauseIndices = currentSessionData.pauseIndices.toMutableList()
            mutablePauseIndices.add(pauseIndex)
            queries.updatePausesIndices(pauseIndices = mutablePauseIndices, sessionId = zipFilename)
        }
    }

    override suspend fun removePause(zipFilename: String, pauseIndex: Int) {
        val currentSessionData = queries.get(zipFilename).executeAsOneOrNull()?.toCurrentSessionInfo()
        if (currentSessionData != null) {
            val mutablePauseIndices = currentSessionData.pauseIndices.toMutableList()
            // This removes only the first matching index, so [3, 7, 7] minus 7 gives [3, 7]. An
            // index that is not in the list leaves it unchanged, but the list is still written
            // back.
            mutablePauseIndices.remove(pauseIndex)
            queries.updatePausesIndices(pauseIndices = mutablePauseIndices, sessionId = zipFilename)
        }
    }

    /**
     * This replaces any end time already stored; removeEndDateTime below writes null to undo it.
     */
    override suspend fun addEndDateTime(zipFilename: String, endDatetime: Instant) {
        queries.updateEndDateTime(endDateTime = endDatetime, sessionId = zipFilename)
    }

    override suspend fun removeEndDateTime(zipFilename: String) {
        queries.updateEndDateTime(endDateTime = null, sessionId = zipFilename)
    }

    override suspend fun get(zipFilename: String): CurrentSessionData? = queries.get(zipFilename).executeAsOneOrNull()?.toCurrentSessionInfo()

    override suspend fun clear(zipFilename: String) {
        queries.delete(zipFilename)
    }

    override suspend fun getUnconsolidatedSessions(startFrom: Instant): List<UnconsolidatedSession> {
        return queries.unconsolidatedSessions(startFrom).executeAsList().toUnconsolidatedSessions()
    }
}
