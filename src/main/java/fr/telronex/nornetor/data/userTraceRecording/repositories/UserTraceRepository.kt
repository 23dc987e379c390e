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

    /**
     * Sends every trace kept on the device and returns the server id of the one whose local id is
     * [userRequestedStopTraceId], or null when that one was not sent.
     */
    suspend fun uploadTraces(userRequestedStopTraceId: String?): String? = withContext(Dispatchers.IO) {
        uploadTracesBlock(userRequestedStopTraceId)
    }

    /**
     * A trace is removed from the device once the server has it, and its logs are joined to the
     * server id. A trace that fails to upload stays on the device for the next upload.
     */
    private suspend fun uploadTracesBlock(userRequestedStopTraceId: String?): String? {
        var requestedTraceId: String? = null
        userTraceLocalDataSource.getLocalIds().forEach { localId ->
            val trace = userTraceLocalDataSource.get(localId) ?: return@forEach
            runCatching { userTracesRemoteDataSource.send(trace) }.onSuccess { response ->
                userTraceLocalDataSource.remove(localId)
                eventLogRepository.bindUserTraceId(localId, response.id)
                if (localId == userRequestedStopTraceId) requestedTraceId = response.id.toString()
            }
        }
        return requestedTraceId
    }
}
