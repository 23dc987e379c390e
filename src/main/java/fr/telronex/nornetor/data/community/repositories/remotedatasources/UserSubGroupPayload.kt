/*
 * Serializable wrapper that carries one CommunitySubGroup under the field name group.
 */
package fr.telronex.nornetor.data.community.repositories.remotedatasources

import fr.telronex.nornetor.data.community.CommunitySubGroup

import kotlinx.serialization.Serializable

@Serializable
data class UserSubGroupPayload(
    val group: CommunitySubGroup
)
