/*
 * Holds one geofence row read through SQLDelight. Its nested Adapter carries the column adapters
 * that store created as a Long and type as a String.
 */
package fr.telronex.nornetor.data.common.databases.activityRecognition

import app.cash.sqldelight.ColumnAdapter

import fr.telronex.nornetor.data.activityRecognition.Geofence

import kotlinx.datetime.Instant

data class GeofenceDao(
    val id: Long,
    val created: Instant,
    val regionId: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Long?,
    val type: Geofence.Type,
) {
    class Adapter(
        val createdAdapter: ColumnAdapter<Instant, Long>,
        val typeAdapter: ColumnAdapter<Geofence.Type, String>,
    )
}
