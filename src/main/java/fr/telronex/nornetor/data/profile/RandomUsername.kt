/*
 * Wraps a single serializable username, which may be null.
 */
package fr.telronex.nornetor.data.profile

import kotlinx.serialization.Serializable

@Serializable
data class RandomUsername(
    val username: String?
)
