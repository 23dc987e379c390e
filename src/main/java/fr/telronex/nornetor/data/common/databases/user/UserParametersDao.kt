/*
 * Holds one owner's parameter row, where null fields are values that were not set. Adapter carries
 * the ColumnAdapters that convert bike type and profile to and from their stored String form.
 */
package fr.telronex.nornetor.data.common.databases.user

import app.cash.sqldelight.ColumnAdapter
import fr.nornetor.core.itinerary.ItineraryBikeProfile
import fr.nornetor.core.itinerary.ItineraryBikeType

data class UserParametersDao(
    val id: Long,
    val bikeType: ItineraryBikeType?,
    val averageSpeed: Double?,
    val profile: ItineraryBikeProfile?,
    val eBike: Boolean?,
    val language: String?,
    val ownerId: Long
) {
    class Adapter(
        val bikeTypeAdapter: ColumnAdapter<ItineraryBikeType, String>,
        val profileAdapter: ColumnAdapter<ItineraryBikeProfile, String>
    )
}
