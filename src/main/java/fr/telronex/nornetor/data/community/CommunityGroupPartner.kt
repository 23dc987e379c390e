/*
 * Serializable partner record; keys missing from the input decode to 0L or null through the field
 * defaults.
 */
package fr.telronex.nornetor.data.community

import kotlinx.serialization.Serializable

@Serializable
data class CommunityGroupPartner(
    var id: Long = 0L,
    var title: String? = null,
    var code: String? = null,
    var icon: String? = null,
)
