/*
 * Pairs a news item with its group's photo path, which may be null.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.CommunityGroupNews

data class CommunityGroupNewsStateModel(
    val communityGroupNews: CommunityGroupNews,
    val communityGroupPhotoPath: String?,
)
