/*
 * Records a creation instant and a mutable count of valid locations.
 */
package fr.telronex.nornetor.data.eventLogs.repositories

import kotlinx.datetime.Instant

data class LocationUpdateSummary(
    val created: Instant,
    val createdRealTimeEpochMilliSecond: Long? = null,
    var nbOfValidLocations: Int = 0
)
