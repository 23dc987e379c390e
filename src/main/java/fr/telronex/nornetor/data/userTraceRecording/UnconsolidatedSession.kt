/*
 * Serializable summary of one recording session: its id, source, optional start and end instants,
 * and location count.
 */
package fr.telronex.nornetor.data.userTraceRecording

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class UnconsolidatedSession(
    val sessionId: String,
    val recordSource: String,
    val startDateTime: Instant?,
    val endDateTime: Instant?,
    val nbLocations: Int
)
