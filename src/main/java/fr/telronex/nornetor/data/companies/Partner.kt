/*
 * Serializable partner record in which only id is required; any omitted field takes an empty
 * string, or null for fmdParameters.
 */
package fr.telronex.nornetor.data.companies

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Partner(
    val id: Int,
    val title: String = "",
    val code: String = "",
    val icon: String = "",
    @SerialName("fmd_parameters") val fmdParameters: FmdParameters? = null,
)
