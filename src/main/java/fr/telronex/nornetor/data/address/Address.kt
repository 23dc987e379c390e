/*
 * Serializable address value whose fields are all optional and default to null, so partial
 * addresses can be built or decoded.
 */
package fr.telronex.nornetor.data.address

import kotlinx.serialization.Serializable

@Serializable
data class Address(
    val address: String? = null,
    val streetNumber: String? = null,
    val streetName: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val title: String? = null,
)
