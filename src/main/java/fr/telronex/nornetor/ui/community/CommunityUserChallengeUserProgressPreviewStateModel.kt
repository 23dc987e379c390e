/*
 * Bundles one user's challenge progress with optional team and global progress, the challenge
 * itself, its type and an optional group photo path; the generated equals compares all six fields.
 */
package fr.telronex.nornetor.ui.community

import fr.telronex.nornetor.data.community.ChallengeType
import fr.telronex.nornetor.data.community.CommunityGroupChallenge
import fr.telronex.nornetor.data.community.GlobalProgress
import fr.telronex.nornetor.data.community.TeamProgress
import fr.telronex.nornetor.data.community.UserProgress

data class CommunityUserChallengeUserProgressPreviewStateModel(
    val userProgress: UserProgress,
    val teamProgress: TeamProgress?,
    val globalProgress: GlobalProgress?,
    val type: ChallengeType,
    val challenge: CommunityGroupChallenge,
    val communityGroupPhotoPath: String?,
)
