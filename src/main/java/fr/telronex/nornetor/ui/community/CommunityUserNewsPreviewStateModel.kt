/*
 * Bundles one community group news item with an optional group photo URL.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.CommunityGroupNews

data class CommunityUserNewsPreviewStateModel(
    val communityGroupNews: CommunityGroupNews,
    val communityGroupPhotoUrl: String?
)
