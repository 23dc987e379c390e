/*
 * Holds one community group news item with a nullable group photo URL.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.CommunityGroupNews

data class CommunityUserNewsStateModel(
    val communityGroupNews: CommunityGroupNews,
    val communityGroupPhotoUrl: String?
)
