/*
 * Per-session summary row: source, optional start and end as raw Long values, and a location
 * count.
 */
package fr.telronex.nornetor.data.common.databases.userTraceRecording

data class UnconsolidatedSessions(
    val sessionId: String,
    val recordSource: String,
    val startDateTime: Long?,
    val endDateTime: Long?,
    val nbLocations: Long,
)
