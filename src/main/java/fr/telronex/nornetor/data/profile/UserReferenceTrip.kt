/*
 * Serializable reference trip holding only an id, which defaults to 0 when absent.
 */
package fr.telronex.nornetor.data.profile

import kotlinx.serialization.Serializable

@Serializable
data class UserReferenceTrip(
    val id: Long = 0
)
