/*
 * Holds a reported problem with two instants, a type read through its own serializer, and a
 * comment.
 */
package fr.telronex.nornetor.data.profile

import fr.telronex.nornetor.data.profile.types.UserTraceProblemType
import fr.telronex.nornetor.data.profile.types.UserTraceProblemTypeSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the comment has a default, so it may be omitted, while omitting any other field makes
 * decoding fail.
 */
@Serializable
data class ProfileUserTraceProblem(
        val created: Instant,
        val updated: Instant,
        @SerialName("problem_type")
        @Serializable(with = UserTraceProblemTypeSerializer::class)
        val problemType: UserTraceProblemType,
        val comment: String = "",
)
