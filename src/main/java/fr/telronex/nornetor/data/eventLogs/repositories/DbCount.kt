/*
 * Serializable pair of integer counts for geofences and last known locations.
 */
package fr.telronex.nornetor.data.eventLogs.repositories

import kotlinx.serialization.Serializable

@Serializable
data class DbCount(val geofenceCount: Int, val lastKnownLocationCount: Int)
