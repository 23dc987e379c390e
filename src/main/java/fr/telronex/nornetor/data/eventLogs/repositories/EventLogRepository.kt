package fr.telronex.nornetor.data.eventLogs.repositories

import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.device.NativeUserDeviceInfoService
import fr.telronex.nornetor.data.device.getForLogs
import fr.telronex.nornetor.data.eventLogs.EventLog
import fr.telronex.nornetor.data.eventLogs.UserLogsConcern
import fr.telronex.nornetor.data.eventLogs.UserTraceLog
import fr.telronex.nornetor.data.eventLogs.repositories.localdatasources.EventLogLocalDataSource
import fr.telronex.nornetor.data.eventLogs.repositories.localdatasources.UserTraceLogLocalDataSource
import fr.telronex.nornetor.data.eventLogs.repositories.remotedatasources.EventLogRemoteDataSource
import fr.telronex.nornetor.data.profile.ProfileUserTrace
import fr.telronex.nornetor.data.userTraceRecording.repositories.CurrentSessionDataRepository
import fr.telronex.nornetor.permissions.PermissionService
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import fr.telronex.nornetor.data.eventLogs.UserLogs as UserLogsPayload

/**
 * The app's diagnostic journal: keeps event logs and the logs of recorded traces on the device,
 * builds the logs of one trace and sends them to the server on the user's request.
 */
class EventLogRepository(
    private val eventLogLocalDataSource: EventLogLocalDataSource,
    private val userTraceLogLocalDataSource: UserTraceLogLocalDataSource,
    private val userDeviceInfoService: NativeUserDeviceInfoService,
    private val permissionService: PermissionService,
    private val currentSessionDataRepository: CurrentSessionDataRepository,
    private val eventLogRemoteDataSource: EventLogRemoteDataSource,
) {
    private val logsRetention = 30.days
    private val locationSummaryPeriod = 1.minutes
    /** Logs this long before and after a trace without local logs are sent with it. */
    private val traceMargin = 1.hours

    private var currentSessionId: String? = null
    private var locationUpdateSummary: LocationUpdateSummary? = null

    fun bindCurrentSessionId(sessionId: String) {
        currentSessionId = sessionId
    }

    fun clearCurrentSessionId() {
        currentSessionId = null
    }

    suspend fun save(logEvent: EventLog) {
        if (logEvent.sessionId == null) logEvent.sessionId = currentSessionId
        eventLogLocalDataSource.save(logEvent)
    }

    suspend fun save(userTraceLog: UserTraceLog) {
        userTraceLogLocalDataSource.save(userTraceLog)
    }

    /** Joins the logs of a recorded trace to the id the server gave the trace. */
    suspend fun bindUserTraceId(localId: String, userTraceId: Int) {
        userTraceLogLocalDataSource.updateUserTraceId(userTraceId, localId)
    }

    suspend fun clearOldLogs() {
        val limit = Clock.System.now() - logsRetention
        eventLogLocalDataSource.clearOldLogs(limit)
        userTraceLogLocalDataSource.clearOldLogs(limit)
    }

    /**
     * Counts the valid location updates and logs their number once a minute, instead of logging
     * each of them.
     */
    suspend fun onLocationUpdated(
        loggedAt: Instant,
        createdEpochMilliSecond: Long?,
        forBackgroundActivityRecognition: Boolean,
    ) {
        val summary = locationUpdateSummary
            ?: LocationUpdateSummary(loggedAt, createdEpochMilliSecond).also { locationUpdateSummary = it }
        summary.nbOfValidLocations++
        if (loggedAt - summary.created >= locationSummaryPeriod) {
            locationUpdateSummary = null
            save(EventLog.Location.Updates(summary, forBackgroundActivityRecognition))
        }
    }

    suspend fun onOldLocationIgnored(loggedAt: Instant, createdEpochMilliSecond: Long, geoPoint: GeoPoint) {
        save(EventLog.Location.OldLocationIgnored(createdEpochMilliSecond, geoPoint))
    }

    /**
     * The logs of the trace the server knows as [traceId], or null when this device kept none.
     */
    suspend fun getForTrace(traceId: Int): String? {
        val userTraceLog = userTraceLogLocalDataSource.get(traceId) ?: return null
        val eventLogs = eventLogLocalDataSource.getForDebugInfo(userTraceLog.localId)
        return serialize(eventLogs, listOf(userTraceLog))
    }

    /** The logs this device kept over the last 24 hours, for the user's debug details. */
    suspend fun getForUser(): String {
        val afterDate = Clock.System.now() - 1.days
        return serialize(eventLogLocalDataSource.getAfterDate(afterDate), userTraceLogLocalDataSource.getAfterDate(afterDate))
    }

    suspend fun uploadLogs(trace: ProfileUserTrace, description: String, concerns: List<UserLogsConcern>) {
        val logs = getForTrace(trace.id.toInt())
            ?: serialize(
                eventLogLocalDataSource.getAfterDate(trace.startDateTime - traceMargin)
                    .filter { it.created <= trace.endDateTime + traceMargin },
                emptyList(),
            )
        eventLogRemoteDataSource.create(UserLogsPayload(logs = logs, description = description, concerns = concerns))
    }

    /** Sends the logs kept around [date], for a ride the user reports as not recorded. */
    suspend fun uploadLogs(date: Instant, description: String) {
        val logs = serialize(
            eventLogLocalDataSource.getAfterDate(date - traceMargin).filter { it.created <= date + traceMargin },
            emptyList(),
        )
        eventLogRemoteDataSource.create(UserLogsPayload(logs = logs, description = description))
    }

    private suspend fun serialize(eventLogs: List<EventLog>, userTraceLogs: List<UserTraceLog>): String =
        UserLogs.serialize(
            eventLogs = eventLogs,
            userDeviceInfo = userDeviceInfoService.getForLogs(),
            userTraceLogs = userTraceLogs,
            permissions = permissionService.getPermissionsValues(),
            activityRecognitionMissingPermissions = permissionService.getMissingPermissionsForActivityRecognition(),
            manualRecordingMissingPermission = permissionService.getMissingPermissionsForManualRecording(),
            unconsolidatedSessions = currentSessionDataRepository.getUnconsolidatedSessions(Clock.System.now()),
        )
}
