/*
 * Serializable nested user object that carries only a Long id.
 */
package fr.telronex.nornetor.data.companies.repositories.remotedatasources.payloads

import kotlinx.serialization.Serializable

@Serializable
internal data class EmployeeUserPayload(
    val id: Long,
)
