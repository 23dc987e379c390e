/*
 * kotlinx.serialization model of an employee: professional email, a nested user object and an
 * invitation code, with snake_case JSON keys mapped by SerialName.
 */
package fr.telronex.nornetor.data.companies.repositories.remotedatasources.payloads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class EmployeePayload(
    @SerialName("professional_email") val professionalEmail: String,
    val user: EmployeeUserPayload,
    @SerialName("invitation_code") val invitationCode: String,
)
