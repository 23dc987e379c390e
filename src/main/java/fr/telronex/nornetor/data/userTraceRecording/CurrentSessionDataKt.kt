/*
 * Converts stored session rows into in-memory session data, and turns a session's location events
 * into a UserTrace.
 */
package fr.telronex.nornetor.data.userTraceRecording

import fr.telronex.nornetor.data.common.databases.adapters.DatabaseAdapters
import fr.telronex.nornetor.data.common.databases.userTraceRecording.CurrentSessionDataDao
import fr.telronex.nornetor.data.common.databases.userTraceRecording.UnconsolidatedSessions

/**
 * Location events are not read from the row, so the result starts with an empty event list; pause
 * indices are copied into a new mutable list.
 */
fun CurrentSessionDataDao.toCurrentSessionInfo() = CurrentSessionData(
    sessionId = sessionId,
    recordSource = RecordingEventSource.from(recordSource),
    pauseIndices = pauseIndices.toMutableList(),
    endDateTime = endDateTime
)

fun CurrentSessionData.toUserTrace(): UserTrace? {
    // A trace needs a start event and an end event, so fewer than two events gives null.
    if (locationEvents.size < 2)
        return null

    // Only navigation sources carry an itinerary id; any other source leaves computedRouteId null.
    val itineraryId = when (val rs = recordSource) {
        is RecordingEventSource.Navigation -> rs.itineraryId
        is RecordingEventSource.NavigationRide -> rs.itineraryId
        else -> null
    }

    // Duration is whole seconds from integer division, so events 2500 ms apart give 2.
    return UserTrace(
        localId = sessionId,
        computedRouteId = itineraryId,
        geometry = locationEvents.map { it.geoPoint },
        speeds = locationEvents.map { it.speed },
        accuracies = locationEvents.map { it.accuracy },
        accelerometer = locationEvents.map { it.accelerometer },
        dateTimes = locationEvents.map { it.created },
        distance = locationEvents.sumOf { it.distanceFromPrevious }.toLong(),
        startDateTime = locationEvents.first().created,
        endDateTime = locationEvents.last().created,
        duration = (locationEvents.last().created.toEpochMilliseconds() - locationEvents.first().created.toEpochMilliseconds()) / 1000,
        recordSource = this.recordSource.toUserTraceRecordingSource(),
        pauseIndices = pauseIndices
    )
}

fun List<UnconsolidatedSessions>.toUnconsolidatedSessions(): List<UnconsolidatedSession> {
    return this.map { it.toUnconsolidatedSession() }
}

fun UnconsolidatedSessions.toUnconsolidatedSession() =
    UnconsolidatedSession(
        this.sessionId, this.recordSource, this.startDateTime?.let {
            // A missing start or end time stays null; a present one is decoded with the shared
            // instant adapter.
            DatabaseAdapters.instantAdapter.decode(it)
        }, this.endDateTime?.let { DatabaseAdapters.instantAdapter.decode(it) }, nbLocations.toInt()
    )
