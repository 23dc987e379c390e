/*
 * Pairs one news item with its group's photo path, null when none is found.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.CommunityGroupNews

data class CommunityGroupNewsPreviewStateModel(
    val communityGroupNews: CommunityGroupNews,
    val communityGroupPhotoPath: String?,
)
