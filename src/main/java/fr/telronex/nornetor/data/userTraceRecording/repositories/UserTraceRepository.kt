package fr.telronex.nornetor.data.userTraceRecording.repositories

import fr.telronex.nornetor.data.eventLogs.EventLog
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import fr.telronex.nornetor.data.userTraceRecording.UserTrace
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.UserTraceLocalDataSource
import fr.telronex.nornetor.data.userTraceRecording.repositories.remotedatasources.UserTracesRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores recorded traces locally and logs each save. Both operations run on the IO dispatcher.
 */
class UserTraceRepository(
    private val eventLogRepository: EventLogRepository,
    private val userTraceLocalDataSource: UserTraceLocalDataSource,
    private val userTracesRemoteDataSource: UserTracesRemoteDataSource,
) {
    /**
     * Loads every local id just to count them, so the cost grows with the number of stored traces.
     */
    suspend fun countLocalUserTraces() = userTraceLocalDataSource.getLocalIds().size

    suspend fun save(userTrace: UserTrace) {
        withContext(Dispatchers.IO) {
            // The event log entry is written only after the local save returns, so an exception
            // here leaves no Saved event.
            userTraceLocalDataSource.save(userTrace)
            eventLogRepository.save(EventLog.UserTraceRecording.Saved(userTrace))
        }
    }

    suspend fun uploadTraces(accessToken: String): String = withContext(Dispatchers.IO) {
        uploadTracesBlock(accessToken = accessToken)
    }
}
