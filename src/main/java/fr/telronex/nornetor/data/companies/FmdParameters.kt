/*
 * Serializable holder for a partner's FMD parameter set, carrying only its id.
 */
package fr.telronex.nornetor.data.companies

import kotlinx.serialization.Serializable

@Serializable
data class FmdParameters(val id: Int)
