/*
 * Serializable user whose creation instant is encoded as an ISO-8601 string; username and email
 * default to null.
 */
package fr.telronex.nornetor.data.user

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class User(
    val id: Long,
    @Serializable(with = InstantIso8601Serializer::class)
    val created: Instant,
    var username: String? = null,
    var email: String? = null
)
