/*
 * Attestation amount and type; the amount maps to the serialized key amount_to_pay.
 */
package fr.telronex.nornetor.data.companies

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FmdAttestation(
    @SerialName("amount_to_pay") val amount: Double,
    val type: FmdType,
)
