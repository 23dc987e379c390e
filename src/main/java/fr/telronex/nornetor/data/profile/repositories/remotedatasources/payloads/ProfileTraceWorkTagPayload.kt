/*
 * Serializable body with date and direction strings, an optional comment and an enabled flag.
 */
package fr.telronex.nornetor.data.profile.repositories.remotedatasources.payloads

import kotlinx.serialization.Serializable

/**
 * With default Json settings, a null comment and a true enabled match their defaults and are left
 * out of the output.
 */
@Serializable
internal data class ProfileTraceWorkTagPayload(
    val date: String,
    val direction: String,
    val comment: String? = null,
    val enabled: Boolean = true,
)
