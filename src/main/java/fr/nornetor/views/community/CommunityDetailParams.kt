/*
 * Carries a group id and starting tab, defaulting to -1 and Home.
 */
package fr.nornetor.views.community

import fr.nornetor.views.community.ui.CommunityTabType

data class CommunityDetailParams(
    val groupId: Long = -1,
    val communityTab: CommunityTabType = CommunityTabType.Home
)
