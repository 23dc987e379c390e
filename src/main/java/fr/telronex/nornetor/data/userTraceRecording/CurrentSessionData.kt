/*
 * Holds an in-progress recording session: its id, source, pause indices, collected location events
 * and optional end time.
 */
package fr.telronex.nornetor.data.userTraceRecording

import kotlinx.datetime.Instant

data class CurrentSessionData(
    val sessionId: String,
    val recordSource: RecordingEventSource,
    val pauseIndices: MutableList<Int> = mutableListOf(),
    val locationEvents: MutableList<LocationEvent> = mutableListOf(),
    val endDateTime: Instant? = null
)
