/*
 * Holds one stored last-known-location row. Its nested Adapter carries the column adapters that
 * store created as a Long and source as a String.
 */
package fr.telronex.nornetor.data.common.databases.activityRecognition

import app.cash.sqldelight.ColumnAdapter

import fr.telronex.nornetor.data.activityRecognition.LastKnownLocation

import kotlinx.datetime.Instant

data class LastKnownLocationDao(
    val id: Long,
    val created: Instant,
    val latitude: Double,
    val longitude: Double,
    val source: LastKnownLocation.Source,
) {
    class Adapter(
        val createdAdapter: ColumnAdapter<Instant, Long>,
        val sourceAdapter: ColumnAdapter<LastKnownLocation.Source, String>,
    )
}
