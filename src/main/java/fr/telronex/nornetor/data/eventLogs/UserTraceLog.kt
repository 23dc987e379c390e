/*
 * Serializable record of one user trace: encoded line geometry, its point times, identifiers and
 * source.
 */
package fr.telronex.nornetor.data.eventLogs

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class UserTraceLog(
    val created: Instant,
    var localId: String,
    var userTraceId: Int?,
    val encodedLineStringGeometry: String,
    val geometryTimes: List<Long>,
    val source: String,
)
