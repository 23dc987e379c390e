/*
 * A serializable user record that also carries options and parameters.
 */
package fr.telronex.nornetor.data.user.repositories.remotedatasources.payloads

import fr.telronex.nornetor.data.user.UserOptions
import fr.telronex.nornetor.data.user.UserParameters
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class UserWithOptionsAndParametersPayload(
    val id: Long,
    val created: Instant = Clock.System.now(),
    var username: String? = null,
    var email: String? = null,
    val options: UserOptions,
    val parameters: UserParameters,
)
