/*
 * Serializable holder of a count and a list of reference trips, which become 0 and empty when
 * absent.
 */
package fr.telronex.nornetor.data.profile

import kotlinx.serialization.Serializable

@Serializable
data class ProfileUserReferenceTrips(
    val count: Int = 0,
    val results: List<UserReferenceTrip> = listOf()
)
