/*
 * Serializable ride creator; the username has no default, so decoding requires it.
 */
package fr.telronex.nornetor.data.rides

import kotlinx.serialization.Serializable

@Serializable
data class RideCreator(
    val username: String
)
