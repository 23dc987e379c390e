/*
 * Serializable user record with a required id and optional, mutable username and email.
 */
package fr.telronex.nornetor.data.user.repositories.remotedatasources.payloads

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Decoding input that lacks created stamps it with the current system time.
 */
@Serializable
data class UserWithoutOptionsAndParametersPayload(
        val id: Long,
        val created: Instant = Clock.System.now(),
        var username: String? = null,
        var email: String? = null
)
